// Stand-in for the host (a Spigot server): the v1_13_R1 internals the plugin's adapter calls. Its motion lies in motX, motY and motZ.
package net.minecraft.server.v1_13_R1;

import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class Entity extends net.minecraft.server.Entity {

    public double motX;
    public double motY;
    public double motZ;

    public Entity(EntityType type) {
        super(type);
    }

    @Override
    public Vector getMotion() {
        return new Vector(motX, motY, motZ);
    }

    @Override
    public void setMotion(Vector motion) {
        motX = motion.getX();
        motY = motion.getY();
        motZ = motion.getZ();
    }
}
