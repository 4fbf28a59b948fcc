/*
 * Abstract cursor over characters: subclasses supply the current character, the position, the end
 * test and checks for a character or a range at a given position, while skipToEnd relies only on
 * current().
 */
package com.spire.pdf.packages;

public abstract class CharCursor
{
    public abstract char current();

    public abstract int position();

    public abstract boolean matches(final char ch, final int pos);

    public abstract boolean isAtEnd();

    public abstract boolean inRange(final char startChar, final char endChar, final int pos);

    // Spins until the current character is the '\0' terminator.
    public void skipToEnd() {
        CharCursor c = this;
        while (c.current() != '\0') {
            c = this;
        }
    }
}
