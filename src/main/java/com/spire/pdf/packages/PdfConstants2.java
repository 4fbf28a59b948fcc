/*
 * Holds two shared AlgorithmId constants built from resource strings.
 */
package com.spire.pdf.packages;

/**
 * Contains constants.
 */
public interface PdfConstants2
{
    AlgorithmId defaultBreak = new AlgorithmId(ResourceStrings.decode(""));
    AlgorithmId defaultLabel = new AlgorithmId(ResourceStrings.getString(""));
}
