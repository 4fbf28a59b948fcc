package com.spire.pdf.packages;

/**
 * Whether table cell borders are shared or kept apart (CSS border-collapse).
 */
public enum BorderCollapse {
    COLLAPSE, SEPARATE
}
