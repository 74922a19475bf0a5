// Stand-in for the host (a Spigot server): its start: java -jar stand-in-server.jar PLUGIN_JAR [VERSION], one console line at a time.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("Usage: java -jar stand-in-server.jar PLUGIN_JAR [VERSION]");
            System.exit(2);
        }
        CraftServer server = CraftServer.create((args.length > 1) ? args[1] : "v1_15_R1", new File("."), System.out);
        server.loadPlugin(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !server.isStopped(); line = in.readLine()) {
            server.run(line);
        }
        server.stop();
    }
}
