/*
 * Holds the four annotation rules: bare http or https links, and words wrapped in *, ~ or ± for
 * bold, italic and underline.
 */
package app.ui.adapter2;

import java.util.List;

public abstract class AnnotationRules {
    /**
     * Each marker rule passes its marker as symbolToTrim so it is cut from the text. Links pass
     * null and keep all their characters.
     */
    public static final List RULES = kotlin.collections.CollectionsKt.listOf(new AnnotationText[] {
            new AnnotationText(1, 1, "https?://[^\\s]+", null, AnnotationSpanStyle.LINK_STYLE),
            new AnnotationText(2, 2, "\\*[^*\\s]+\\*", '*', AnnotationSpanStyle.BOLD_STYLE),
            new AnnotationText(3, 3, "\\~[^~\\s]+\\~", '~', AnnotationSpanStyle.ITALIC_STYLE),
            new AnnotationText(4, 4, "\\\u00b1[^\u00b1\\s]+\\\u00b1", '\u00b1', AnnotationSpanStyle.UNDERLINE_STYLE)
    });
}
