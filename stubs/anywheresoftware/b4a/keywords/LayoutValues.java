// Stand-in for the B4A runtime's LayoutValues: the designer variant, unused here.
package anywheresoftware.b4a.keywords;

/**
 * Empty here; B4A's LayoutValues carries the variant's width, height and scale.
 */
public class LayoutValues {
}
