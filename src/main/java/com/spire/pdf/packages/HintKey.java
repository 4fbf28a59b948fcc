package com.spire.pdf.packages;

import java.awt.RenderingHints;

/**
 * A rendering hint key of this library, told apart by its number and named by its description.
 */
public class HintKey extends RenderingHints.Key {
    private final String description;

    public HintKey(int key, String description) {
        // RenderingHints.Key throws if a second key of the same subclass is built with the same
        // number.
        super(key);
        this.description = description;
    }

    /** Any value may be stored under these keys; the readers check what they find. */
    @Override
    public boolean isCompatibleValue(Object value) {
        return value != null;
    }

    @Override
    public String toString() {
        return description;
    }
}
