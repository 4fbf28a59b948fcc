package com.spire.pdf.packages;

/**
 * An entry of the code table that an {@link ItemHolder} keeps.
 */
public interface CodeEntry
{
}
