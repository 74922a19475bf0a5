// Stand-in for the host (a Spigot server): the server's internals, the behaviour each version shares.
package net.minecraft.server;

public class AttributeBase {

    public static final AttributeBase ATTACK_DAMAGE = new AttributeBase("generic.attackDamage");
    public static final AttributeBase ATTACK_SPEED = new AttributeBase("generic.attackSpeed");

    private final String name;

    public AttributeBase(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
