/*
 * Holds eleven text styling values; its hash mixes only seven of them, leaving radius, ellipsize,
 * spacing and bold out.
 */
package app.model;

import w.i;

import app.ui.HashUtils;

public final class TextStyle {
    public final String title;
    public final String subtitle;
    public final float width;
    public final int color;
    public final int style;
    public final float alpha;
    public final float radius;
    public final int padding;
    public final int ellipsize;
    public final float spacing;
    public final boolean bold;

    public TextStyle(String title, String subtitle, float width, int color, int style, float alpha, float radius, int padding, int ellipsize, float spacing, boolean bold) {
        this.title = title;
        this.subtitle = subtitle;
        this.width = width;
        this.color = color;
        this.style = style;
        this.alpha = alpha;
        this.radius = radius;
        this.padding = padding;
        this.ellipsize = ellipsize;
        this.spacing = spacing;
        this.bold = bold;
    }

    @Override
    public int hashCode() {
        // Width is added as a float before the int cast, so its fraction drops with the sum: a
        // combined 100 plus width 2.7 gives 102. A null title throws here.
        int h = (int) (HashUtils.combine(this.title.hashCode() * 31, 31, this.subtitle) + this.width) * 31;
        int i2 = (i.c(this.color) + h) * 31 + this.style;
        // Raw bits keep 0.0f and -0.0f apart, so they hash differently.
        long equivalentFloat = (long) Float.floatToRawIntBits(this.alpha);
        return (i2 * 31 + (int) (equivalentFloat ^ (equivalentFloat >>> 32))) * 31 + this.padding;
    }
}
