/*
 * Two shared one-argument functions over a CompoundButton: IS_CHECKED returns its checked state as
 * a Boolean, and TAG_INT returns its tag as an Integer. The constructor's second argument picks
 * the branch that invoke runs.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.CompoundButton;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckedTagMapper extends Lambda implements Function1 {
    public static final CheckedTagMapper IS_CHECKED = new CheckedTagMapper(1, 0);
    public static final CheckedTagMapper TAG_INT = new CheckedTagMapper(1, 1);

    public final int variant;

    /**
     * i is the arity given to Lambda; any i2 other than 0 takes the tag branch.
     */
    public CheckedTagMapper(int i, int i2) {
        super(i);
        this.variant = i2;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0: {
                CompoundButton p02 = (CompoundButton) p0;
                Intrinsics.checkNotNullParameter(p02, "it");
                return Boolean.valueOf(p02.isChecked());
            }
            default: {
                // Reads the button's tag as an int, -1 when missing or not a number
                View view = (CompoundButton) p0;
                Intrinsics.checkNotNullParameter(view, "c");
                Object tag = view.getTag();
                String str;
                Integer parsed;
                int intValue;
                // Example: tag "12" gives 12, an Integer tag 7 gives 7 through toString, and tag
                // "abc" gives -1; a tag of -1 cannot be told apart from a missing one.
                if (tag != null && (str = tag.toString()) != null && (parsed = StringsKt.toIntOrNull(str)) != null) {
                    intValue = parsed;
                } else {
                    intValue = -1;
                }
                return Integer.valueOf(intValue);
            }
        }
    }
}
