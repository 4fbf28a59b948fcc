package com.spire.pdf.packages;

/**
 * A TIFF decoding engine that wants all the fields of its image directory: the reader hands them
 * over once it has made the engine.
 */
public interface TagCollector {
    void collect(TiffEntry[] fields);
}
