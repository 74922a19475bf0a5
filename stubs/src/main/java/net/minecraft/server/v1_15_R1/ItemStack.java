// Stand-in for the host (a Spigot server): the v1_15_R1 internals the plugin's adapter calls.
package net.minecraft.server.v1_15_R1;

public class ItemStack extends net.minecraft.server.ItemStack<Item, NBTTagCompound> {

    public ItemStack(org.bukkit.inventory.ItemStack stack) {
        super(Item.of(stack.getType()), stack, new NBTTagCompound());
    }
}
