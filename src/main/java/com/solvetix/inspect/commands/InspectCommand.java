/*
 * Handles the inspect command and reports what it finds as plain chat lines. A console or remote
 * console can only reload the configuration. A player can reload, switch a speed display on, off
 * or toggle it, dump the item held in the main hand, or, with no arguments, dump the entity or
 * block they are looking at. Dispatch is a chain of argument-count, keyword and permission checks
 * tried in order, and the first match sends its lines and returns. Version-dependent reads such as
 * rarity, durability, attack values and NBT go through the static Inspect.nms chosen at enable
 * time, while looked-at targets come from Look.
 */
package com.solvetix.inspect.commands;

import com.solvetix.inspect.Inspect;
import com.solvetix.inspect.config.Config;
import com.solvetix.inspect.modules.Look;
import com.solvetix.inspect.modules.Speed;
import com.solvetix.inspect.util.MessageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Axis;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Beacon;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.data.AnaloguePowerable;
import org.bukkit.block.data.Attachable;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;
import org.bukkit.block.data.Levelled;
import org.bukkit.block.data.Lightable;
import org.bukkit.block.data.MultipleFacing;
import org.bukkit.block.data.Openable;
import org.bukkit.block.data.Orientable;
import org.bukkit.block.data.Powerable;
import org.bukkit.block.data.Rail;
import org.bukkit.block.data.Snowable;
import org.bukkit.block.data.type.Cake;
import org.bukkit.block.data.type.Chest;
import org.bukkit.block.data.type.CommandBlock;
import org.bukkit.block.data.type.Comparator;
import org.bukkit.block.data.type.DaylightDetector;
import org.bukkit.block.data.type.Dispenser;
import org.bukkit.block.data.type.Door;
import org.bukkit.block.data.type.EndPortalFrame;
import org.bukkit.block.data.type.Farmland;
import org.bukkit.block.data.type.Gate;
import org.bukkit.block.data.type.Hopper;
import org.bukkit.block.data.type.Jukebox;
import org.bukkit.block.data.type.NoteBlock;
import org.bukkit.block.data.type.Piston;
import org.bukkit.block.data.type.Repeater;
import org.bukkit.block.data.type.Sapling;
import org.bukkit.block.data.type.Slab;
import org.bukkit.block.data.type.Snow;
import org.bukkit.block.data.type.Stairs;
import org.bukkit.block.data.type.TNT;
import org.bukkit.block.data.type.Tripwire;
import org.bukkit.block.data.type.TurtleEgg;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.RemoteConsoleCommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;

/*
 * Process Inspect commands executed by players.
 */

public class InspectCommand implements CommandExecutor {

