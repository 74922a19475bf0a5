// Stand-in for the host (a Spigot server): the server's internals, the behaviour each version shares.
package net.minecraft.server;

import java.util.List;
import java.util.UUID;

import org.bukkit.entity.EntityType;
import org.bukkit.util.Vector;

public class Entity {

    public final EntityType type;
    public final UUID uniqueId = UUID.randomUUID();
    public double locX;
    public double locY;
    public double locZ;
    public float yaw;
    public float pitch;
    public String customName;
    private Vector motion = new Vector(0, 0, 0);

    public Entity(EntityType type) {
        this.type = type;
    }

    /** The motion in blocks per tick. */
    public Vector getMotion() {
        return motion;
    }

    public void setMotion(Vector motion) {
        this.motion = motion;
    }

    /** Writes the entity's id, position, motion and custom name into the tag. */
    public <T extends NBTTagCompound> T save(T tag) {
        Vector mot = getMotion();
        tag.set("id", "minecraft:" + type.name().toLowerCase());
        tag.set("Pos", List.of(locX, locY, locZ));
        tag.set("Motion", List.of(mot.getX(), mot.getY(), mot.getZ()));
        if (customName != null) {
            tag.set("CustomName", customName);
        }
        return tag;
    }
}
