package com.spire.pdf.packages;

/**
 * The keys under which type defaults are kept.
 */
public enum DefaultKeys {
    /**
     * Reordering these constants changes their ordinal values and the order values() gives.
     */
    KEY_ALPHA, KEY_BETA, KEY_GAMMA, KEY_DELTA
}
