package tv.mivofen.inventoryframework.pane;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.w3c.dom.Element;

/**
 * This interface represents something that can be flipped.
 */
public interface Flippable {

    /**
     * Flip the gui element horizontally.
     *
     * @param flipHorizontally true to make the element flip horizontally, false otherwise
     */
    void flipHorizontally(boolean flipHorizontally);

    /**
     * Flip the gui element vertically.
     *
     * @param flipVertically true to make the element flip vertically, false otherwise
     */
    void flipVertically(boolean flipVertically);

    /**
     * Check whether the element is flipped horizontally.
     *
     * @return true if it's flipped horizontally, false otherwise
     */
    @Contract(pure = true)
    boolean isFlippedHorizontally();

    /**
     * Check whether the element is flipped vertically.
     *
     * @return true if it's flipped vertically, false otherwise
     */
    @Contract(pure = true)
    boolean isFlippedVertically();

    /**
     * Load the properties of this element from the given XML element.
     *
     * @param flippable This element.
     * @param element The XML element.
     */
    static void load(final @NotNull Flippable flippable, final @NotNull Element element) {
        // A missing attribute leaves the current flip state untouched. Any present value other
        // than "true" (case-insensitive) parses to false and turns flipping off.
        if (element.hasAttribute("flipHorizontally")) {
            flippable.flipHorizontally(Boolean.parseBoolean(element.getAttribute("flipHorizontally")));
        }
        // Checked on its own, so an element may set one axis, both or neither.
        if (element.hasAttribute("flipVertically")) {
            flippable.flipVertically(Boolean.parseBoolean(element.getAttribute("flipVertically")));
        }
    }
}
