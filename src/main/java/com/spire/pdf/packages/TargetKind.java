package com.spire.pdf.packages;

/**
 * The target kind that GraphicsStateParser2 reports among its attributes; DEFAULT while the
 * properties it reads set none.
 */
public enum TargetKind {
    /**
     * The only kind, so every report gives it.
     */
    DEFAULT
}
