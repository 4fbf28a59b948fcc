/*
 * Base for color spaces that act as PDF wrappers. Each instance holds one PDF object, set through
 * setKey and returned by both getKey and getElement, so subclasses publish their built PDF form
 * through that single field. The static lock lets subclasses serialize lookups and key updates
 * across all instances.
 */
package com.spire.pdf.colorspace;

import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ColorSpaceHandle;
import com.spire.pdf.packages.ErrorMessagesD;
import com.spire.pdf.packages.InternalApi;
import com.spire.pdf.packages.Orderable;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObject2;

public abstract class PdfColorSpaces implements IPdfWrapper, Orderable {
    /**
     * One monitor is shared by every instance and subclass, so code synchronized on it runs one
     * thread at a time.
     */
    public static Object lock = new Object();
    public ColorSpaceHandle handle = null;
    private PdfArray entries;

    @Override
    @InternalApi
    @Deprecated
    public void setKey(PdfObject2 value) {
        // A null key is rejected, so after a successful call the held object is non-null.
        if (value == null) {
            throw new NullPointerException(ErrorMessagesD.decodeString(""));
        } else {
            internals = value;
        }
    }

    @Override
    @InternalApi
    @Deprecated
    public boolean matches(Orderable key) {
        // Answers false for any key, including this instance itself.
        return false;
    }

    private PdfObject2 internals;

    @Override
    @InternalApi
    @Deprecated
    public PdfObject2 getKey() {
        return internals;
    }

    @Override
    @InternalApi
    @Deprecated
    public PdfObject2 getElement() {
        return internals;
    }

    private PdfDictionary dictionary = new PdfDictionary();

    public PdfColorSpaces() {
        entries = new PdfArray();
    }
}
