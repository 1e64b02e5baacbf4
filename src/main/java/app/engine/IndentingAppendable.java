/*
 * Wraps another Appendable and writes two spaces before the first character of each line,
 * including the very first one. The atLineStart flag carries across calls, so the indent for a
 * line is written lazily on the next write after a newline rather than right after it. For
 * example, appending "a\n" and then "b" produces "  a\n  b".
 */
package app.engine;

import java.io.IOException;

// Prefixes every line written to the wrapped appendable with two spaces.
public final class IndentingAppendable implements Appendable {
    /**
     * True when the next write must first emit the indent; it starts true so the first line is
     * indented too.
     */
    public boolean atLineStart;
    public final Appendable out;

    public IndentingAppendable(Appendable appendable) {
        this.atLineStart = true;
        this.out = appendable;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence) throws IOException {
        if (charSequence == null) {
            // A null sequence is treated as empty, so only a pending indent is written and the
            // flag becomes false.
            charSequence = "";
        }
        append(charSequence, 0, charSequence.length());
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(char c) throws IOException {
        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }
        // Set from the character just written, so a trailing newline defers the indent until
        // something else is appended.
        this.atLineStart = c == '\n';
        this.out.append(c);
        return this;
    }

    @Override // java.lang.Appendable
    public final Appendable append(CharSequence charSequence, int i, int i2) throws IOException {
        if (charSequence == null) {
            charSequence = "";
        }
        if (this.atLineStart) {
            this.atLineStart = false;
            this.out.append("  ");
        }
        // Whether the range ends in a newline decides if the next write starts a new line.
        this.atLineStart = charSequence.length() > 0 && charSequence.charAt(i2 - 1) == '\n';
        this.out.append(charSequence, i, i2);
        return this;
    }
}
