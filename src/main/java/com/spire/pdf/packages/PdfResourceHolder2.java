package com.spire.pdf.packages;

/**
 * A PDF resource held by a {@link StringDecoder}.
 */
public class PdfResourceHolder2 {
}
