package com.spire.pdf.packages;

/**
 * CSS transform-style: whether children of a transformed box are flattened into its plane (flat)
 * or keep their own 3D position (preserve-3d), or the default when none is given.
 */
public enum TransformStyle {
    /**
     * DEFAULT is not a CSS keyword. It marks that no value was given.
     */
    DEFAULT, FLAT, PRESERVE_3D
}
