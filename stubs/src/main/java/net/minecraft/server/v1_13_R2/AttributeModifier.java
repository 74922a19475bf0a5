// Stand-in for the host (a Spigot server): the v1_13_R2 internals the plugin's adapter calls. a() is its UUID, c() its operation, d() its amount.
package net.minecraft.server.v1_13_R2;

import java.util.UUID;

public class AttributeModifier extends net.minecraft.server.AttributeModifier {

    public AttributeModifier(net.minecraft.server.AttributeModifier modifier) {
        super(modifier);
    }

    public UUID a() {
        return uuid;
    }

    public int c() {
        return operation;
    }

    public double d() {
        return amount;
    }
}
