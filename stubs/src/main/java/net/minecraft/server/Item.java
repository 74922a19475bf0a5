// Stand-in for the host (a Spigot server): the server's internals, the behaviour each version shares. The game data of the items it knows.
package net.minecraft.server;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.Material;

public class Item {

    /** Maximum durability; an item not listed has none. */
    public static final Map<Material, Integer> DURABILITY = new EnumMap<>(Material.class);
    /** Main-hand attribute modifiers; an item not listed has none. */
    public static final Map<Material, List<AttributeModifier>> MODIFIERS = new EnumMap<>(Material.class);

    static {
        weapon(Material.DIAMOND_SWORD, 1561, 6, -2.4);
        weapon(Material.IRON_PICKAXE, 250, 3, -2.8);
        weapon(Material.WOODEN_HOE, 59, 0, -3.0);
    }

    private final Material material;

    public Item(Material material) {
        this.material = material;
    }

    private static void weapon(Material material, int durability, double damage, double speed) {
        DURABILITY.put(material, durability);
        MODIFIERS.put(material, List.of(
                new AttributeModifier(AttributeBase.ATTACK_DAMAGE, AttributeModifier.ATTACK_DAMAGE_UUID, "Weapon modifier", damage, 0),
                new AttributeModifier(AttributeBase.ATTACK_SPEED, AttributeModifier.ATTACK_SPEED_UUID, "Weapon modifier", speed, 0)));
    }

    /** A sword, tool or hoe by the material's name, else a plain item, each of the caller's version. */
    protected static <I extends Item> I of(Material material, Function<Material, I> sword, Function<Material, I> tool,
            Function<Material, I> hoe, Function<Material, I> plain) {
        String name = material.name();
        if (name.endsWith("_SWORD")) {
            return sword.apply(material);
        }
        if (name.endsWith("_HOE")) {
            return hoe.apply(material);
        }
        return (name.matches(".*_(PICKAXE|AXE|SHOVEL)") ? tool : plain).apply(material);
    }

    public int getMaxDurability() {
        return DURABILITY.getOrDefault(material, 0);
    }

    /** The modifiers the item gives, by attribute name, each wrapped as its version's modifier; none off the main hand. */
    protected <M> Multimap<String, M> getModifiers(boolean mainHand, Function<AttributeModifier, M> wrap) {
        Multimap<String, M> map = ArrayListMultimap.create();
        if (mainHand) {
            for (AttributeModifier modifier : MODIFIERS.getOrDefault(material, List.of())) {
                map.put(modifier.attribute.getName(), wrap.apply(modifier));
            }
        }
        return map;
    }

    /** COMMON, or RARE once enchanted. */
    protected String getRarity(ItemStack<?, ?> stack) {
        return (stack.getTag() != null && stack.getTag().get("Enchantments") != null) ? "RARE" : "COMMON";
    }
}
