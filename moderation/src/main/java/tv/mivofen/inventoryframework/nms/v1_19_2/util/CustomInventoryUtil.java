package tv.mivofen.inventoryframework.nms.v1_19_2.util;

import net.minecraft.core.NonNullList;

import org.bukkit.craftbukkit.v1_19_R1.inventory.CraftItemStack;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomInventoryUtil {

    private CustomInventoryUtil() {
    }

    /**
     * Converts the given array of Bukkit {@link ItemStack} to an {@link NonNullList} of types NMS.
     *
     * @param items The array of Bukkit ItemStack to be converted.
     * @return The NonNullList containing NMS copies of the Bukkit ItemStacks.
     */
    @NotNull
    @Contract(pure = true)
    public static NonNullList<net.minecraft.world.item.ItemStack> convertToNMSItems(@Nullable ItemStack @NotNull [] items) {
        // Each element of items is converted in array order, so index i of the result matches
        // items[i] and slot positions line up.
        NonNullList<net.minecraft.world.item.ItemStack> nmsItems = NonNullList.a();
        for (ItemStack item : items) {
            nmsItems.add(CraftItemStack.asNMSCopy(item));
        }
        return nmsItems;
    }

}
