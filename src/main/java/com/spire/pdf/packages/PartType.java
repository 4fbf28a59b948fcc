package com.spire.pdf.packages;

/**
 * Where a text element stands in the run it was cut from: its leading or its trailing part.
 */
public enum PartType {
    /**
     * LEADING is the part before the cut, and TRAILING the part after it.
     */
    LEADING,
    TRAILING
}
