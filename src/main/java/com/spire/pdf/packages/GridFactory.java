package com.spire.pdf.packages;

/** Allocates the rows of a {@link GridBuffer}: a given number of rows, each of a given width. */
public interface GridFactory<T> {
    /** A new array of height rows of width elements each. */
    T[][] createGrid(int width, int height);
}
