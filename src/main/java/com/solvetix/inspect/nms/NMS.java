/*
 * Declares what each server-version adapter must supply: sending a player the NBT of an item,
 * block or entity, and reading an item's attack damage, attack speed, durability, rarity and tag
 * text, and an entity's speed.
 */
package com.solvetix.inspect.nms;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public interface NMS {

    void viewNBTItem(Player player, ItemStack itemStack);
    void viewNBTBlock(Player player, Block block);
    void viewNBTEntity(Player player, Entity entity);

    double getAttackDamage(ItemStack itemStack);
    double getAttackSpeed(ItemStack itemStack);

    int getDurability(ItemStack itemStack);
    int getMaxDurability(ItemStack itemStack);

    String getRarity(ItemStack itemStack);

    String getTag(ItemStack itemStack);

    double getSpeed(Entity entity);

}
