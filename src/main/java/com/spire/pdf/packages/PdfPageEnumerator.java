/*
 * Enumerates the pages of a PdfPageCollection with a cursor that starts before the first page.
 * hasNext advances the cursor and reports whether it is still in range, next returns the page at
 * the cursor, and reset moves it back before the start.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;
import com.spire.pdf.widget.PdfPageCollection;

public class PdfPageEnumerator implements IEnumerator {
    private PdfPageCollection collection;
    private int index = -1;

    @Override
    public void remove() {
    }

    public PdfPageEnumerator(PdfPageCollection collection) {
        if (collection == null) {
            throw new NullPointerException(GdiImageTypes.xorString(""));
        }

        this.collection = collection;
    }

    @Override
    public Object next() {
        if (index < 0 && index >= this.collection.getCount()) {
            throw new IllegalStateException(TextKeys2.decodeText(""));
        } else {
            return this.collection.get(index);
        }
    }

    @Override
    public void reset() {
        this.index = -1;
    }

    @Override
    public boolean hasNext() {
        // Because the cursor moves here, each next call must follow exactly one hasNext call; a
        // second hasNext in a row skips a page.
        this.index++;
        return this.index < this.collection.getCount();
    }
}
