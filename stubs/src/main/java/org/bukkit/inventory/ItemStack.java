// Stand-in for the host (a Spigot server): the Bukkit API type the plugin calls.
package org.bukkit.inventory;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Type, amount and damage never change here, and getItemMeta hands out the stack's own live meta,
 * whereas Bukkit returns a copy that setItemMeta must store back; lore, localized name,
 * unbreakable and flags always read as unset.
 */
public class ItemStack {

    private final Material type;
    private final int amount;
    private final short damage;
    private final Meta meta = new Meta();

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    public short getDurability() {
        return damage;
    }

    /** A stack has meta once it is damaged, named or enchanted. */
    public boolean hasItemMeta() {
        return damage != 0 || meta.hasDisplayName() || meta.hasEnchants();
    }

    public ItemMeta getItemMeta() {
        return meta;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return Collections.unmodifiableMap(meta.enchantments);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        meta.enchantments.put(enchantment, level);
    }

    private static final class Meta implements ItemMeta {

        private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
        private String displayName;

        @Override
        public boolean hasDisplayName() {
            return displayName != null;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public void setDisplayName(String name) {
            displayName = name;
        }

        @Override
        public boolean hasLocalizedName() {
            return false;
        }

        @Override
        public String getLocalizedName() {
            return null;
        }

        @Override
        public boolean hasLore() {
            return false;
        }

        @Override
        public List<String> getLore() {
            return null;
        }

        @Override
        public boolean hasEnchants() {
            return !enchantments.isEmpty();
        }

        @Override
        public boolean isUnbreakable() {
            return false;
        }

        @Override
        public Set<ItemFlag> getItemFlags() {
            return EnumSet.noneOf(ItemFlag.class);
        }
    }
}
