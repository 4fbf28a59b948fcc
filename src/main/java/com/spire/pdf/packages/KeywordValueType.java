package com.spire.pdf.packages;

/**
 * The keywords a {@link NullableReference} value may name instead of a length, kept by their
 * number. Its callers name no keyword, so none is listed here.
 */
public enum KeywordValueType {
}
