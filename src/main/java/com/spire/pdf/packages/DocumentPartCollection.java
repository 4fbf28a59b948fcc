package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/**
 * The linked resources of an alternate view (PdfFileStream), disposed with it.
 */
public class DocumentPartCollection extends List<PdfString3> {
}
