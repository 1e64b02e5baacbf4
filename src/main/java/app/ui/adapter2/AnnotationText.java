/*
 * Turns marked-up text into styled text for one rule: every regex match gets the spans from the
 * span factory, and when a marker character is set, the markers around each match are first cut
 * from the text. annotate finds all matches in the original text and then walks them in order. It
 * rebuilds the text without the markers and keeps running counts of removed characters, so each
 * original match range can be mapped onto the shortened text. AnnotationRules builds the
 * instances; equals, hashCode and toString cover all five fields.
 */
package app.ui.adapter2;

import kotlin.jvm.internal.Intrinsics;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import java.util.List;

public final class AnnotationText {
    public final int id;

    public final int priority;

    public final String pattern;

    /**
     * A null marker leaves the matched text as it is, as for links.
     */
    public final Character symbolToTrim;

    /**
     * Called once per match. Its result is cast to a List of spans, and null or an empty list adds
     * no span.
     */
    public final kotlin.jvm.functions.Function0 span;

    public AnnotationText(int id, int priority, String pattern, Character symbolToTrim, kotlin.jvm.functions.Function0 span) {
        this.id = id;
        this.priority = priority;
        this.pattern = pattern;
        this.symbolToTrim = symbolToTrim;
        this.span = span;
    }

    public final Spannable annotate(CharSequence text) {

        Intrinsics.checkNotNullParameter(text, "text");
        // With no trimming, spans go straight onto a Spannable input. Once a match is trimmed,
        // spannableText becomes a new builder and the input is left untouched.
        Spannable spannableText = text instanceof Spannable ?
                (Spannable) text : SpannableString.valueOf(text);

        var regex = new kotlin.text.Regex(this.pattern);
        int startIndex = 0;

        if (text.length() < 0) {
            throw new IndexOutOfBoundsException("Start index out of bounds: " + startIndex + ", input length: " + text.length());
        }
        // Match ranges index the original text, not spannableText, which shrinks as markers are
        // cut.
        var extSequence = regex.findAll(text, startIndex);

        var matchResultsSequence = extSequence.iterator();

        // Keep track of how much text has been removed
        int removedLeadingText = 0;
        // Only the sum of the two counters is used, as the number of characters cut before the
        // current match.
        int removedTrailingText = 0;
        while (matchResultsSequence.hasNext()) {

            // These hold the markers cut from the current match's start and end. Both stay 0 when
            // symbolToTrim is null.
            var canShift = 0;
            var canShiftTrail = 0;
            kotlin.text.MatchResult matchResult = matchResultsSequence.next();

            if (this.symbolToTrim != null) {
                String result = matchResult.getValue();

                char[] arr = new char[] {this.symbolToTrim};

                String prefix = null;
                int length = result.length();
                int index = 0;
                // Drops leading markers; a match made only of markers leaves prefix empty.
                while (true) {
                    if (index < length) {
                        char c = result.charAt(index);
                        if (!kotlin.collections.ArraysKt.contains(arr, c)) {
                            prefix = result.subSequence(index, result.length()).toString();
                            break;
                        }
                        index++;
                    } else {
                        prefix = "";
                        break;
                    }
                }

                char[] arr2 = new char[] {this.symbolToTrim};

                CharSequence trimmed = "";
                // Drops trailing markers from prefix, leaving trimmed empty if nothing else
                // remains.
                int i = prefix.length() - 1;
                if (i >= 0) {
                    while (true) {
                        char c = prefix.charAt(i);
                        if (!kotlin.collections.ArraysKt.contains(arr2, c)) {
                            trimmed = prefix.subSequence(0, i + 1);
                            break;
                        }
                        if (i == 0) break;
                        i--;
                    }
                }
                String trimmedString = trimmed.toString();

                var fullString =  matchResult.getValue();
                // Example: match "*b*" gives prefix "b*" and trimmed "b", so canShift and
                // canShiftTrail are both 1.
                canShift = fullString.length() - prefix.length();
                canShiftTrail = prefix.length() - trimmedString.length();

                // Example: "a *b* c" with match range 2..4 and nothing removed yet gives before "a
                // ", after "b" and afterAll " c", which builds "a b c". A second match "*c*" at
                // 6..8 in "a *b* *c*" is shifted left by the 2 characters already removed.
                CharSequence before = spannableText.subSequence(0, matchResult.getRange().getFirst() - removedLeadingText - removedTrailingText);
                CharSequence after = spannableText.subSequence(matchResult.getRange().getFirst() + canShift - removedLeadingText - removedTrailingText, matchResult.getRange().getLast() - canShiftTrail - removedLeadingText - removedTrailingText + 1);
                CharSequence afterAll = spannableText.subSequence(matchResult.getRange().getLast() + canShiftTrail - removedLeadingText - removedTrailingText, spannableText.length());

                spannableText = new SpannableStringBuilder().append(before).append(after).append(afterAll);



                removedLeadingText += canShift;
                removedTrailingText += canShiftTrail;
            }


            // Retrieve and apply the spans for the match
            List<Object> spans = this.span != null ? (List<Object>) this.span.invoke() : null;
            if (spans != null && !spans.isEmpty()) {
                for (Object span : spans) {
                    System.out.println(spannableText.charAt(matchResult.getRange().getFirst() - removedLeadingText - removedTrailingText + canShift + canShiftTrail) + ": " + (matchResult.getRange().getFirst() - removedLeadingText) + "," + matchResult.getRange().getFirst());
                    System.out.println(spannableText.charAt(matchResult.getRange().getLast() - removedLeadingText - removedTrailingText) + ": " + (matchResult.getRange().getLast() - removedLeadingText - removedTrailingText) + "," + matchResult.getRange().getLast());
                    // The current match's own cuts are already in the counters, so adding them
                    // back gives its start in the new text. For "a *b* c" the span runs from index
                    // 2 to 3, covering "b".
                    spannableText.setSpan(span, matchResult.getRange().getFirst() - removedLeadingText - removedTrailingText + canShift + canShiftTrail, matchResult.getRange().getLast() + 1 - removedLeadingText - removedTrailingText, 17 /* SPAN_INCLUSIVE_EXCLUSIVE */);
                }
            }
        }
        return spannableText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AnnotationText)) return false;
        AnnotationText that = (AnnotationText) other;
        if (this.id != that.id) return false;
        if (this.priority != that.priority) return false;
        if (!Intrinsics.areEqual(this.pattern, that.pattern)) return false;
        if (!Intrinsics.areEqual(this.symbolToTrim, that.symbolToTrim)) return false;
        if (!Intrinsics.areEqual(this.span, that.span)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // pattern must be non-null here, while a null symbolToTrim or span hashes as 0.
        int result = this.id;
        result = result * 31 + this.priority;
        result = result * 31 + this.pattern.hashCode();
        var symbol = this.symbolToTrim;
        result = result * 31 + (symbol != null ? symbol.hashCode() : 0);
        result = result * 31 + (this.span != null ? this.span.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AnnotationText(id=" + this.id + ", priority=" + this.priority + ", pattern=" + this.pattern + ", symbolToTrim=" + this.symbolToTrim + ", span=" + this.span + ")";
    }
}
