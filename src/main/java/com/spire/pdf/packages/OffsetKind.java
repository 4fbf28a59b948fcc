package com.spire.pdf.packages;

/**
 * The kind of a {@link LabelledOffset}, as its constructor takes it and getKind gives it back.
 * No caller names a kind yet, so the kinds are not listed.
 */
public enum OffsetKind {
}
