package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A table keyed by character positions of the document text (a PLC of character or paragraph
 * properties). It registers with the text's EncodedTextRuns, which shifts these positions when
 * text is inserted.
 */
public interface PlcSource {
    /** The character positions, ascending (Long values); the list itself, not a copy. */
    ArrayList getPositions();
}
