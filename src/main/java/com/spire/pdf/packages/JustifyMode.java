package com.spire.pdf.packages;

/**
 * How justified text is spread (the CSS text-justify property).
 */
public enum JustifyMode {
    /**
     * One constant per text-justify keyword, with hyphens written as underscores.
     */
    AUTO,
    NONE,
    INTER_WORD,
    INTER_IDEOGRAPH,
    INTER_CLUSTER,
    DISTRIBUTE,
    KASHIDA
}
