package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A table of X.509 extensions (RFC 5280 4.1): each extension's OID with its criticality and value,
 * in the order of the encoded sequence.
 */
public class OidTable {
    /** The subject alternative name extension (2.5.29.17), whose general names are collected. */
    public static final AlgorithmId VALUES_OID = CacheEntry.KEY_ID;

    /**
     * The map gives lookup by OID, and the list keeps the encoded order, which a HashMap does not.
     */
    private final Map<AlgorithmId, ObjectReference> extensions = new HashMap<AlgorithmId, ObjectReference>();
    private final List<AlgorithmId> ordering = new ArrayList<AlgorithmId>();

    /** Reads the sequence of extensions: each is an OID, an optional critical flag and the octets. */
    public OidTable(PdfArray7 seq) {
        Enumeration e = seq.getEnumeration();
        while (e.hasMoreElements()) {
            PdfArray7 ext = PdfArray7.cast(e.nextElement());
            AlgorithmId oid = AlgorithmId.fromObject(ext.get(0));
            // Three elements mean the critical flag is present. With two, it is absent and taken
            // as false.
            ObjectReference reference = ext.size() == 3
                    ? new ObjectReference(PdfBooleanFactory.getInstance(ext.get(1)), Asn1OctetString.getInstance(ext.get(2)))
                    : new ObjectReference(false, Asn1OctetString.getInstance(ext.get(1)));
            // A repeated OID rejects the whole sequence. The return value of put finds it without
            // a second lookup.
            if (extensions.put(oid, reference) != null) {
                throw new IllegalArgumentException("repeated extension found: " + oid);
            }
            ordering.add(oid);
        }
    }

    /**
     * Null for an OID the sequence did not hold.
     */
    public ObjectReference get(AlgorithmId oid) {
        return extensions.get(oid);
    }

    public AlgorithmId[] getKeys() {
        // A fresh array in encoded order, so changing it leaves the table as it was.
        return ordering.toArray(new AlgorithmId[ordering.size()]);
    }
}
