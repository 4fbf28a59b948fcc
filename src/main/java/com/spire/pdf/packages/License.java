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
    NONE;

    /** This kind as a flag: one bit a kind, so that a set of kinds can be tested with a mask. */
    public int getFlags() {
        // For example, TRIAL gives 1 << 2 = 4. Reordering the constants changes every flag.
        return 1 << ordinal();
    }

    /** Whether a kind is held: always, for a kind (the nullable kind's HasValue, as LicenseFile reads it). */
    public boolean isValid() {
        return true;
    }
}
