package com.spire.pdf.packages;

/**
 * A value that covers a range: the common base of the sequences that give their range with their
 * values (Dataset) or their content (ContentProvider).
 */
public interface Sequence
{
}
