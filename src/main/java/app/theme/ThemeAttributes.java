/*
 * Keeps twelve attribute ids in a fixed order in one shared static array.
 */
package app.theme;

abstract public class ThemeAttributes {
    public static final int[] attributeIds = new int[]{
        16842948,
        16842987,
        16842993,
        2130968963,
        2130968964,
        2130968965,
        2130968966,
        2130968967,
        2130969092,
        2130969334,
        2130969374,
        2130969383,
    };
}
