/*
 * Implements NMS against the v1_14_R1 server classes and follows the same paths as the v1_13_R1
 * adapter. Items are converted with CraftItemStack.asNMSCopy, entities with CraftEntity.getHandle,
 * and spawners by reading their tile entity through reflection. Attribute modifiers are read
 * through named accessors and the AttributeModifier.Operation enum, and the attack calculations
 * also write each modifier they find to the server log. The view methods report to the player by
 * chat, and the getters return plain values. The class has no fields, so calls are independent of
 * each other and of their order.
 */
package com.solvetix.inspect.nms;

import com.google.common.collect.Multimap;
import com.solvetix.inspect.util.MessageUtil;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.UUID;

import net.minecraft.server.v1_14_R1.AttributeModifier;
import net.minecraft.server.v1_14_R1.EnumItemRarity;
import net.minecraft.server.v1_14_R1.EnumItemSlot;
import net.minecraft.server.v1_14_R1.GenericAttributes;
import net.minecraft.server.v1_14_R1.MobSpawnerAbstract;
import net.minecraft.server.v1_14_R1.NBTTagCompound;
import net.minecraft.server.v1_14_R1.TileEntityMobSpawner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.DoubleChest;
import org.bukkit.craftbukkit.v1_14_R1.block.CraftBlockEntityState;
import org.bukkit.craftbukkit.v1_14_R1.block.CraftCreatureSpawner;
import org.bukkit.craftbukkit.v1_14_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_14_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Has no fields, so every method works only from its own arguments.
 */
public class v1_14_R1 implements NMS {

    @Override
    public void viewNBTItem(Player player, ItemStack item) {

        // Because the text comes from getTag, an item without NBT produces no message.
        String tag = this.getTag(item);
        if (tag != null) {
            player.sendMessage(String.format("nbt:%s", MessageUtil.ampersand(tag)));
        }

    }

    @Override
    public void viewNBTBlock(Player player, Block block) {

        // Only creature spawners and chests are handled; for any other block state the player
        // receives no output.
        BlockState bs = block.getState();
        if (bs instanceof CreatureSpawner) {
            CreatureSpawner cs = (CreatureSpawner) bs;
            CraftCreatureSpawner ccs = (CraftCreatureSpawner) cs;
            // If the reflective read fails, the stack trace is printed and this new, unattached
            // spawner is read in place of the block's own.
            TileEntityMobSpawner tems = new TileEntityMobSpawner();
            Field tileEntity;
            try {
                // The tile entity field belongs to CraftBlockEntityState, the superclass, which is
                // why the lookup names that class; setAccessible allows the read even though the
                // field is not public.
                tileEntity = CraftBlockEntityState.class.getDeclaredField("tileEntity");
                tileEntity.setAccessible(true);
                tems = (TileEntityMobSpawner) tileEntity.get(ccs);
            } catch (NoSuchFieldException | IllegalAccessException e) {
                e.printStackTrace();
            }
            MobSpawnerAbstract msa = tems.getSpawner();
            if (msa != null) {
                NBTTagCompound nbt = new NBTTagCompound();
                // b receives the empty compound, and its return value, not the argument, is what
                // gets printed.
                nbt = msa.b(nbt);
                if (nbt != null) {
                    player.sendMessage(String.format("nbt:%s", MessageUtil.ampersand(nbt.toString())));
                }
            }
        } else if (bs instanceof Chest) {
            Chest ch = (Chest) bs;
            Location location = ch.getLocation();
            // The holder is a DoubleChest only when this chest is joined to a neighbour, and that
            // flag selects both the side report and the inventory listed below.
            boolean doubleChest = (ch.getInventory().getHolder() instanceof DoubleChest);
            player.sendMessage(String.format("Double Chest = %s", (doubleChest) ? "true" : "false"));
            if (doubleChest) {
                DoubleChest dc = (DoubleChest) ch.getInventory().getHolder();
                Chest leftSide = (Chest) dc.getLeftSide();
                if (leftSide != null) {
                    // A chest whose location matches the left half is called left; every other
                    // half of a double chest is called right.
                    player.sendMessage(String.format("Side = %s", (location.equals(leftSide.getLocation()) ? "left" : "right")));
                }
            }
            // A double chest lists its combined inventory, so the second half's slots continue the
            // numbering after the first half's.
            Inventory inventory = (doubleChest) ? ((DoubleChest) ch.getInventory().getHolder()).getInventory() : ch.getInventory();
            // A chest with no custom name shows as "Name = null".
            player.sendMessage(String.format("Name = %s", ch.getCustomName()));

            ItemStack[] items = inventory.getContents();
            for (int slot=0; slot<items.length; slot++) {
                ItemStack item = items[slot];
                // Null and AIR slots are both skipped, so the listed slot numbers are not always
                // consecutive.
                if (item != null && !item.getType().equals(Material.AIR)) {
                    int count = item.getAmount();
                    short damage = item.getDurability();
                    // The namespaced key of the material, as in "Slot 0: minecraft:stone 64 0" for
                    // a full stack of undamaged stone.
                    String name = item.getType().getKey().toString();
                    String message = String.format("Slot %d: %s %d %d", slot, name, count, damage);

                    NBTTagCompound tag;
                    net.minecraft.server.v1_14_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(item);
                    tag = nmsItemStack.getTag();
                    // The raw tag text is added after one space and is not passed through
                    // MessageUtil.ampersand, unlike the nbt: output of the other view methods.
                    if (tag != null) {
                        message = message.concat(String.format(" %s", tag.toString()));
                    }
                    player.sendMessage(message);
                }
            }
        }

    }

