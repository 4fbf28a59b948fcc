package com.spire.pdf.packages;

/**
 * The source a ColorMapper reads sample blocks from, as JPEG 2000 decoding passes them between
 * stages; the block read is written into a ColorOutput.
 */
public interface ColorInput
{
}
