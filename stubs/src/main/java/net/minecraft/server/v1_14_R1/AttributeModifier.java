// Stand-in for the host (a Spigot server): the v1_14_R1 internals the plugin's adapter calls.
package net.minecraft.server.v1_14_R1;

import java.util.UUID;

public class AttributeModifier extends net.minecraft.server.AttributeModifier {

    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }

    public AttributeModifier(net.minecraft.server.AttributeModifier modifier) {
        super(modifier);
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public Operation getOperation() {
        return Operation.values()[operation];
    }
}
