package com.spire.pdf.packages;

/**
 * Reads and writes of numbers in one byte order, as {@link BigEndianRandomAccessFile} gives them
 * (the first commit names it BinaryDataStream there, the name of the tree's stream class); the reads
 * and writes are declared by its base, {@link RandomAccessBase}, and nothing calls them through this type.
 */
public interface BinaryDataIO {
}
