package com.solvetix.inspect.nms;

import com.google.common.collect.Multimap;
import com.solvetix.inspect.util.MessageUtil;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.UUID;

import net.minecraft.server.v1_15_R1.AttributeModifier;
import net.minecraft.server.v1_15_R1.EnumItemRarity;
import net.minecraft.server.v1_15_R1.EnumItemSlot;
import net.minecraft.server.v1_15_R1.GenericAttributes;
import net.minecraft.server.v1_15_R1.Item;
import net.minecraft.server.v1_15_R1.ItemHoe;
import net.minecraft.server.v1_15_R1.ItemSword;
import net.minecraft.server.v1_15_R1.ItemTool;
import net.minecraft.server.v1_15_R1.MobSpawnerAbstract;
import net.minecraft.server.v1_15_R1.NBTTagCompound;
import net.minecraft.server.v1_15_R1.TileEntityMobSpawner;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.block.DoubleChest;
import org.bukkit.craftbukkit.v1_15_R1.block.CraftBlockEntityState;
import org.bukkit.craftbukkit.v1_15_R1.block.CraftCreatureSpawner;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_15_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Class implementing NMS for v1_15_R1
 * 
 */
public class v1_15_R1 implements NMS {

	/**
	 * Show NBTTagCompound for item
	 * 
	 * @param player the player
	 * @param item   the item stack
	 */
	public void viewNBTItem(Player player, ItemStack item) {
		String tag = getTag(item);
		if (tag != null)
			player.sendMessage(String.format("nbt:%s", MessageUtil.ampersand(tag)));
	}

	/**
	 * Show NBTTagCompound for block
	 * 
	 * @param player the player
	 * @param block  the block
	 */
	public void viewNBTBlock(Player player, Block block) {

		/*
		 * If the block is a Spawner, fetch the NBTTagCompound and display
		 */

		BlockState bs = block.getState();
		if (bs instanceof CreatureSpawner) {

			// Fetch the Spawner's NBT from the TileEntity
			CreatureSpawner cs = (CreatureSpawner) bs;
			CraftCreatureSpawner ccs = (CraftCreatureSpawner) cs;

			// Create an NMS TileEntity
			TileEntityMobSpawner tems = new TileEntityMobSpawner();

			// Use reflection to get the NMS Mob Spawner
			try {
				// setAccessible lets the field be read even when it is not public.
				Field tileEntity = CraftBlockEntityState.class.getDeclaredField("tileEntity");
				tileEntity.setAccessible(true);
				// If reflection fails, the stack trace is printed and the empty spawner created
				// above is read instead.
				tems = (TileEntityMobSpawner) tileEntity.get(ccs);
			} catch (NoSuchFieldException | IllegalAccessException e) {
				e.printStackTrace();
			}
			MobSpawnerAbstract msa = tems.getSpawner();

			// Build the NMS NBTTag from the Spawner Abstract
			if (msa != null) {
				NBTTagCompound nbt = new NBTTagCompound();
				nbt = msa.b(nbt);

				// Show the NBTTag
				if (nbt != null)
					player.sendMessage(String.format("nbt:%s", MessageUtil.ampersand(nbt.toString())));
			}
		}

		/*
		 * If the block is a Chest, show the inventory
		 */

		else if (bs instanceof Chest) {
			Chest ch = (Chest) bs;
			Location location = ch.getLocation();
			boolean doubleChest = ch.getInventory().getHolder() instanceof DoubleChest;
			player.sendMessage(String.format("Double Chest = %s", doubleChest ? "true" : "false"));
			if (doubleChest) {
				DoubleChest dc = (DoubleChest) ch.getInventory().getHolder();
				// The side is found by comparing this chest's location with the location of the
				// left half.
				Chest leftSide = (Chest) dc.getLeftSide();
				if (leftSide != null)
					player.sendMessage(String.format("Side = %s",
							(location.equals(leftSide.getLocation()) ? "left" : "right")));
			}
			// For a double chest the holder's inventory spans both halves, so slot numbers run
			// across the pair.
			Inventory inventory = doubleChest ? ch.getInventory().getHolder().getInventory() : ch.getInventory();
			// A chest without a custom name prints "Name = null".
			player.sendMessage(String.format("Name = %s", ch.getCustomName()));
			ItemStack[] items = inventory.getContents();
			// The slot is the index in the contents array, so empty or air slots leave gaps in the
			// numbering.
			for (int slot = 0; slot < items.length; slot++) {
				ItemStack item = items[slot];
				if (item != null) {
					if (!item.getType().equals(Material.AIR)) {
						int count = item.getAmount();
						short damage = item.getDurability();
						// This is the namespaced key, for example "minecraft:stone".
						String name = item.getType().getKey().toString(); // NamespacedKey
						String message = String.format("Slot %d: %s %d %d", slot, name, count, damage);

						// The tag is read from an NMS copy. Items without a tag print only name,
						// count and damage.
						NBTTagCompound tag = CraftItemStack.asNMSCopy(item).getTag();
						if (tag != null)
							message = message.concat(String.format(" %s", tag.toString()));
						player.sendMessage(message);
					}
				}
			}
		}
	}

