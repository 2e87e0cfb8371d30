// Stand-in server (no registry here serves one): a player who joined, online or not.
package org.bukkit.craftbukkit;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

class CraftPlayer implements Player {
    private final CraftServer server;
    private final String name;
    private final CraftInventory.CraftPlayerInventory inventory = new CraftInventory.CraftPlayerInventory(this);
    private final View craftingView = new View(new CraftInventory(null, 5, "Crafting"));
    private View openView;
    private ItemStack cursor = new ItemStack(Material.AIR);
    Set<String> permissions = Set.of();

    CraftPlayer(CraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    /** The id that a server in offline mode gives a name. */
    @Override
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean isOnline() {
        return server.online.contains(this);
    }

    @Override
    public boolean isBanned() {
        return server.isBanned(name);
    }

    @Override
    public Player getPlayer() {
        return isOnline() ? this : null;
    }

    @Override
    public void sendMessage(String message) {
        // Prints to standard output instead of sending the text to a client.
        System.out.println("[to " + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only names given at join count, with * granting all; a real server falls back to each
        // permission's declared default.
        return permissions.contains("*") || permissions.contains(permission);
    }

    @Override
    public void kickPlayer(String message) {
        // Fires no kick or quit event, unlike a real server.
        server.leave(this, message);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemOnCursor() {
        return cursor;
    }

    @Override
    public void setItemOnCursor(ItemStack item) {
        cursor = item == null ? new ItemStack(Material.AIR) : item;
    }

    /** Closes the open view first, as a server does. */
    @Override
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        openView = new View((CraftInventory) inventory);
        inventory.getViewers().add(this);
        // Whether a handler cancels the open event is not checked here; a real server leaves the
        // view closed and returns null then.
        server.callEvent(new InventoryOpenEvent(openView));
        look();
        return openView;
    }

    @Override
    public InventoryView getOpenInventory() {
        return openView == null ? craftingView : openView;
    }

    @Override
    public void closeInventory() {
        if (openView != null) {
            server.callEvent(new InventoryCloseEvent(openView));
            openView.top.getViewers().remove(this);
            openView = null;
        }
    }

    /** Prints the title and the filled slots of the open view. */
    void look() {
        View view = (View) getOpenInventory();
        System.out.println(name + " sees: " + view.getTitle());
        for (int slot = 0; slot < view.top.getSize(); slot++) {
            ItemStack item = view.top.getItem(slot);
            if (item != null) {
                System.out.println("  " + slot + ": " + item.getType() + " \"" + Objects.toString(item.getItemMeta().getDisplayName(), "") + "\"");
            }
        }
    }

    private class View extends InventoryView {
        private final CraftInventory top;

        View(CraftInventory top) {
            this.top = top;
        }

        @Override
        public Inventory getTopInventory() {
            return top;
        }

        @Override
        public Inventory getBottomInventory() {
            return inventory;
        }

        @Override
        public HumanEntity getPlayer() {
            return CraftPlayer.this;
        }

        @Override
        public String getTitle() {
            return top.title;
        }
    }
}
