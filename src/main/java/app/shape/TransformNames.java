/*
 * Holds four short key names, in this fixed order, in one static e_2 built when the class loads.
 */
package app.shape;

public abstract class TransformNames {

  public static final androidx.recyclerview.widget.e_2 names = androidx.recyclerview.widget.e_2.y("nm", "ind", "ks", "hd");
}
