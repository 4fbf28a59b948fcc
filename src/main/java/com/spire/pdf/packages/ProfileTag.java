package com.spire.pdf.packages;

/**
 * An element tag of a colour profile (ICC.1, clause 10), such as lutAtoBType and lutBtoAType:
 * its data starts with the four-byte type signature, which the reader checks.
 */
public abstract class ProfileTag {

    /** The type signature read from the tag data, e.g. 'mAB ', 'mBA ', 'mft1', 'mft2'. */
    protected int magic;
}
