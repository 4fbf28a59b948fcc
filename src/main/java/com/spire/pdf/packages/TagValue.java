package com.spire.pdf.packages;

/**
 * The keyword the tagged style property {@link TaggedOperatorList} holds; its initial value is empty.
 * (Tag is a different thing: an ASN.1 tag.)
 */
public enum TagValue {
    /**
     * This is the only constant, and the property starts out holding it.
     */
    EMPTY
}
