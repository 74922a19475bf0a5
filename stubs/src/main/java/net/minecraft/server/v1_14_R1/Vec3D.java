// Stand-in for the host (a Spigot server): the v1_14_R1 internals the plugin's adapter calls.
package net.minecraft.server.v1_14_R1;

public class Vec3D {

    public final double x;
    public final double y;
    public final double z;

    public Vec3D(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