	/**
	 * Show NBTTagCompound for entity
	 * 
	 * @param player the player
	 * @param entity the entity
	 */
	public void viewNBTEntity(Player player, Entity entity) {
		// If either argument is null, nothing is sent.
		if (player == null || entity == null)
			return;
		net.minecraft.server.v1_15_R1.Entity e = ((CraftEntity) entity).getHandle();
		if (e != null) {
			// The entity is saved into a fresh compound, and nothing is sent if the save yields
			// null.
			NBTTagCompound nbt = e.save(new NBTTagCompound());
			if (nbt != null) {
				player.sendMessage(String.format("nbt:%s", MessageUtil.ampersand(nbt.toString())));
			}
		}
	}

	/**
	 * Calculate attack damage
	 * 
	 * @param itemStack the item to calculate attack damage for
	 * @return the attack damage
	 */
	public double getAttackDamage(ItemStack itemStack) {
		double attackDamage = 1;

		// Base UUID of Attack Damage Modifier to sum multiplied attack damage
		UUID uuid = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");

		// Get the NMS ItemStack
		net.minecraft.server.v1_15_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);

		// Get the MC Item and verify it is a tool or weapon
		Item item = nmsItemStack.getItem();
		// Any other item, or one with no attack damage modifier, returns the starting value of 1
		// unchanged.
		if ((item instanceof ItemSword) || (item instanceof ItemTool) || (item instanceof ItemHoe)) {

			// Get the attribute modifiers for the tool/weapon
			Multimap<String, AttributeModifier> map = item.a(EnumItemSlot.MAINHAND);
			Collection<AttributeModifier> attributes = map.get(GenericAttributes.ATTACK_DAMAGE.getName());
			if (!attributes.isEmpty()) {
				Bukkit.getLogger().info("Found one or more attribute modifiers:");
				for (AttributeModifier am : attributes) {
					Bukkit.getLogger()
							.info(String.format("  (%s, %s, %f, %s)", am.getUniqueId().toString(), am.getName(),
									am.getAmount(), am.getOperation().toString()));
				}

				// Sum modifiers with operation Addition
				for (AttributeModifier am : attributes) {
					// Only modifiers carrying this UUID count; others are logged above but
					// ignored. Example: ADDITION 5, MULTIPLY_BASE 0.5 and MULTIPLY_TOTAL 0.2 give
					// (1 + 5) * 1.5 * 1.2 = 10.8.
					if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()))
						if (am.getOperation() == AttributeModifier.Operation.ADDITION)
							attackDamage += am.getAmount();
				}