    /**
     * Extract the NBTTagCompound from an entity
     *
     * @param player The player that will receive the NBT data
     * @param entity The entity to be examined
     */
    @Override
    public void viewNBTEntity(Player player, Entity entity) {

        // A null player or entity ends the call with no message and no exception.
        if (player == null || entity == null) {
            return;
        }

        // The cast requires a CraftBukkit entity; anything else throws ClassCastException.
        net.minecraft.server.v1_14_R1.Entity e = ((CraftEntity) entity).getHandle();
        if (e != null) {
            // The compound sent to the player is the one save returns when given a new, empty
            // compound.
            net.minecraft.server.v1_14_R1.NBTTagCompound nbt = e.save(new NBTTagCompound());
            if (nbt != null) {
                player.sendMessage(String.format("nbt:%s", MessageUtil.ampersand(nbt.toString())));
            }
        }

    }

    @Override
    public double getAttackDamage(ItemStack itemStack) {

        // The base of 1.0 is returned unchanged for items that are not swords, tools or hoes, and
        // for those with no modifier under the UUID below.
        double attackDamage = 1.0;
        // Only modifiers with this UUID enter the calculation, whatever others the attribute
        // carries.
        UUID uuid = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

        net.minecraft.server.v1_14_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
        net.minecraft.server.v1_14_R1.Item item = nmsItemStack.getItem();

        if (item instanceof net.minecraft.server.v1_14_R1.ItemSword ||
                item instanceof net.minecraft.server.v1_14_R1.ItemTool ||
                item instanceof net.minecraft.server.v1_14_R1.ItemHoe)
        {

            // a takes only a slot and is called on the Item, not the stack, so per-stack modifiers
            // stored in NBT play no part here.
            Multimap<String, net.minecraft.server.v1_14_R1.AttributeModifier> map = item.a(EnumItemSlot.MAINHAND);
            Collection<net.minecraft.server.v1_14_R1.AttributeModifier> attributes = map.get(GenericAttributes.ATTACK_DAMAGE.getName());

            if (!attributes.isEmpty()) {

                // Every modifier on the attribute, whatever its UUID, is written to the server log
                // at INFO level on each call, before any filtering.
                Bukkit.getLogger().info("Found one or more attribute modifiers:");
                for (net.minecraft.server.v1_14_R1.AttributeModifier am : attributes) {
                    Bukkit.getLogger().info(String.format("  (%s, %s, %f, %s)", am.getUniqueId().toString(), am.getName(), am.getAmount(), am.getOperation().toString()));
                }

                // ADDITION amounts are added first, then MULTIPLY_BASE amounts are summed into one
                // factor, then each MULTIPLY_TOTAL amount multiplies the result by one plus
                // itself. Base 1 with ADDITION 3 and MULTIPLY_TOTAL 0.5 gives (1+3) × 1.5 = 6.
                for (net.minecraft.server.v1_14_R1.AttributeModifier am : attributes) {
                    if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()) && am.getOperation() == AttributeModifier.Operation.ADDITION) {
                        attackDamage += am.getAmount();
                    }
                }
                double baseMultiplier = 1d;
                for (net.minecraft.server.v1_14_R1.AttributeModifier am : attributes) {
                    if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()) && am.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) {
                        baseMultiplier += am.getAmount();
                    }
                }
                // The MULTIPLY_BASE factor is applied once, so two modifiers of 0.5 scale by 2
                // rather than 2.25.
                attackDamage *= baseMultiplier;
                for (net.minecraft.server.v1_14_R1.AttributeModifier am : attributes) {
                    // Each MULTIPLY_TOTAL modifier multiplies again on top of the last, so two of
                    // 0.5 scale by 2.25.
                    if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()) && am.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                        attackDamage *= 1.0 + am.getAmount();
                    }
                }
            }
        }

        return attackDamage;
    }

    @Override
    public double getAttackSpeed(ItemStack itemStack) {

        // This uses the same three passes as getAttackDamage, but the base is 4 and the UUID
        // differs. An item with no matching modifiers returns 4.
        double attackSpeed = 4;
        UUID uuid = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

        net.minecraft.server.v1_14_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
        net.minecraft.server.v1_14_R1.Item item = nmsItemStack.getItem();

        if (item instanceof net.minecraft.server.v1_14_R1.ItemSword ||
                item instanceof net.minecraft.server.v1_14_R1.ItemTool ||
                item instanceof net.minecraft.server.v1_14_R1.ItemHoe)
        {
            // This line is logged for every sword, tool or hoe, even when no attack speed modifier
            // is found afterwards.
            Bukkit.getLogger().info("Found item");
            Multimap<String, net.minecraft.server.v1_14_R1.AttributeModifier> map = item.a(EnumItemSlot.MAINHAND);
            // Modifiers are looked up by the ATTACK_SPEED attribute name; Guava's Multimap gives
            // an empty collection for an absent key, so no null check is needed.
            Collection<net.minecraft.server.v1_14_R1.AttributeModifier> attributes = map.get(GenericAttributes.ATTACK_SPEED.getName());

            if (!attributes.isEmpty()) {

                // As in getAttackDamage, all modifiers are logged before filtering, including
                // those whose UUID does not match.
                Bukkit.getLogger().info("Found one or more attribute modifiers:");
                for (net.minecraft.server.v1_14_R1.AttributeModifier am : attributes) {
                    Bukkit.getLogger().info(String.format("  (%s, %s, %f, %s)", am.getUniqueId().toString(), am.getName(), am.getAmount(), am.getOperation().toString()));
                }

                for (net.minecraft.server.v1_14_R1.AttributeModifier am : attributes) {
                    if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()) && am.getOperation() == AttributeModifier.Operation.ADDITION) {
                        attackSpeed += am.getAmount();
                    }
                }
                double baseMultiplier = 1d;
                for (net.minecraft.server.v1_14_R1.AttributeModifier am : attributes) {
                    if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()) && am.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) {
                        baseMultiplier += am.getAmount();
                    }
                }
                attackSpeed *= baseMultiplier;
                for (net.minecraft.server.v1_14_R1.AttributeModifier am : attributes) {
                    if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()) && am.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
                        attackSpeed *= 1.0 + am.getAmount();
                    }
                }
            }
        }
        return attackSpeed;
    }

    @Override
    public int getDurability(ItemStack itemStack) {
        net.minecraft.server.v1_14_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
        net.minecraft.server.v1_14_R1.Item item = nmsItemStack.getItem();
        // The stack's damage is subtracted from the item type's maximum; an item with a maximum of
        // 1561 and a damage of 61 reports 1500.
        return item.getMaxDurability() - itemStack.getDurability();
    }

    @Override
    public int getMaxDurability(ItemStack itemStack) {
        net.minecraft.server.v1_14_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
        net.minecraft.server.v1_14_R1.Item item = nmsItemStack.getItem();
        // This depends only on the item type, so stacks of the same item always agree.
        return item.getMaxDurability();
    }

    @Override
    public String getRarity(ItemStack itemStack) {
        net.minecraft.server.v1_14_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
        net.minecraft.server.v1_14_R1.Item item = nmsItemStack.getItem();
        // h is given the stack itself, and the caller receives the toString of the EnumItemRarity
        // it returns.
        EnumItemRarity rarity = item.h(nmsItemStack);
        return rarity.toString();
    }

    @Override
    public String getTag(ItemStack itemStack) {
        NBTTagCompound tag;
        net.minecraft.server.v1_14_R1.ItemStack itemStackWrapper = CraftItemStack.asNMSCopy(itemStack);
        tag = itemStackWrapper.getTag();
        // Null signals that the stack has no tag, and viewNBTItem checks for it to decide whether
        // to send anything.
        return (tag != null) ? tag.toString() : null;
    }

    @Override
    public double getSpeed(Entity entity) {
        net.minecraft.server.v1_14_R1.Entity nmsEntity;
        CraftEntity craftEntity = (CraftEntity) entity;
        nmsEntity = craftEntity.getHandle();

        // The motion vector is fetched once per axis and its length is returned; for example, a
        // motion of (1, 2, 2) gives a speed of 3.
        double motX = nmsEntity.getMot().x;
        double motY = nmsEntity.getMot().y;
        double motZ = nmsEntity.getMot().z;
        return Math.sqrt(motX * motX + motY * motY + motZ * motZ);
    }

}
