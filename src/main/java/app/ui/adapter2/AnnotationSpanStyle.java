package app.ui.adapter2;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Span factory: every invoke builds new span objects, so one shared style can annotate many
 * matches.
 */
public final class AnnotationSpanStyle extends z7.l_2 implements y7.a_2 {
    public final int styleKind;
    public static final AnnotationSpanStyle LINK_STYLE = new AnnotationSpanStyle(0, 0);
    public static final AnnotationSpanStyle BOLD_STYLE = new AnnotationSpanStyle(0, 1);
    public static final AnnotationSpanStyle ITALIC_STYLE = new AnnotationSpanStyle(0, 2);
    public static final AnnotationSpanStyle UNDERLINE_STYLE = new AnnotationSpanStyle(0, 3);

    public AnnotationSpanStyle(int arity, int styleKind) {
        super(arity);
        this.styleKind = styleKind;
    }

    @Override
    public Object invoke() {
        // 0 gives a click span plus blue text, 1 bold, 2 italic, and any other value underline.
        return switch (styleKind) {
            case 0 -> n7.l_2.s0(new AnnotationClickSpan(), new ForegroundColorSpan(Color.BLUE));
            case 1 -> c8.l_2.U(new StyleSpan(Typeface.BOLD));
            case 2 -> c8.l_2.U(new StyleSpan(Typeface.ITALIC));
            default -> c8.l_2.U(new UnderlineSpan());
        };
    }
}