				// Sum multipliers with operation Multiply Base
				double baseMultiplier = 1;
				for (AttributeModifier am : attributes) {
					if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()))
						if (am.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE)
							baseMultiplier += am.getAmount();
				}
				// Base multipliers are summed before they are applied, so two of 0.5 give 1 + 0.5
				// + 0.5 = 2, not 1.5 * 1.5. This step must come after the additions and before the
				// total multipliers.
				attackDamage *= baseMultiplier;

				// Sum multipliers with operation Multiply Total
				for (AttributeModifier am : attributes) {
					// Each total multiplier compounds on its own, so two of 0.5 give 1.5 * 1.5 =
					// 2.25.
					if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()))
						if (am.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL)
							attackDamage *= (1 + am.getAmount());
				}
			}
		}
		return attackDamage;
	}

	/**
	 * Calculate attack speed
	 * 
	 * @param itemStack the item to calculate attack speed for
	 * @return the attack speed
	 */
	public double getAttackSpeed(ItemStack itemStack) {
		// Modifiers apply to this starting value in the same order as in getAttackDamage, so a
		// lone ADDITION of -2.4 gives 1.6. Any other item returns 4 unchanged.
		double attackSpeed = 4;

		// Base UUID of Attack Speed Modifier
		UUID uuid = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

		// Get the NMS ItemStack
		net.minecraft.server.v1_15_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);

		// Get the MC Item and verify it is a tool or weapon
		Item item = nmsItemStack.getItem();
		if ((item instanceof ItemSword) || (item instanceof ItemTool) || (item instanceof ItemHoe)) {

			Bukkit.getLogger().info("Found item");

			// Get the attribute modifiers for the tool/weapon
			Multimap<String, AttributeModifier> map = item.a(EnumItemSlot.MAINHAND);
			Collection<AttributeModifier> attributes = map.get(GenericAttributes.ATTACK_SPEED.getName());
			if (!attributes.isEmpty()) {
				Bukkit.getLogger().info("Found one or more attribute modifiers:");
				for (AttributeModifier am : attributes) {
					Bukkit.getLogger()
							.info(String.format("  (%s, %s, %f, %s)", am.getUniqueId().toString(), am.getName(),
									am.getAmount(), am.getOperation().toString()));
				}

				// Sum modifiers with operation Addition
				for (AttributeModifier am : attributes) {
					if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()))
						if (am.getOperation() == AttributeModifier.Operation.ADDITION)
							attackSpeed += am.getAmount();
				}

				// Sum multipliers with operation Multiply Base
				double baseMultiplier = 1;
				for (AttributeModifier am : attributes) {
					if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()))
						if (am.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE)
							baseMultiplier += am.getAmount();
				}
				attackSpeed *= baseMultiplier;

				// Sum multipliers with operation Multiply Total
				for (AttributeModifier am : attributes) {
					if (am.getUniqueId().toString().equalsIgnoreCase(uuid.toString()))
						if (am.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL)
							attackSpeed *= (1 + am.getAmount());
				}
			}
		}
		return attackSpeed;
	}

	/**
	 * Get current durability for ItemStack
	 * 
	 * @param itemStack the item to get current durability for
	 * @return current durability of the Item
	 */
	public int getDurability(ItemStack itemStack) {
		net.minecraft.server.v1_15_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
		Item item = nmsItemStack.getItem();
		// Remaining uses are the maximum minus the damage, e.g. 250 - 10 = 240. Damage above the
		// maximum gives a negative result.
		return item.getMaxDurability() - itemStack.getDurability();
	}

	/**
	 * Get maximum durability for ItemStack
	 * 
	 * @param itemStack the item to get maximum durability for
	 * @return maximum durability of the Item
	 */
	public int getMaxDurability(ItemStack itemStack) {
		net.minecraft.server.v1_15_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
		Item item = nmsItemStack.getItem();
		return item.getMaxDurability();
	}

	/**
	 * Get Rarity for ItemStack
	 * 
	 * @param itemStack the item to get rarity for
	 * @return rarity of the Item
	 */
	public String getRarity(ItemStack itemStack) {
		net.minecraft.server.v1_15_R1.ItemStack nmsItemStack = CraftItemStack.asNMSCopy(itemStack);
		Item item = nmsItemStack.getItem();
		EnumItemRarity rarity = item.h(nmsItemStack);
		return rarity.toString();
	}

	/**
	 * Get NBTTagCompound for ItemStack as a string
	 * 
	 * @param itemStack the item stack
	 * @return the tag as a string, or null if the item has no tag
	 */	
	public String getTag(ItemStack itemStack) {
		NBTTagCompound tag = CraftItemStack.asNMSCopy(itemStack).getTag();
		// This returns null, not an empty string, when the item has no tag; viewNBTItem relies on
		// that to send nothing.
		return tag != null ? tag.toString() : null;
	}


    public double getSpeed(Entity entity) {
    	CraftEntity craftEntity = (CraftEntity) entity;
        net.minecraft.server.v1_15_R1.Entity nmsEntity = craftEntity.getHandle();
        double motX = nmsEntity.getMot().x;
        double motY = nmsEntity.getMot().y;
        double motZ = nmsEntity.getMot().z;
        // This is the magnitude of the motion vector, so (3, 0, 4) gives 5. The entity must be a
        // CraftEntity or the cast throws.
        return Math.sqrt(motX * motX + motY * motY + motZ * motZ);
    }
}
