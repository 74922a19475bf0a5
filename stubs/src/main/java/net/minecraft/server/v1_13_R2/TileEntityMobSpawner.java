// Stand-in for the host (a Spigot server): the v1_13_R2 internals the plugin's adapter calls.
package net.minecraft.server.v1_13_R2;

public class TileEntityMobSpawner {

    private final MobSpawnerAbstract spawner;

    public TileEntityMobSpawner() {
        this("pig");
    }

    public TileEntityMobSpawner(String mob) {
        spawner = new MobSpawnerAbstract(mob);
    }

    public MobSpawnerAbstract getSpawner() {
        return spawner;
    }
}
