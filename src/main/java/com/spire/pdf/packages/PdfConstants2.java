package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.Break;

/**
 * Contains constants.
 */
public interface PdfConstants2
{
    AlgorithmId defaultBreak = new AlgorithmId(ResourceStrings.decode(""));
    AlgorithmId defaultLabel = new AlgorithmId(ResourceStrings.getString(""));
}
