/*
 * Reads a trailer sequence from a DataSource. The integer header comes first, followed by optional
 * encryption, cross-reference and information elements, each recognised by its type. The catalog
 * is fetched later, on demand. The constructor consumes the leading elements in a fixed order, and
 * toObject writes them back in that order with the catalog last.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfTrailer {

    public Asn1OctetStringParser getInfoRef() {
        return infoRef;
    }

    public NameObject2 getEncryption() {
        return encryption;
    }

    private DataSource input;
    private Asn1Integer header;
    private OptionalSequence catalog;
    private SignerInfo2 xrefTable;
    private Asn1OctetStringParser infoRef;
    private NameObject2 encryption;

    private PdfTrailer(DataSource source) throws IOException {
        PropertyHolder2 current;
        input = source;

        // The header is always read first
        header = Asn1Integer.getInstance(source.open());

        // Encryption element might be present
        if ((current = source.open()) instanceof NameObject2) {
            encryption = NameObject2.getInstance(current);
            // A matching optional element advances the source, so the next type check sees the
            // element that follows it.
            current = source.open();
        }

        // Cross-reference element might be present
        if (current instanceof SignerInfo2 || current instanceof DataSource) {
            // This slot accepts either a SignerInfo2 or a nested DataSource; both are converted
            // through their resources.
            xrefTable = SignerInfo2.getInstance(current.getResources());
            current = source.open();
        }

        // Information element might be present
        if (current instanceof Asn1OctetStringParser) {
            infoRef = (Asn1OctetStringParser) current;
        }
    }

    public SignerInfo2 getXrefTable() {
        return xrefTable;
    }

    public OptionalSequence getCatalog() throws IOException {
        // The catalog is read from the source on the first call only and then cached, so this must
        // run after construction has consumed the leading elements.
        if (catalog == null) {
            catalog = OptionalSequence.getInstance(this.input.open().getResources());
        }
        return catalog;
    }

    public AsnPrimitive toObject() {
        ElementList vec;
        (vec = new ElementList()).add(header);
        if (encryption != null) vec.add(encryption);
        if (xrefTable != null) vec.add(xrefTable);
        if (infoRef != null) vec.add(infoRef);
        vec.add(catalog);
        return new EncodedArray(vec);
    }

    //读取数据
    public static PdfTrailer fromObject(Object source) throws IOException {
        // A PdfArray7 is walked through its iterator and a DataSource is used directly. Any other
        // input, including null, gives null.
        if (source instanceof PdfArray7) {
            return new PdfTrailer(((PdfArray7) source).newIterator());
        } else if (source instanceof DataSource) {
            return new PdfTrailer((DataSource) source);
        }
        return null;
    }
}
