package com.spire.pdf.packages;

/**
 * The mask image an arbitrarily shaped region of interest is read from (area imaging); RegionSpec
 * only keeps it.
 */
public class ObjectReference2 {
}
