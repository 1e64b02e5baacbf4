/*
 * Holds one attribute id in a static array, set once when the class loads.
 */
package app.theme2;

public
abstract
class ThemeAttrs {
    public static final int[] attrIds;

    static {
        attrIds = new int[] {2130969411};
    }
}
