package com.spire.pdf.packages;

/**
 * A computed animation value, kept as the CSS text it was written in.
 */
public class AnimationValue {
    private final String text;

    public AnimationValue(String text) {
        this.text = text;
    }

    /**
     * Gives back the held text unchanged, so writing returns what was read.
     */
    @Override
    public String toString() {
        return this.text;
    }
}
