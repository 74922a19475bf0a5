// Stand-in for the host (a Spigot server): the server's internals, the behaviour each version shares.
package net.minecraft.server;

public class MobSpawnerAbstract {

    private final String mob;

    public MobSpawnerAbstract(String mob) {
        this.mob = mob;
    }

    /** Writes the spawner's mob and delay into the tag. */
    public <T extends NBTTagCompound> T b(T tag) {
        NBTTagCompound spawnData = new NBTTagCompound();
        spawnData.set("id", "minecraft:" + mob);
        tag.set("Delay", (short) 20);
        tag.set("SpawnData", spawnData);
        return tag;
    }
}
