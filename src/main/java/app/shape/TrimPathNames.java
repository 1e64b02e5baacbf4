/*
 * Holds six short key names, in this fixed order, in one static e_2 built when the class loads.
 */
package app.shape;

public abstract class TrimPathNames {

  public static final androidx.recyclerview.widget.e_2 names = androidx.recyclerview.widget.e_2.y("s", "e", "o", "nm", "m", "hd");
}
