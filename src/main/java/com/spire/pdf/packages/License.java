package com.spire.pdf.packages;

/**
 * The kind of a licence, as its licence file names it, and the kind a loaded licence is held
 * to (full, trial, expired, none).
 */
public enum License {
    PERPETUAL,
    STANDARD,
    TRIAL,
    SUBSCRIPTION,
    FULL,
    EXPIRED,
    DEFAULT,
    NONE
}
