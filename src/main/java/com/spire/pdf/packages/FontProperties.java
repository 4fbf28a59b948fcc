package com.spire.pdf.packages;

/**
 * A font a text run names for one script (Latin, East Asian, complex script or symbol): its
 * typeface and the panose, pitch-and-family and character set hints that go with it. The setter
 * names are the reader's; each says which attribute it takes.
 */
public class FontProperties {
    /**
     * Written only by setSize; nothing here reads it back.
     */
    private int charset;

    private String panose;

    /**
     * Written only by setWeight; nothing here reads it back.
     */
    private int pitchFamily;

    /**
     * Five accessors share this one field: setStyle, setFilterValue and put write it;
     * getFilterValue and getValue read it.
     */
    private String typeface;

    /** Sets the character set (charset). */
    public void setSize(int value) {
        this.charset = value;
    }

    /** Sets the panose classification, as hex digits (panose). */
    public void setName(String value) {
        this.panose = value;
    }

    /** Sets the pitch and family (pitchFamily). */
    public void setWeight(int value) {
        this.pitchFamily = value;
    }

    /** Sets the typeface name (typeface). */
    public void setStyle(String value) {
        this.typeface = value;
    }

    /** The typeface name (typeface). */
    public String getFilterValue() {
        return this.typeface;
    }

    /** Sets the typeface name (typeface). */
    public void setFilterValue(String value) {
        this.typeface = value;
    }

    /** The typeface name (typeface). */
    public String getValue() {
        return this.typeface;
    }

    /** Sets the typeface name (typeface). */
    public void put(String value) {
        this.typeface = value;
    }
}
