package com.solvetix.inspect;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.craftbukkit.CraftServer;
import org.bukkit.entity.Player;

/** The stand-in server in a folder of its own, with the plugin loaded as the README's start command loads it. */
final class StandIn {

    static final String UNKNOWN = "[Steve] Unknown command. Type \"/help\" for help.\n";

    final CraftServer server;
    private final File folder;
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private int read;

    StandIn(File folder, String version) throws Exception {
        this.folder = folder;
        server = CraftServer.create(version, folder, new PrintStream(output, true, StandardCharsets.UTF_8));
        server.loadPlugin(new File("target/classes"));
    }

    /** Runs the console lines and returns all printed since the last call, the start's log first. */
    String run(String... lines) {
        for (String line : lines) {
            server.run(line);
        }
        byte[] bytes = output.toByteArray();
        String printed = new String(bytes, read, bytes.length - read, StandardCharsets.UTF_8);
        read = bytes.length;
        return printed;
    }

    Player steve() {
        return server.getOnlinePlayers().iterator().next();
    }

    File file(String name) {
        return new File(folder, "plugins/Inspect/" + name);
    }

    void write(String name, String text) throws IOException {
        Files.writeString(file(name).toPath(), text);
    }

    /** Steve's chat lines, each with its [Steve] prefix. */
    static String chat(String... lines) {
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            text.append("[Steve] ").append(line).append('\n');
        }
        return text.toString();
    }
}
