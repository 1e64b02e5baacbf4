/*
 * Single-method callback taking two ints and a boolean.
 */
package app.ui.adapter2;

public interface SelectionListener {
    void onSelectionChanged(int i, int i2, boolean z);
}
