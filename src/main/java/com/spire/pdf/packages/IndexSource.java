package com.spire.pdf.packages;

/**
 * A spec whose named items are numbered in order (a record or a list item); each named item keeps
 * the source it was numbered in.
 */
public interface IndexSource {
}
