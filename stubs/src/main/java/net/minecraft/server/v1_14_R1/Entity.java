// Stand-in for the host (a Spigot server): the v1_14_R1 internals the plugin's adapter calls. Its motion is read with getMot().
package net.minecraft.server.v1_14_R1;

import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class Entity extends net.minecraft.server.Entity {

    public Entity(EntityType type) {
        super(type);
    }

    public Vec3D getMot() {
        Vector motion = getMotion();
        return new Vec3D(motion.getX(), motion.getY(), motion.getZ());
    }
}
