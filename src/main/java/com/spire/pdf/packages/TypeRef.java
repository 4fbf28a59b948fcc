package com.spire.pdf.packages;

/**
 * The keyword of a {@link ValueList3} (the value of ParameterProperty and Animations); its
 * callers name only the default one.
 */
public enum TypeRef {
    /**
     * This is the only constant, so every keyword is DEFAULT.
     */
    DEFAULT
}
