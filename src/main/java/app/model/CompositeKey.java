/*
 * An immutable key of entries, a separator, a weight, a name and a tag, whose hash depends only on
 * separator, tag and name, so entries and weight never change it.
 */
package app.model;

import app.ui.HashUtils;

import java.util.ArrayList;

public final class CompositeKey {
    public final ArrayList entries;
    public final char separator;
    public final double weight;
    public final String name;
    public final String tag;

    public CompositeKey(ArrayList entries, char separator, double weight, String name, String tag) {
        this.entries = entries;
        this.separator = separator;
        this.weight = weight;
        this.name = name;
        this.tag = tag;
    }

    /**
     * The separator is scaled by 31 before being combined with tag, then name's hash is added; a
     * null name throws NullPointerException.
     */
    public static int combineHash(char separator, String tag, String name) {
        int hash = HashUtils.combine(separator * 31, 31, tag);
        return name.hashCode() + hash;
    }

    @Override
    public int hashCode() {
        return combineHash(this.separator, this.tag, this.name);
    }
}
