package com.spire.pdf.packages;

/**
 * The font hint that FormFieldInfo reports beside the run's fonts; NONE while no hint is set.
 */
public enum FieldFlags2 {
    /**
     * The only constant, so every hint reported is NONE.
     */
    NONE
}
