// Stand-in for Minecraft's server internals, which no registry here serves: only what CustomInventoryUtil calls.
package org.bukkit.craftbukkit.v1_19_R1.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public final class CraftItemStack {
    private CraftItemStack() {
    }

    /** A Minecraft copy of a Bukkit stack; null and air give the empty stack. */
    public static net.minecraft.world.item.ItemStack asNMSCopy(ItemStack original) {
        if (original == null || original.getType() == Material.AIR) {
            return net.minecraft.world.item.ItemStack.EMPTY;
        }
        return new net.minecraft.world.item.ItemStack(original.getType(), original.getAmount());
    }
}
