/*
 * Reads characters one at a time from the text of a TextSource, but only after openRange or
 * openDelimited has opened it; both ignore their bounds and restart at position 0. read returns
 * '\0' when the reader is unopened or exhausted, and reset closes it.
 */
package com.spire.pdf.packages;

public final class StringCharReader2 extends CharReader
{
    private String text;
    private boolean opened;
    private int position;
    
    public StringCharReader2(final TextSource icode) {
        if (icode == null) {
            throw new NullArgumentException(ParseErrorMessages.decode(""));
        }
        this.text = icode.getText();
        this.position = 0;
    }
    
    @Override
    public void reset() {
        this.opened = false;
        this.position = 0;
    }
    
    @Override
    public int available() {
        return this.opened ? (this.text.length() - this.position) : 0;
    }
    
    @Override
    public char read() {
        if (!this.opened) {
            return '\0';
        }
        if (this.position >= this.text.length()) {
            return '\0';
        }
        return this.text.charAt(this.position++);
    }
    
    @Override
    public boolean unread() {
        // Steps back even when the reader is closed, and fails only at position 0.
        if (this.position == 0) {
            return false;
        }
        --this.position;
        return true;
    }
    
    @Override
    public boolean openRange(final char start, final char end, final int fragmentSize) {
        return this.open(fragmentSize);
    }
    
    @Override
    public boolean openDelimited(final char delimiter, final int maxSize) {
        return this.open(maxSize);
    }
    
    private boolean open(final int maxSize) {
        // Reopening is refused while opened characters remain unread; a closed or fully read
        // reader may reopen.
        if (this.opened && this.available() != 0) {
            throw new ArgumentException2(XorStringDecoder.decodeString(""));
        }
        if (maxSize < 0) {
            throw new ArgumentOutOfRangeException2("");
        }
        this.opened = true;
        this.position = 0;
        // Reports whether there is anything to read, so empty text opens but returns false.
        return this.text.length() > 0;
    }
}
