// Stand-in for the host (a Spigot server): the server's internals, the behaviour each version shares. Operation 0 adds, 1 multiplies the base, 2 multiplies the total.
package net.minecraft.server;

import java.util.UUID;

public class AttributeModifier {

    public static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    public static final UUID ATTACK_SPEED_UUID = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    public final AttributeBase attribute;
    protected final UUID uuid;
    protected final String name;
    protected final double amount;
    protected final int operation;

    public AttributeModifier(AttributeBase attribute, UUID uuid, String name, double amount, int operation) {
        this.attribute = attribute;
        this.uuid = uuid;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    protected AttributeModifier(AttributeModifier modifier) {
        this(modifier.attribute, modifier.uuid, modifier.name, modifier.amount, modifier.operation);
    }
}
