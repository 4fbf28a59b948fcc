/*
 * Holds a string whose surrogates are checked in the constructor. Each high surrogate (D800–DBFF)
 * must be followed at once by a low one (DC00–DFFF), and each low surrogate must follow a high
 * one; any other string throws ArgumentException2. Equality and hashing use the held string, and
 * getEncoding returns a new StringCharReader on each call.
 */
package com.spire.pdf.packages;

@AnnotationMarker
public final class UnicodeString extends TextEncodings {
    private String value;

    public UnicodeString() {
        this("");
    }

    public UnicodeString(String value) {
        if(value == null)
            throw new NullArgumentException();
        // This flag is set while a high surrogate still waits for its low half.
        boolean previousWasHigh = false;
        boolean isMalformed = false;
        for(int i = 0; i < value.length(); ++i) {
            if(value.charAt(i) >= 0xD800 && value.charAt(i) <= 0xDFFF) {
                if(value.charAt(i) >= 0xD800 && value.charAt(i) <= 0xDBFF) {
                    // Two high surrogates in a row are malformed.
                    if(previousWasHigh) {
                        isMalformed = true;
                        break;
                    }
                    previousWasHigh = true;
                }
                else {
                    if(!previousWasHigh) {
                        isMalformed = true;
                        break;
                    }
                    previousWasHigh = false;
                }
            }
            else {
                if(previousWasHigh)
                {
                    isMalformed = true;
                    break;
                }
            }
        }
        // A trailing high surrogate without its low half is malformed too
        if(isMalformed || previousWasHigh)
            throw new ArgumentException2(StringUnscrambler3.unscramble(""));
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int getLength() {
        return value.length();
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        // Null or any other type gives false; two instances are equal when their held strings are
        // equal.
        UnicodeString str = (obj instanceof UnicodeString) ? (UnicodeString)obj : null;
        return (str == null) ? false : StringHelper.sameOrEqual(value, str.value);
    }

    @Override
    public NameLookup getEncoding() {
        return new StringCharReader(this);

    }
}
