// Stand-in for the host (a Spigot server): the v1_15_R1 internals the plugin's adapter calls.
package net.minecraft.server.v1_15_R1;

import net.minecraft.server.AttributeBase;

public final class GenericAttributes {

    public static final AttributeBase ATTACK_DAMAGE = AttributeBase.ATTACK_DAMAGE;
    public static final AttributeBase ATTACK_SPEED = AttributeBase.ATTACK_SPEED;

    private GenericAttributes() {
    }
}
