/*
 * Immutable pair of a label resource id and label text; null text throws at construction.
 */
package app.ui.adapter2;

import kotlin.jvm.internal.Intrinsics;

public final class LabelItem {
    public final int labelRes;
    public final String labelText;

    public LabelItem(int labelRes, String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.labelRes = labelRes;
        this.labelText = text;
    }
}
