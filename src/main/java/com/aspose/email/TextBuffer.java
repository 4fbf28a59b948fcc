/*
 * Collects written text in a TextBuilder up to a limit set by reset, and isClosed reports when the
 * length has reached that limit. Only writeChars trims its input to the room left; the other
 * writers append as given.
 */
package com.aspose.email;

import com.aspose.email.internal.text.TextBuilder;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.text.TextOutput;

class TextBuffer implements TextOutput, BoundedOutput {
    
    public TextBuffer() {
        buffer = new TextBuilder();
    }
    
    /**
     * Starts at 0, so a fresh buffer reports closed until reset sets a limit.
     */
    private int limit;
    
    private final TextBuilder buffer;
    
    public final void reset(int newLimit) {
        limit = newLimit;
        buffer.setLength(0);
    }
    
    @Override
    public String toString() {
        return buffer.toString();
    }
    
    @Override
    public final void writeChar(int characterCode) {
        if (UnicodeHelper.charCount(characterCode) == 1) {
            buffer.append((char)characterCode);
        }
        else {
            // Supplementary code point: the low surrogate is written only while there is room
            buffer.append(UnicodeHelper.getHighSurrogate(characterCode));
            // The high surrogate is always appended, so a character that meets the limit can leave
            // half a surrogate pair in the buffer.
            if (!isClosed()) {
                buffer.append(UnicodeHelper.getLowSurrogate(characterCode));
            }
        }
    }
    
    @Override
    public final void writeString(String s) {
        // Appends the whole string without checking the limit, so the length can pass it.
        buffer.append(s);
    }
    
    @Override
    public final void writeChars(char[] buf, int begin, int len) {
        // Example: with a limit of 10 and 7 characters held, a request for 5 appends only 3.
        len = IntMath.min(len, limit - buffer.length());
        buffer.append(buf, begin, len);
    }
    
    @Override
    public final boolean isClosed() {
        return buffer.length() >= limit;
    }
}
