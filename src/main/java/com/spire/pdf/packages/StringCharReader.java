package com.spire.pdf.packages;

public final class StringCharReader extends NameLookup {
    private String text;
    private boolean open;
    private int position;

    public StringCharReader(UnicodeString value) {
        if (value == null) {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }
        this.text = value.getValue();
        this.position = 0;
    }

    @Override
    public char read() {
        if (!this.open) {
            return '\u0000';
        }
        if (this.position >= this.text.length()) {
            return '\u0000';
        }
        int i = this.position;
        this.position = i + 1;
        return this.text.charAt(i);
    }

    @Override
    public void close() {
        this.open = false;
        this.position = 0;
    }

    @Override
    public boolean begin(byte[] buffer, int count) {
        if (buffer == null) {
            throw new NullArgumentException(ArgumentMessages.unscramble(""));
        }
        if (this.open && available() != 0) {
            throw new ArgumentException2(ResourceStrings.decode(""));
        }
        if (count < 0 || buffer.length < count) {
            throw new ArgumentOutOfRangeException2("");
        }
        this.open = true;
        this.position = 0;
        if (this.text.length() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean unread() {
        if (this.position == 0) {
            return false;
        }
        this.position--;
        return true;
    }

    @Override
    public int available() {
        if (this.open) {
            return this.text.length() - this.position;
        }
        return 0;
    }
}
