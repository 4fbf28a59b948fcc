package com.spire.pdf.packages;

/**
 * The keyword the tagged-value style property {@link TaggedValueList} holds; its initial value is
 * default.
 */
public enum TaggedValue {
    /**
     * The only keyword, and so also the initial value.
     */
    DEFAULT
}
