/*
 * Checks three helpers directly, without a running server. Players.getPage slices a list into
 * numbered pages, Flippable.load reads flip attributes from an XML element, and
 * CustomInventoryUtil.convertToNMSItems turns Bukkit stacks into NMS items.
 */
package tv.mivofen.moderation;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

import tv.mivofen.inventoryframework.nms.v1_19_2.util.CustomInventoryUtil;
import tv.mivofen.inventoryframework.pane.Flippable;
import tv.mivofen.moderation.utils.Players;

class UtilTest {

    /**
     * Pages count from 1. Page 2 of size 2 over 1 to 5 skips two items and takes [3, 4], page 3
     * takes the lone 5 and page 4 is past the end and empty. A zero page or a zero size throws.
     */
    @Test
    void getPageCountsFromOneAndRejectsZero() {
        List<Integer> list = List.of(1, 2, 3, 4, 5);
        assertEquals(List.of(3, 4), Players.getPage(list, 2, 2));
        assertEquals(List.of(5), Players.getPage(list, 3, 2));
        assertEquals(List.of(), Players.getPage(list, 4, 2));
        assertThrows(IllegalArgumentException.class, () -> Players.getPage(list, 0, 2));
        assertThrows(IllegalArgumentException.class, () -> Players.getPage(list, 1, 0));
    }

    @Test
    void flippableLoadSetsEachAxisThatIsPresent() throws Exception {
        // The flags start as false and true, so a flag that keeps its starting value shows that
        // load did not set it.
        boolean[] flipped = {false, true};
        Flippable flippable = new Flippable() {
            @Override
            public void flipHorizontally(boolean flipHorizontally) {
                flipped[0] = flipHorizontally;
            }

            @Override
            public void flipVertically(boolean flipVertically) {
                flipped[1] = flipVertically;
            }

            @Override
            public boolean isFlippedHorizontally() {
                return flipped[0];
            }

            @Override
            public boolean isFlippedVertically() {
                return flipped[1];
            }
        };
        Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument().createElement("pane");
        // "TRUE" reads as true regardless of case and "yes" reads as false. Once the horizontal
        // attribute is removed, its earlier true stays.
        element.setAttribute("flipHorizontally", "TRUE");
        element.setAttribute("flipVertically", "yes");
        Flippable.load(flippable, element);
        assertArrayEquals(new boolean[] {true, false}, flipped);

        element.removeAttribute("flipHorizontally");
        element.setAttribute("flipVertically", "true");
        Flippable.load(flippable, element);
        assertArrayEquals(new boolean[] {true, true}, flipped);
    }

    @Test
    void convertToNMSItemsKeepsTheOrderAndEmptiesANull() {
        // The null slot comes back as AIR and positions are kept. Only the materials are compared,
        // not the counts.
        ItemStack[] items = {new ItemStack(Material.BARRIER), null, new ItemStack(Material.CAMPFIRE, 3)};
        assertEquals(List.of(Material.BARRIER, Material.AIR, Material.CAMPFIRE),
                CustomInventoryUtil.convertToNMSItems(items).stream().map(item -> item.item).toList());
    }
}
