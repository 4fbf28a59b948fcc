/*
 * Maps a two-dimensional array of shorts to another one.
 */
package com.spire.pdf.packages;

public interface Transform2 {
    short[][] transform(short[][] in);
}
