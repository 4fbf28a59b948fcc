package com.spire.pdf.packages;

/**
 * The icon of a sound annotation (ISO 32000-1, 12.5.6.16, the Name entry): a speaker (the default)
 * or a microphone.
 */
public enum SoundIcon {
    /**
     * Writes Speaker; ALTERNATE writes Mic. getName gives the exact name.
     */
    DEFAULT("Speaker"),
    ALTERNATE("Mic");

    private final String name;

    SoundIcon(String name) {
        this.name = name;
    }

    /** The name the Name entry holds. */
    public String getName() {
        return name;
    }
}
