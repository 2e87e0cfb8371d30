// Stand-in for Minecraft's server internals, which no registry here serves: only what CustomInventoryUtil calls.
// Minecraft's own item stack: here just the material and count of a Bukkit stack.
package net.minecraft.world.item;

import org.bukkit.Material;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Material.AIR, 0);
    public final Material item;
    public final int count;

    public ItemStack(Material item, int count) {
        this.item = item;
        this.count = count;
    }
}
