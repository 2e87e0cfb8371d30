// Stand-in server (no registry here serves one): a chest or a player's inventory.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Holds a fixed array of slots, with null for each empty slot, and gives out its own viewer list.
 */
class CraftInventory implements Inventory {
    private final InventoryHolder holder;
    private final ItemStack[] items;
    private final List<HumanEntity> viewers = new ArrayList<>();
    final String title;

    CraftInventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.items = new ItemStack[size];
        this.title = title;
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    /** Keeps a copy, as a server keeps its own item. */
    @Override
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
    }

    @Override
    public void clear(int index) {
        items[index] = null;
    }

    @Override
    public void clear() {
        Arrays.fill(items, null);
    }

    @Override
    public List<HumanEntity> getViewers() {
        return viewers;
    }

    @Override
    public InventoryHolder getHolder() {
        return holder;
    }

    /** 36 storage slots, 4 armour slots and the off hand. */
    static class CraftPlayerInventory extends CraftInventory implements PlayerInventory {
        CraftPlayerInventory(HumanEntity player) {
            // This stub leaves the holder null, unlike Bukkit, where a player's inventory has that
            // player as its holder.
            super(null, 41, player.getName());
        }

        @Override
        public ItemStack getItemInOffHand() {
            return getItem(40) == null ? new ItemStack(Material.AIR) : getItem(40);
        }

        @Override
        public void setItemInOffHand(ItemStack item) {
            setItem(40, item);
        }
    }
}
