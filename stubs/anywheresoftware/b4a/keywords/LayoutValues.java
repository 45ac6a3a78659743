// Stand-in for the B4A runtime's LayoutValues (anywheresoftware.b4a.keywords): the designer variant, unused here.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
