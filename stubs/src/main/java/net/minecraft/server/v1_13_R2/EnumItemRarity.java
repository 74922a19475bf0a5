// Stand-in for the host (a Spigot server): the v1_13_R2 internals the plugin's adapter calls.
package net.minecraft.server.v1_13_R2;

public enum EnumItemRarity {
    COMMON, UNCOMMON, RARE, EPIC
}