    /**
     * Every path returns true, so Bukkit never falls back to printing the command's usage text,
     * even for unknown arguments. The sender type is checked first: console senders, then players,
     * then anything else.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // determine source of command
        if (sender instanceof ConsoleCommandSender || sender instanceof RemoteConsoleCommandSender) {
            // Matches exactly one argument equal to "reload" in any case, so "RELOAD" also
            // matches. Any other console input, including no arguments, gets the player-only
            // message instead.
            if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                // Reloads through the shared Inspect.config instance that Inspect.onEnable
                // creates.
                Inspect.config.reloadConfig();
                sender.sendMessage("Inspect reloaded");
                return true;
            } else {
                // The message key is resolved by MessageUtil against the static Config.locale, so
                // the text follows the configured language.
                MessageUtil.sendMessage(sender, "console.command.player_only", Config.locale);
                // Returning true here means the player-only message is the console's only
                // feedback; nothing else is printed.
                return true;
            }

            // processing sender as Player type beyond this point
        } else if (sender instanceof Player) {

            // The instanceof check above guarantees this cast succeeds; every branch below works
            // on this player.
            Player player = (Player) sender;

            // execute commands
            if (args.length == 1 && args[0].equalsIgnoreCase("reload") && (player.hasPermission("inspect.reload") || player.isOp())) {
                // A player reload needs inspect.reload or op. Without them, "/inspect reload"
                // matches no later branch and ends at the unknown-command message.
                Inspect.config.reloadConfig();
                sender.sendMessage("Test reloaded");
                return true;

                // ACTION: turn on speed display mode
            } else if (args.length == 2 && args[0].equalsIgnoreCase("speed") && args[1].equalsIgnoreCase("on") && (player.hasPermission("inspect.use") || player.isOp())) {
                // Each speed branch needs inspect.use or op; the per-player on/off state is stored
                // through Speed.
                Speed.setSpeedFlag(player, true);
                return true;

                // ACTION: turn off speed display mode
            } else if (args.length == 2 && args[0].equalsIgnoreCase("speed") && args[1].equalsIgnoreCase("off") && (player.hasPermission("inspect.use") || player.isOp())) {
                // Only "on" and "off" are accepted as a second word, so "/inspect speed fast"
                // matches nothing and gets the unknown-command reply.
                Speed.setSpeedFlag(player, false);
                return true;

                // ACTION: toggle speed display mode
            } else if (args.length == 1 && args[0].equalsIgnoreCase("speed") && (player.hasPermission("inspect.use") || player.isOp())) {
                // Toggling reads the player's current flag and writes its negation; a player whose
                // display is off gets it switched on.
                Speed.setSpeedFlag(player, !Speed.getSpeedFlag(player));
                return true;

                // ACTION: inspect a held item
            } else if (args.length == 1 && args[0].equalsIgnoreCase("item") && (player.hasPermission("inspect.use") || player.isOp())) {
                // The item report has three parts in this order: metadata, main-hand attack
                // values, then NBT.
                player.sendMessage("Item Information:");

                // Get item
                PlayerInventory pi = player.getInventory();
                // Only the main hand is read; the off hand is never inspected.
                ItemStack item = pi.getItemInMainHand();
                // Taken once here and reused for the Type line.
                Material material = item.getType();

                // Display item information (metadata only: compare to "When in main hand" section)
                player.sendMessage(String.format("Type: %s", material.name()));
                // Rarity comes from the version-specific helper, not the Bukkit API.
                player.sendMessage(String.format("Rarity: %s", Inspect.nms.getRarity(item)));
                // The amount is shown only for stackable items: a sword with a maximum of 1 prints
                // no line, while 16 ender pearls print "Amount: 16 [max 16]".
                if (item.getMaxStackSize() > 1) {
                    player.sendMessage(String.format("Amount: %d [max %d]", item.getAmount(), item.getMaxStackSize()));
                }
                // The durability line appears only when the version helper reports a maximum above
                // zero.
                if (Inspect.nms.getMaxDurability(item) > 0) {
                    player.sendMessage(String.format("Durability: %d [max %d]", Inspect.nms.getDurability(item), Inspect.nms.getMaxDurability(item)));
                }
                // Everything down to the item flags needs item meta; an item without meta skips
                // straight to the main-hand section.
                if (item.hasItemMeta()) {
                    ItemMeta meta = item.getItemMeta();
                    if (meta.hasDisplayName()) {
                        player.sendMessage(String.format("Display Name: %s", meta.getDisplayName()));
                    }
                    if (meta.hasLocalizedName()) {
                        player.sendMessage(String.format("Localized Name: %s", meta.getLocalizedName()));
                    }
                    if (meta.hasLore()) {
                        // Each lore line is sent as its own message, indented by one space.
                        List<String> lore = meta.getLore();
                        player.sendMessage("Lore:");
                        for (String line : lore) {
                            player.sendMessage(String.format(" %s", line));
                        }
                    }
                    // The check uses the meta, but the entries are read from the stack's
                    // enchantment map, with each level looked up by its key.
                    if (meta.hasEnchants()) {
                        player.sendMessage("Enchantments:");
                        Map<Enchantment, Integer> enchantments = item.getEnchantments();
                        for (Enchantment e : enchantments.keySet()) {
                            int level = enchantments.get(e);
                            // Prints the enchantment's Bukkit name and its numeric level, e.g. "
                            // DAMAGE_ALL 5".
                            player.sendMessage(String.format(" %s %d", e.getName(), level));
                        }
                    }
                    // Unlike the optional lines above, the unbreakable state is always printed
                    // once meta exists.
                    player.sendMessage(String.format("Unbreakable: %s", (meta.isUnbreakable()) ? "true" : "false"));
                    // Flags are collected by name and joined with commas, e.g. "Item Flags:
                    // [HIDE_ENCHANTS, HIDE_ATTRIBUTES]", in the set's iteration order; an empty
                    // set prints nothing.
                    Set<ItemFlag> itemFlags = meta.getItemFlags();
                    if (!itemFlags.isEmpty()) {
                        List<String> flags = new ArrayList<>();
                        for (ItemFlag flag : itemFlags) {
                            flags.add(flag.name());
                        }
                        String multiple_flags = String.join(", ", flags);
                        player.sendMessage(String.format("Item Flags: [%s]", multiple_flags));
                    }
                }

                // Display held item information (all/default attributes)
                player.sendMessage("When in main hand:");
                // "%1.2f" gives two decimals, so an attack speed of 1.6 is printed as "1.60".
                player.sendMessage(String.format(" %1.2f Attack Speed", Inspect.nms.getAttackSpeed(item)));
                player.sendMessage(String.format(" %1.2f Attack Damage", Inspect.nms.getAttackDamage(item)));

                // Display NBT data
                Inspect.nms.viewNBTItem(player, item);

                // The item branch ends after the NBT dump and does not fall through to the look
                // branch.
                return true;

                // ACTION: perform a look at entity/block action
            } else if (args.length == 0 && (player.hasPermission("inspect.use") || player.isOp())) {

                // Check for entity first (exit if found)
                Entity entity = Look.getLookEntity(player);
                // An entity in view takes priority, and the block under the crosshair is used only
                // when no entity is found.
                if (entity != null) {

                    // Display entity information (general data)
                    player.sendMessage("Entity Information:");
                    player.sendMessage(String.format("Type: %s", entity.getType().name()));
                    // The UUID is printed in its standard hyphenated form.
                    player.sendMessage(String.format("UUID: %s", entity.getUniqueId()));
                    // The custom name line is skipped when no custom name is set.
                    if (entity.getCustomName() != null) {
                        player.sendMessage(String.format("Custom Name: %s", entity.getCustomName()));
                    }

                    // Ageable
                    if (entity instanceof Ageable) {
                        // The name is unqualified here, so it refers to the entity Ageable import,
                        // not the block-data Ageable used below.
                        player.sendMessage(String.format("Age: %d", ((Ageable) entity).getAge()));
                    }

                    // Damageable
                    if (entity instanceof Damageable) {
                        // Health and maximum are printed with two decimals, e.g. "Health: 20.00
                        // [max 20.00]".
                        player.sendMessage(String.format("Health: %.2f [max %.2f]", ((Damageable) entity).getHealth(), ((Damageable) entity).getMaxHealth()));
                        // The cause stays null until the entity has taken damage, so the line is
                        // skipped for unhurt entities.
                        if (entity.getLastDamageCause() != null) {
                            player.sendMessage(String.format("Last Damage Cause: %s", entity.getLastDamageCause().getCause().name()));
                        }
                    }

                    // Location / Speed information
                    Location location = entity.getLocation();
                    // Coordinates are printed with one decimal, so x = 12.345 appears as 12.3.
                    player.sendMessage(String.format("Location: [%.1f, %.1f, %.1f]", location.getX(), location.getY(), location.getZ()));
                    // Speed is the length of the velocity vector; a velocity of (0.3, 0, 0.4)
                    // prints "0.5000".
                    double speed = entity.getVelocity().length();
                    player.sendMessage(String.format("Speed: %.4f blocks per tick", speed));

                    // Game Mechanics / Physics
                    player.sendMessage(String.format("Gravity: %s", (entity.hasGravity()) ? "true" : "false"));
                    player.sendMessage(String.format("On Ground: %s", (entity.isOnGround()) ? "true" : "false"));

                    // Vulnerabilities
                    player.sendMessage(String.format("Invulnerable: %s", (entity.isInvulnerable()) ? "true" : "false"));

                    // Status Effects
                    player.sendMessage(String.format("Glowing: %s", (entity.isGlowing()) ? "true" : "false"));
                    player.sendMessage(String.format("Silent: %s", (entity.isSilent()) ? "true" : "false"));
                    // Burning is derived from a positive remaining fire tick count rather than
                    // from a separate flag.
                    player.sendMessage(String.format("Burning: %s", (entity.getFireTicks() > 0) ? "true" : "false"));
                    // The fire-tick line is shown only when the maximum exceeds 1.
                    if (entity.getMaxFireTicks() > 1) {
                        player.sendMessage(String.format("Fire Ticks: %d [max %d]", entity.getFireTicks(), entity.getMaxFireTicks()));
                    }

                    // Passenger / Riding
                    player.sendMessage(String.format("Is Passenger: %s", (entity.isInsideVehicle()) ? "true" : "false"));
                    // The passenger count line appears only when at least one entity is riding
                    // this one.
                    if (entity.getPassengers().size() > 0) {
                        player.sendMessage(String.format("Passengers: %d", entity.getPassengers().size()));
                    }

                    // Display NBT data
                    Inspect.nms.viewNBTEntity(player, entity);

                } else {

                    // Get looked at block
                    Block block = Look.getLookBlock(player);
                    // Location and material are read up front; the location is used by the final
                    // lighting section.
                    Location location = block.getLocation();
                    Material material = block.getType();

                    // Display block information (general data)
                    player.sendMessage("Block Information:");
                    // The material name always comes first, before any type-specific lines.
                    player.sendMessage(String.format("Type: %s", material.name()));

                    // General blocks
                    BlockData data = block.getBlockData();

                    // Beacons (uses default Bukkit API methods)
                    BlockState bs = block.getState();
                    // Beacon data lives on the block's state, while every later check uses block
                    // data. All of these are independent ifs, so a block matching several types
                    // prints several lines; a lit furnace, for instance, gives both Facing and
                    // Lit.
                    if (bs instanceof Beacon) {
                        Beacon beacon = ((Beacon) bs);
                        PotionEffect primary = beacon.getPrimaryEffect();
                        // Either effect can be null when it is unset, so each one is printed only
                        // when present.
                        if (primary != null) {
                            // The amplifier is printed as stored, next to the effect type's name.
                            player.sendMessage(String.format("Primary Effect: %s %d", primary.getType().getName(), primary.getAmplifier()));
                        }
                        PotionEffect secondary = beacon.getSecondaryEffect();
                        if (secondary != null) {
                            player.sendMessage(String.format("Secondary Effect: %s %d", secondary.getType().getName(), secondary.getAmplifier()));
                        }

                        int tier = beacon.getTier();
                        player.sendMessage(String.format("Tier: %d", tier));

                        // Only the size of the entity collection is reported, never the entities
                        // themselves.
                        int entities_in_range = beacon.getEntitiesInRange().size();
                        player.sendMessage(String.format("Entities in Range: %d", entities_in_range));
                    }

                    // Ageable
                    if (data instanceof org.bukkit.block.data.Ageable) {
                        // Fully qualified because the simple name Ageable is already taken by the
                        // entity import.
                        player.sendMessage(String.format("Age: %d [max %d]", ((org.bukkit.block.data.Ageable) data).getAge(), ((org.bukkit.block.data.Ageable) data).getMaximumAge()));
                    }

                    // Attachable
                    if (data instanceof Attachable) {
                        player.sendMessage(String.format("Attached: %s", (((Attachable) data).isAttached()) ? "true" : "false"));
                    }

                    // Directional
                    if (data instanceof Directional) {
                        player.sendMessage(String.format("Facing: %s", ((Directional) data).getFacing().name()));
                    }

                    // Multiple Facing
                    if (data instanceof MultipleFacing) {
                        // The faces that are set are joined by name, e.g. "Facing: [NORTH, EAST]";
                        // an empty set prints nothing.
                        Set<BlockFace> faces = ((MultipleFacing) data).getFaces();
                        if (!faces.isEmpty()) {
                            List<String> face_names = new ArrayList<>();
                            for (BlockFace face : faces) {
                                face_names.add(face.name());
                            }
                            String multiple_faces = String.join(", ", face_names);
                            player.sendMessage(String.format("Facing: [%s]", multiple_faces));
                        }
                    }

                    // Orientable
                    if (data instanceof Orientable) {
                        // getAxes returns the axes the block allows, not its current axis, so a
                        // log prints "Axes: [X, Y, Z]".
                        Set<Axis> axes = ((Orientable) data).getAxes();
                        if (!axes.isEmpty()) {
                            List<String> axis_names = new ArrayList<>();
                            for (Axis axis : axes) {
                                axis_names.add(axis.name());
                            }
                            String multiple_axes = String.join(", ", axis_names);
                            player.sendMessage(String.format("Axes: [%s]", multiple_axes));
                        }
                    }

                    // Levelled
                    if (data instanceof Levelled) {
                        // Level and its maximum come straight from the block data.
                        player.sendMessage(String.format("Level: %d [max %d]", ((Levelled) data).getLevel(), ((Levelled) data).getMaximumLevel()));
                    }

                    // Openable
                    if (data instanceof Openable) {
                        player.sendMessage(String.format("Opened: %s", (((Openable) data).isOpen()) ? "true" : "false"));
                    }

                    // Lightable
                    if (data instanceof Lightable) {
                        player.sendMessage(String.format("Lit: %s", (((Lightable) data).isLit()) ? "true" : "false"));
                    }

                    // Powerable
                    if (data instanceof Powerable) {
                        player.sendMessage(String.format("Powered: %s", (((Powerable) data).isPowered()) ? "true" : "false"));
                    }

                    // Analogue Powerable
                    if (data instanceof AnaloguePowerable) {
                        // Shows the signal strength from 0 up to the reported maximum.
                        player.sendMessage(String.format("Power: %d [max %d]", ((AnaloguePowerable) data).getPower(), ((AnaloguePowerable) data).getMaximumPower()));
                    }

                    // Daylight Detector
                    if (data instanceof DaylightDetector) {
                        player.sendMessage(String.format("Inverted: %s", (((DaylightDetector) data).isInverted()) ? "true" : "false"));
                    }

                    // Hopper
                    if (data instanceof Hopper) {
                        player.sendMessage(String.format("Enabled: %s", (((Hopper) data).isEnabled()) ? "true" : "false"));
                    }

                    // Repeater
                    if (data instanceof Repeater) {
                        // Repeater delay is printed as a raw tick setting, followed by its locked
                        // state.
                        player.sendMessage(String.format("Delay: %d", ((Repeater) data).getDelay()));
                        player.sendMessage(String.format("Locked: %s", (((Repeater) data).isLocked()) ? "true" : "false"));
                    }

                    // Comparator
                    if (data instanceof Comparator) {
                        player.sendMessage(String.format("Mode: %s", ((Comparator) data).getMode().name()));
                    }

                    // Farmland
                    if (data instanceof Farmland) {
                        // Moisture is shown together with the block's own maximum.
                        player.sendMessage(String.format("Moisture: %d [max %d]", ((Farmland) data).getMoisture(), ((Farmland) data).getMaximumMoisture()));
                    }

                    // Sapling
                    if (data instanceof Sapling) {
                        // Uses "a / b" instead of the "[max b]" style, e.g. "Stage: 0 / 1".
                        player.sendMessage(String.format("Stage: %d / %d", ((Sapling) data).getStage(), ((Sapling) data).getMaximumStage()));
                    }

                    // Snow
                    if (data instanceof Snow) {
                        player.sendMessage(String.format("Layers: %d [max %d]", ((Snow) data).getLayers(), ((Snow) data).getMaximumLayers()));
                    }

                    // Cake
                    if (data instanceof Cake) {
                        player.sendMessage(String.format("Bites: %d [max %d]", ((Cake) data).getBites(), ((Cake) data).getMaximumBites()));
                    }

                    // Rail
                    if (data instanceof Rail) {
                        // Rails and stairs both print a "Shape" line; the two types do not overlap
                        // on one block.
                        player.sendMessage(String.format("Shape: %s", ((Rail) data).getShape().name()));
                    }

                    // Stairs
                    if (data instanceof Stairs) {
                        player.sendMessage(String.format("Shape: %s", ((Stairs) data).getShape().name()));
                    }

                    // Slab
                    if (data instanceof Slab) {
                        // Slabs and chests add a second "Type" line after the material line, e.g.
                        // "Type: OAK_SLAB" followed by "Type: BOTTOM".
                        player.sendMessage(String.format("Type: %s", ((Slab) data).getType().name()));
                    }

                    // Chest
                    if (data instanceof Chest) {
                        player.sendMessage(String.format("Type: %s", ((Chest) data).getType().name()));
                    }

                    // Door
                    if (data instanceof Door) {
                        // Only the hinge side is printed here; the open state comes from the
                        // Openable check above.
                        player.sendMessage(String.format("Hinge: %s", ((Door) data).getHinge().name()));
                    }

                    // Command Block
                    if (data instanceof CommandBlock) {
                        player.sendMessage(String.format("Conditional: %s", (((CommandBlock) data).isConditional()) ? "true" : "false"));
                    }

                    // Dispenser
                    if (data instanceof Dispenser) {
                        player.sendMessage(String.format("Triggered: %s", (((Dispenser) data).isTriggered()) ? "true" : "false"));
                    }

                    // End Portal Frame
                    if (data instanceof EndPortalFrame) {
                        player.sendMessage(String.format("Eye: %s", (((EndPortalFrame) data).hasEye()) ? "true" : "false"));
                    }

                    // Fence Gate
                    if (data instanceof Gate) {
                        player.sendMessage(String.format("In Wall: %s", (((Gate) data).isInWall()) ? "true" : "false"));
                    }

                    // Jukebox
                    if (data instanceof Jukebox) {
                        player.sendMessage(String.format("Record: %s", (((Jukebox) data).hasRecord()) ? "true" : "false"));
                    }

                    // Note Block
                    if (data instanceof NoteBlock) {
                        player.sendMessage(String.format("Instrument: %s", ((NoteBlock) data).getInstrument().name()));
                        // The octave is an integer printed through %s.
                        player.sendMessage(String.format("Octave: %s", ((NoteBlock) data).getNote().getOctave()));
                        // A sharp note gets a "#" suffix, so tone F sharped prints "Note: F#" and
                        // natural G prints "Note: G".
                        player.sendMessage(String.format("Note: %s%s", ((NoteBlock) data).getNote().getTone().name(), (((NoteBlock) data).getNote().isSharped()) ? "#" : ""));
                    }

                    // Piston
                    if (data instanceof Piston) {
                        player.sendMessage(String.format("Extended: %s", (((Piston) data).isExtended()) ? "true" : "false"));
                    }

                    // Snowable
                    if (data instanceof Snowable) {
                        player.sendMessage(String.format("Snowy: %s", (((Snowable) data).isSnowy()) ? "true" : "false"));
                    }

                    // TNT
                    if (data instanceof TNT) {
                        player.sendMessage(String.format("Unstable: %s", (((TNT) data).isUnstable()) ? "true" : "false"));
                    }

                    // Tripwire
                    if (data instanceof Tripwire) {
                        player.sendMessage(String.format("Disarmed: %s", (((Tripwire) data).isDisarmed()) ? "true" : "false"));
                    }

                    // Turtle Egg
                    if (data instanceof TurtleEgg) {
                        // Egg count and hatch progress are each printed with their own maximum.
                        player.sendMessage(String.format("Eggs: %d [max %d]", ((TurtleEgg) data).getEggs(), ((TurtleEgg) data).getMaximumEggs()));
                        player.sendMessage(String.format("Hatch: %d [max %d]", ((TurtleEgg) data).getHatch(), ((TurtleEgg) data).getMaximumHatch()));
                    }

                    // Location / Lighting information
                    player.sendMessage(String.format("Location: [%.1f, %.1f, %.1f]", location.getX(), location.getY(), location.getZ()));
                    // World, biome, temperature and humidity are all read from the looked-at block
                    // itself.
                    player.sendMessage(String.format("World: %s", block.getWorld().getName()));
                    player.sendMessage(String.format("Biome: %s", block.getBiome().name()));
                    // Temperature and humidity are printed with two decimals.
                    player.sendMessage(String.format("Temperature: %.2f", block.getTemperature()));
                    player.sendMessage(String.format("Humidity: %.2f", block.getHumidity()));
                    // The looked-at face selects the neighbouring block whose light values are
                    // reported below.
                    BlockFace blockFace = Look.getLookBlockFace(player);
                    // Total, sky and block light are read from the neighbour on the face being looked at.
                    player.sendMessage(String.format("Light: %d (%d sky, %d block)", block.getRelative(blockFace).getLightLevel(), block.getRelative(blockFace).getLightFromSky(), block.getRelative(blockFace).getLightFromBlocks()));

                    // Display NBT data
                    Inspect.nms.viewNBTBlock(player, block);
                }

                // Shared return for both the entity and block reports.
                return true;
            }

            // catch-all return error for players without the proper permission set, otherwise return unknown command
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            // Reached by players whose arguments match no branch or who lack the needed
            // permission; both cases get the same unknown-command text.
            return true;
        }

        // catch-all return error for source unlisted in prior check
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        // Reached only by senders that are neither consoles nor players, such as command blocks.
        return true;
    }

}
