package com.spire.pdf.packages;

/**
 * The icon of a sound annotation (ISO 32000-1, 12.5.6.16, the Name entry); getValue gives the name
 * the entry holds. The default is Speaker.
 */
public enum SoundName {
    Speaker("Speaker"),
    Mic("Mic");

    /**
     * An alias, not a third constant: values() still lists only Speaker and Mic.
     */
    public static final SoundName DEFAULT = Speaker;

    private final String value;

    SoundName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
