/*
 * Reads a sequence of objects from a DataSource, holding one object of lookahead in pending. The
 * constructor consumes the first object as the context integer. Each read method then uses pending
 * if it is set, or otherwise opens the next object. It either consumes that object or, when the
 * type does not match, leaves it for the next call. Callers must request parts in the order they
 * appear, using the methods that can return null for optional ones.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfObjectParser3 {
    private DataSource source;
    private Asn1Integer context;
    /**
     * Set by readHeader and never cleared, so readNext tries for a header only on its first call,
     * unless readHeader was called earlier.
     */
    private boolean peeked;
    private PropertyHolder2 pending;

    public PdfObjectParser3(DataSource source) throws IOException {
        this.source = source;

        context = Asn1Integer.fromObject(source.open());
    }

    public Asn1Integer getContext() { return context; }

    public Openable readNext() throws IOException {
        if (!peeked)
        {
            readHeader();
        }

        if (pending == null)
        {
            pending = source.open();
        }

        Openable result = (Openable) pending;
        pending = null;

        return result;
    }

    /**
     * A header is recognised only in an IndirectObject whose size is 0, and it is resolved and
     * consumed. Anything else stays in pending and null is returned, so an absent header consumes
     * nothing.
     */
    public PdfItemPair readHeader() throws IOException {
        peeked = true;

        if (pending == null)
        {
            pending = source.open();
        }

        if (pending instanceof IndirectObject
                && ((IndirectObject)pending).size() == 0)
        {
            DataSource dn = (DataSource) ((IndirectObject)pending).resolve(16,
                    false);

            pending = null;

            return PdfItemPair.fromObject(dn.getResources());
        }

        return null;
    }

    /**
     * Consumes the next object unconditionally and converts its resources with
     * Asn1OctetString.getInstance.
     */
    public Asn1OctetString readString() throws IOException {
        if (pending == null)    {
            pending = source.open();
        }

        PropertyHolder2 obj = pending;
        pending = null;

        return Asn1OctetString.getInstance(obj.getResources());
    }

    /**
     * Returns null only when no object is pending after opening the next one. Otherwise the object
     * is consumed and cast to DataSource.
     */
    public ObjectStreamHolder readDictionary() throws IOException {
        if (pending == null)    {
            pending = source.open();
        }

        if (pending != null) {
            DataSource obj = (DataSource)pending;
            pending = null;
            return new ObjectStreamHolder(obj);
        }

        return null;
    }

    public ObjectStreamHolder readDictionaryOrNull() throws IOException {
        return readDictionary();
    }

    public Openable readStream() throws IOException {
        if (pending == null)    {
            pending = source.open();
        }

        // Only an IndirectObject is taken as a stream. Any other object stays pending and null is
        // returned.
        if (pending instanceof IndirectObject)  {
            PropertyHolder2 obj = pending;
            pending = null;

            return (Openable)(((IndirectObject)obj).resolve(17, false));
        }

        return null;
    }

    public Openable readStreamOrNull() throws IOException {
        if (pending == null)    {
            pending = source.open();
        }

        // Unlike readStream, any non-null object is consumed and cast to IndirectObject.
        if (pending != null)    {
            PropertyHolder2 obj = pending;
            pending = null;

            return (Openable)(((IndirectObject)obj).resolve(17, false));
        }

        return null;
    }

    public AlgorithmId2 readArray() throws IOException {
        if (pending == null) {
            pending = source.open();
        }

        // Only an IndirectObject is read, passing false as the explicit flag to fromTagged.
        // Otherwise pending is kept and null is returned.
        if (pending instanceof IndirectObject)
        {
            AlgorithmId2 algoId = AlgorithmId2.fromTagged(
                    (PdfValueBase)pending.getResources(), false);

            pending = null;

            return algoId;
        }

        return null;
    }

    public AlgorithmId2 readAlgorithm() throws IOException {
        if (pending == null)    {
            pending = source.open();
        }

        if (pending != null) {
            DataSource dn = (DataSource)pending;
            pending = null;

            AlgorithmId2 algI = AlgorithmId2.fromObject(
                    dn.getResources());

            return algI;
        }

        return null;
    }

}
