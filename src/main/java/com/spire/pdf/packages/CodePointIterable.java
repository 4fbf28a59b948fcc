/*
 * Walks a string one Unicode code point at a time; each iterator keeps its own char index into the
 * shared text.
 */
package com.spire.pdf.packages;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The Unicode code points of a string, in order (a surrogate pair gives one code point).
 */
public class CodePointIterable implements Iterable<Integer> {
    private final String text;

    public CodePointIterable(String text) {
        // A null string is treated as empty, so iterating it yields nothing instead of failing.
        this.text = text == null ? "" : text;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new Iterator<Integer>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < text.length();
            }

            @Override
            public Integer next() {
                if (index >= text.length()) {
                    throw new NoSuchElementException();
                }
                int codePoint = text.codePointAt(index);
                // Moves ahead one or two chars. For a letter followed by the surrogate pair of
                // U+1F600, the first call returns the letter, and the second returns 0x1F600 and
                // skips both surrogates. An unpaired surrogate is returned as itself and moves
                // ahead one char.
                index += Character.charCount(codePoint);
                return codePoint;
            }
        };
    }
}
