package com.spire.pdf;

/**
 * How a document's cross-reference information is written: as a cross-reference table, or as a
 * cross-reference stream (ISO 32000-1, 7.5.4 and 7.5.8; streams need PDF 1.5).
 */
public enum PdfCrossReferenceType
{
  Cross_Reference_Table,
  Cross_Reference_Stream
}
