// Stand-in for the host (a Spigot server): the v1_13_R2 internals the plugin's adapter calls. j() is its rarity.
package net.minecraft.server.v1_13_R2;

import com.google.common.collect.Multimap;

import org.bukkit.Material;

public class Item extends net.minecraft.server.Item {

    public Item(Material material) {
        super(material);
    }

    /** An ItemSword, ItemTool or ItemHoe by the material, else a plain item. */
    public static Item of(Material material) {
        return of(material, ItemSword::new, ItemTool::new, ItemHoe::new, Item::new);
    }

    /** The modifiers the item gives in the slot, by attribute name. */
    public Multimap<String, AttributeModifier> a(EnumItemSlot slot) {
        return getModifiers(slot == EnumItemSlot.MAINHAND, AttributeModifier::new);
    }

    public EnumItemRarity j(ItemStack stack) {
        return EnumItemRarity.valueOf(getRarity(stack));
    }
}
