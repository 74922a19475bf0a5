// Stand-in for the host (a Spigot server): the server's internals, the behaviour each version shares. A stack's item and its tag.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

public class ItemStack<I extends Item, T extends NBTTagCompound> {

    private final I item;
    private final T tag;

    /** The tag holds Damage, Enchantments and display.Name where set, and is null for a plain stack. */
    protected ItemStack(I item, org.bukkit.inventory.ItemStack stack, T tag) {
        this.item = item;
        if (stack.getDurability() != 0) {
            tag.set("Damage", (int) stack.getDurability());
        }
        if (!stack.getEnchantments().isEmpty()) {
            List<NBTTagCompound> enchantments = new ArrayList<>();
            for (Map.Entry<Enchantment, Integer> entry : stack.getEnchantments().entrySet()) {
                NBTTagCompound enchantment = new NBTTagCompound();
                enchantment.set("id", entry.getKey().getKey().toString());
                enchantment.set("lvl", entry.getValue().shortValue());
                enchantments.add(enchantment);
            }
            tag.set("Enchantments", enchantments);
        }
        if (stack.getItemMeta().hasDisplayName()) {
            NBTTagCompound display = new NBTTagCompound();
            display.set("Name", stack.getItemMeta().getDisplayName());
            tag.set("display", display);
        }
        this.tag = tag.isEmpty() ? null : tag;
    }

    public I getItem() {
        return item;
    }

    public T getTag() {
        return tag;
    }
}
