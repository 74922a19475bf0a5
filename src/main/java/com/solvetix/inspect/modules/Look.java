package com.solvetix.inspect.modules;

import com.solvetix.inspect.Inspect;
import com.solvetix.inspect.config.Config;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class Look {

    /**  List of Transparent Materials */
    private static final Set<Material> TRANSPARENT_MATERIALS =  new HashSet<>();
    private static final Set<Material> HOLLOW_MATERIALS = new HashSet<>();

    static {
        /* Transparent Materials */
        TRANSPARENT_MATERIALS.add(Material.AIR);
        TRANSPARENT_MATERIALS.add(Material.CAVE_AIR);
        TRANSPARENT_MATERIALS.add(Material.VOID_AIR);
        TRANSPARENT_MATERIALS.add(Material.WATER);

        /* Hollow Materials */
        HOLLOW_MATERIALS.addAll(TRANSPARENT_MATERIALS);
        HOLLOW_MATERIALS.add(Material.OAK_SAPLING);
        HOLLOW_MATERIALS.add(Material.BIRCH_SAPLING);
        HOLLOW_MATERIALS.add(Material.SPRUCE_SAPLING);
        HOLLOW_MATERIALS.add(Material.ACACIA_SAPLING);
        HOLLOW_MATERIALS.add(Material.DARK_OAK_SAPLING);
        HOLLOW_MATERIALS.add(Material.JUNGLE_SAPLING);
        HOLLOW_MATERIALS.add(Material.POWERED_RAIL);
        HOLLOW_MATERIALS.add(Material.DETECTOR_RAIL);
        HOLLOW_MATERIALS.add(Material.TALL_GRASS);
        HOLLOW_MATERIALS.add(Material.DEAD_BUSH);
        HOLLOW_MATERIALS.add(Material.DANDELION);
        HOLLOW_MATERIALS.add(Material.POPPY);
        HOLLOW_MATERIALS.add(Material.BLUE_ORCHID);
        HOLLOW_MATERIALS.add(Material.ALLIUM);
        HOLLOW_MATERIALS.add(Material.AZURE_BLUET);
        HOLLOW_MATERIALS.add(Material.RED_TULIP);
        HOLLOW_MATERIALS.add(Material.WHITE_TULIP);
        HOLLOW_MATERIALS.add(Material.PINK_TULIP);
        HOLLOW_MATERIALS.add(Material.ORANGE_TULIP);
        HOLLOW_MATERIALS.add(Material.OXEYE_DAISY);
        HOLLOW_MATERIALS.add(Material.SUNFLOWER);
        HOLLOW_MATERIALS.add(Material.LILAC);
        HOLLOW_MATERIALS.add(Material.ROSE_BUSH);
        HOLLOW_MATERIALS.add(Material.PEONY);
        HOLLOW_MATERIALS.add(Material.BROWN_MUSHROOM);
        HOLLOW_MATERIALS.add(Material.RED_MUSHROOM);
        HOLLOW_MATERIALS.add(Material.TORCH);
        HOLLOW_MATERIALS.add(Material.REDSTONE_TORCH);
        HOLLOW_MATERIALS.add(Material.REDSTONE_WIRE);
        HOLLOW_MATERIALS.add(Material.REPEATER);
        HOLLOW_MATERIALS.add(Material.COMPARATOR);
        HOLLOW_MATERIALS.add(Material.WHEAT);
        HOLLOW_MATERIALS.add(Material.CARROTS);
        HOLLOW_MATERIALS.add(Material.POTATOES);
        HOLLOW_MATERIALS.add(Material.BEETROOTS);
        HOLLOW_MATERIALS.add(Material.MELON_STEM);
        HOLLOW_MATERIALS.add(Material.PUMPKIN_STEM);
        HOLLOW_MATERIALS.add(Material.VINE);
        HOLLOW_MATERIALS.add(Material.OAK_DOOR);
        HOLLOW_MATERIALS.add(Material.BIRCH_DOOR);
        HOLLOW_MATERIALS.add(Material.SPRUCE_DOOR);
        HOLLOW_MATERIALS.add(Material.ACACIA_DOOR);
        HOLLOW_MATERIALS.add(Material.DARK_OAK_DOOR);
        HOLLOW_MATERIALS.add(Material.JUNGLE_DOOR);
        HOLLOW_MATERIALS.add(Material.LADDER);
        HOLLOW_MATERIALS.add(Material.RAIL);
        HOLLOW_MATERIALS.add(Material.LEVER);
        HOLLOW_MATERIALS.add(Material.STONE_PRESSURE_PLATE);
        HOLLOW_MATERIALS.add(Material.OAK_PRESSURE_PLATE);
        HOLLOW_MATERIALS.add(Material.BIRCH_PRESSURE_PLATE);
        HOLLOW_MATERIALS.add(Material.SPRUCE_PRESSURE_PLATE);
        HOLLOW_MATERIALS.add(Material.ACACIA_PRESSURE_PLATE);
        HOLLOW_MATERIALS.add(Material.DARK_OAK_PRESSURE_PLATE);
        HOLLOW_MATERIALS.add(Material.JUNGLE_PRESSURE_PLATE);
        HOLLOW_MATERIALS.add(Material.LIGHT_WEIGHTED_PRESSURE_PLATE);
        HOLLOW_MATERIALS.add(Material.HEAVY_WEIGHTED_PRESSURE_PLATE);
        HOLLOW_MATERIALS.add(Material.STONE_BUTTON);
        HOLLOW_MATERIALS.add(Material.OAK_BUTTON);
        HOLLOW_MATERIALS.add(Material.BIRCH_BUTTON);
        HOLLOW_MATERIALS.add(Material.SPRUCE_BUTTON);
        HOLLOW_MATERIALS.add(Material.ACACIA_BUTTON);
        HOLLOW_MATERIALS.add(Material.DARK_OAK_BUTTON);
        HOLLOW_MATERIALS.add(Material.JUNGLE_BUTTON);
        HOLLOW_MATERIALS.add(Material.SNOW);
        HOLLOW_MATERIALS.add(Material.SUGAR_CANE);
        HOLLOW_MATERIALS.add(Material.LILY_PAD);
        HOLLOW_MATERIALS.add(Material.NETHER_WART);
        HOLLOW_MATERIALS.add(Material.WHITE_CARPET);
        HOLLOW_MATERIALS.add(Material.ORANGE_CARPET);
        HOLLOW_MATERIALS.add(Material.MAGENTA_CARPET);
        HOLLOW_MATERIALS.add(Material.LIGHT_BLUE_CARPET);
        HOLLOW_MATERIALS.add(Material.YELLOW_CARPET);
        HOLLOW_MATERIALS.add(Material.LIME_CARPET);
        HOLLOW_MATERIALS.add(Material.PINK_CARPET);
        HOLLOW_MATERIALS.add(Material.GRAY_CARPET);
        HOLLOW_MATERIALS.add(Material.LIGHT_GRAY_CARPET);
        HOLLOW_MATERIALS.add(Material.CYAN_CARPET);
        HOLLOW_MATERIALS.add(Material.PURPLE_CARPET);
        HOLLOW_MATERIALS.add(Material.BLUE_CARPET);
        HOLLOW_MATERIALS.add(Material.BROWN_CARPET);
        HOLLOW_MATERIALS.add(Material.GREEN_CARPET);
        HOLLOW_MATERIALS.add(Material.RED_CARPET);
        HOLLOW_MATERIALS.add(Material.BLACK_CARPET);
    }

    /**
     * Return the entity the player if looking at.
     *
     * @return
     *  The entity the player is looking at
     *
     * @param player
     *  The player that should be used for the look entity
     *
     * @throws Exception
     *  If the player is not looking at an entity
     */

    private static Entity getTargetEntity(Player player) throws Exception {
        World world = player.getWorld();
        // Blocks along the player's sight, nearest first, out to at most 300 blocks.
        List<Block> blockList = player.getLineOfSight(HOLLOW_MATERIALS, 300);
        for (Block block : blockList) {
            // Probe from the block centre, so block (10, 64, -3) gives (10.5, 64.5, -2.5).
            double x = block.getX() + 0.5;
            double y = block.getY() + 0.5;
            double z = block.getZ() + 0.5;
            Location l = new Location(block.getWorld(), x, y, z);
            // The box reaches 3 blocks each way from the centre, so probes from neighbouring
            // blocks overlap and an entity can be found before its own block is reached.
            Collection<Entity> entities = world.getNearbyEntities(l, 3.0, 3.0, 3.0);
            Entity e = getClosestEntity(l, entities);
            if (e != null) {
                // When the closest entity is the player itself, this block yields nothing and the
                // search moves on to the next block.
                if (e instanceof Player) {
                    if (!player.equals(e))
                        return e;
                } else {
                    return e;
                }
            }
        }
        // Reached when no block yields an entity, including an empty line of sight; getLookEntity
        // turns this into null.
        throw new Exception("Not targeting an entity");
    }

    /**
     * Returns null for an empty collection. Squared distances keep the same order without a square
     * root; on a tie the first entity seen wins.
     */
    private static Entity getClosestEntity(Location l, Collection<Entity> entities) {
        Entity closest = null;
        // The starting value is never compared, because the first entity is taken while closest is
        // null.
        double distance = 0.00;
        for (Entity e : entities) {
            double d = l.distanceSquared(e.getLocation());
            if (closest == null || d < distance) {
                closest = e;
                distance = d;
            }
        }
        return closest;
    }

    /**
     * Return the location the player if targeting.
     *
     * @return
     *  The location the player is targeting or an exception
     *
     * @param player
     *  The player that should be used for the look location
     */

    public static Location getTargetBlock(Player player) {
        // A block location has whole-number coordinates at the block's minimum corner.
        Block b = player.getTargetBlock(TRANSPARENT_MATERIALS, 300);
        return b.getLocation();
    }

    /**
     * Get the block the player is looking at.
     * If the player is not looking at a block this will return the
     * block on the player.
     *
     * @return
     *  The block that is being looked at.
     *
     * @param player
     *  The player that should be used for the look block
     */

    public static Block getLookBlock(Player player) {
        /* Get the location the player is looking at */
        Location here = player.getLocation();
        // If the lookup throws, the block at the player's own position is returned.
        Location target = here;
        try {
            target = getTargetBlock(player);
            // Yaw and pitch are copied from the player.
            target.setYaw(here.getYaw());
            target.setPitch(here.getPitch());
        } catch (Exception ex) {
            if (Config.debug) {
                Inspect.logger.info("§fNot sure where player is looking");
            }
        }
        return target.getBlock();
    }

    /**
     * Get the face of the block the player is looking at.
     *
     * @return
     *  The face of the targeted block that points toward the player,
     *  or null if it cannot be determined.
     *
     * @param player
     *  The player that should be used for the look block face
     */

    public static BlockFace getLookBlockFace(Player player) {
        /* Get the last two blocks along the player's line of sight */
        try {
            // Index 0 is the last passable block in front of the target and index 1 is the target,
            // so getFace gives the target's face toward the player. A list shorter than two throws
            // and ends as null.
            List<Block> blocks = player.getLastTwoTargetBlocks(TRANSPARENT_MATERIALS, 300);
            Block attached = blocks.get(0);
            Block target = blocks.get(1);
            return target.getFace(attached);
        } catch (Exception ex) {
            if (Config.debug) {
                Inspect.logger.info("§fNot sure where player is looking");
            }
        }
        return null;
    }

    /**
     * Get the entity the player if looking at.
     *
     * @return
     *  The entity the player is looking at or null if not
     *
     * @param player
     *  The player that should be used for the look entity
     */

    public static Entity getLookEntity(Player player) {
        Entity target;
        try {
            target = getTargetEntity(player);
        } catch (Exception ex) {
            return null;
        }
        return target;
    }

    /**
     * Get the location the player if looking at.
     *
     * @return
     *  The location the player is looking at or null
     *
     * @param player
     *  The player that should be used for the look location
     */

    public static Location getLookLocation(Player player) {
        /* Get the location the player is looking at */
        Location here = player.getLocation();
        Location target;
        try {
            target = getTargetBlock(player);
            target.setYaw(here.getYaw());
            target.setPitch(here.getPitch());
        } catch (Exception ex) {
            return null;
        }

        /* Rebuild the location from the world */
        return new Location(player.getWorld(), target.getX(), target.getY(), target.getZ());
    }

    /**
     * Tell the player the coordinates of the block they are looking at
     *
     * @param player
     *  The player that sent the command
     *
     * @param type
     *  The type of look operation
     */

    public static void doLook(Player player, String type) {
        /* Get the location the player is looking at */
        Location here = player.getLocation();
        Location target;
        try {
            target = getTargetBlock(player);
            target.setYaw(here.getYaw());
            target.setPitch(here.getPitch());
        } catch (Exception ex) {
            // Any failure while finding the target ends here with a message and nothing else.
            player.sendMessage("§fNot sure at where you are looking");
            return;
        }
        double tx = target.getX();
        double ty = target.getY();
        double tz = target.getZ();

        /* All */
        if (type.equalsIgnoreCase("all")) {
            // The coordinates are whole numbers, so this prints e.g. [10.00, 64.00, -3.00].
            player.sendMessage(String.format("looking at: [%1.2f, %1.2f, %1.2f]", tx, ty, tz));
        } else if (type.equalsIgnoreCase("x")) {
            // Whole-number output, e.g. 10.0 prints as 10. A type other than all, x, y or z sends
            // nothing.
            player.sendMessage(String.format("%.0f", tx));
        } else if (type.equalsIgnoreCase("y")) {
            player.sendMessage(String.format("%.0f", ty));
        } else if (type.equalsIgnoreCase("z")) {
            player.sendMessage(String.format("%.0f", tz));
        }
    }
}
