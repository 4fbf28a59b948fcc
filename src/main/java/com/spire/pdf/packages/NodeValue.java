package com.spire.pdf.packages;

/**
 * The keyword a node-value style property holds ({@link NodeValueArray}, {@link NodeValueTag}); the
 * constants are those the properties name as their initial values.
 */
public enum NodeValue {
    /**
     * The initial values the node-value properties name.
     */
    DEFAULT, EMPTY_NODE
}
