package com.spire.pdf.packages;

/**
 * The keywords "code" and "none" of the code-mode hint; the default is the first.
 */
public enum CodeMode {
    CODE,
    NONE;

    public static final CodeMode DEFAULT = CODE;
}
