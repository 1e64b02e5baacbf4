/*
 * Builds fresh span objects for each annotation kind as a no-argument Kotlin function.
 * AnnotationText calls invoke once per match, so matches never share span instances.
 */
package app.ui.adapter2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

public final class AnnotationSpanStyle extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    /**
     * Selects the spans: 0 is link, 1 is bold, 2 is italic, and any other value is underline.
     */
    public final int styleKind;
    public static final AnnotationSpanStyle LINK_STYLE = new AnnotationSpanStyle(0, 0);
    public static final AnnotationSpanStyle BOLD_STYLE = new AnnotationSpanStyle(0, 1);
    public static final AnnotationSpanStyle ITALIC_STYLE = new AnnotationSpanStyle(0, 2);
    public static final AnnotationSpanStyle UNDERLINE_STYLE = new AnnotationSpanStyle(0, 3);

    /**
     * The arity passed to Lambda is 0 for each constant, matching Function0.
     */
    public AnnotationSpanStyle(int arity, int styleKind) {
        super(arity);
        this.styleKind = styleKind;
    }

    @Override
    public Object invoke() {
        return switch (styleKind) {
            // A link gets two spans: one that opens its text when clicked, and blue text colour.
            case 0 -> kotlin.collections.CollectionsKt.listOf(new AnnotationClickSpan(), new ForegroundColorSpan(Color.BLUE));
            case 1 -> kotlin.collections.CollectionsKt.listOf(new StyleSpan(Typeface.BOLD));
            case 2 -> kotlin.collections.CollectionsKt.listOf(new StyleSpan(Typeface.ITALIC));
            default -> kotlin.collections.CollectionsKt.listOf(new UnderlineSpan());
        };
    }
}
