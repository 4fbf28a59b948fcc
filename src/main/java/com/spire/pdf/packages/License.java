package com.spire.pdf.packages;

/**
 * The kind of a licence, as its licence file names it.
 */
public enum License {
    PERPETUAL,
    STANDARD,
    TRIAL,
    SUBSCRIPTION
}
