/*
 * Reads objects from a DataSource through a one-slot lookahead. Each read method takes the pending
 * object if one is held, otherwise opens the next one, then clears the slot. The constructor
 * consumes the first object as the xref value. The first readOpenable call runs readHeader, which
 * either unwraps a zero-size indirect object into its resources or leaves the object pending for
 * the next read.
 */
package com.spire.pdf.packages;

import java.io.IOException;

/**
 * reads objects from a data source one at a time, keeping one object pending
 */
public class LazyObjectReader {
    private Asn1Integer xref;
    private DataSource source;
    private PropertyHolder2 pending;
    private boolean initialized;

    public Openable readOpenable() throws IOException {
        if (!initialized)
            readHeader();
        // When readHeader left a non-header object pending, that object is returned here instead
        // of being skipped.
        if (pending == null)
            pending = source.open();
        Openable tmp = (Openable) pending;
        pending = null;
        return tmp;
    }

    public Asn1Integer getXref() {
        return xref;
    }


    public ObjectReader4 readStream() throws IOException {
        if (pending == null)
            pending = source.open();
        // A null from source.open() is passed back as null, meaning nothing more was read.
        if (pending != null) {
            DataSource s = (DataSource) pending;
            pending = null;
            return new ObjectReader4(s);
        }
        return null;
    }

    public LazyObjectReader(DataSource source) throws IOException {
        this.source = source;
        // read and parse the xref table
        xref = Asn1Integer.getInstance(source.open());
    }

    public Openable readObject() throws IOException {
        if (pending == null)
            pending = source.open();
        if (pending != null) {
            PropertyHolder2 p = pending;
            pending = null;
            return (Openable) ((IndirectObject) p).resolve(17, false);
        }
        return null;
    }

    public PdfItemPair readHeader() throws IOException {
        initialized = true;
        if (pending == null)
            pending = source.open();
        // Only an indirect object whose size is zero is treated as the header; anything else stays
        // in pending.
        if (pending instanceof IndirectObject &&
                ((IndirectObject) pending).size() == 0)
        {
            IndirectObject tmp = (IndirectObject) pending;
            DataSource s = (DataSource) tmp.resolve(16, false);
            pending = null;
            return PdfItemPair.fromObject(s.getResources());
        }
        return null;
    }
}
