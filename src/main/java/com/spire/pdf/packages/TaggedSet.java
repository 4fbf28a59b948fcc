package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The extensions of an X.509 certificate (the [3] field of the TBS certificate): a SEQUENCE OF
 * Extension ({@link CacheEntry}), each named by its OID, kept in encoded order.
 */
public class TaggedSet extends ASN1Object {

    /**
     * Looks an extension up by its OID. The map's own order is not relied on; ordering keeps the
     * encoded order for output and for the OID lists.
     */
    private final Map<AlgorithmId, CacheEntry> extensions = new LinkedHashMap<AlgorithmId, CacheEntry>();
    private final List<AlgorithmId> ordering = new ArrayList<AlgorithmId>();

    /**
     * Parsing rejects a repeated OID with IllegalArgumentException. Without the check, the map
     * would keep only the last extension while ordering listed the OID twice.
     */
    private TaggedSet(PdfArray7 seq) {
        Enumeration e = seq.getEnumeration();
        while (e.hasMoreElements()) {
            CacheEntry ext = CacheEntry.getInstance(e.nextElement());
            if (this.extensions.containsKey(ext.getOid())) {
                throw new IllegalArgumentException("repeated extension found: " + ext.getOid().getIdentifier());
            }
            this.extensions.put(ext.getOid(), ext);
            this.ordering.add(ext.getOid());
        }
    }

    /** Makes the extensions from the given ones, in their order. */
    public TaggedSet(CacheEntry[] exts) {
        for (int i = 0; i != exts.length; i++) {
            this.ordering.add(exts[i].getOid());
            this.extensions.put(exts[i].getOid(), exts[i]);
        }
    }

    /** Gets the extensions from extensions, their encoding or their ASN.1 sequence; null gives null. */
    public static TaggedSet getInstance(Object obj) {
        // Null returns null, and an existing TaggedSet is returned as it is rather than rebuilt.
        if (obj == null || obj instanceof TaggedSet) {
            return (TaggedSet) obj;
        }
        return new TaggedSet(PdfArray7.cast(obj));
    }

    /**
     * Reads the extensions from a tagged object's content; explicit is handed to
     * PdfArray7.fromContent as given.
     */
    public static TaggedSet getInstance(PdfValueBase obj, boolean explicit) {
        return getInstance(PdfArray7.fromContent(obj, explicit));
    }

    /** Gets the extension with the given OID, or null when there is none. */
    public CacheEntry findExtension(AlgorithmId oid) {
        // A missing OID gives null, not an exception.
        return this.extensions.get(oid);
    }

    /** Gets the extension with the given OID, or null: the name the OCSP request reader uses. */
    public CacheEntry lookup(AlgorithmId oid) {
        return findExtension(oid);
    }

    /** Gets the parsed value of the extension with the given OID, or null when there is none. */
    public AsnPrimitive getTagged(AlgorithmId oid) {
        CacheEntry extension = findExtension(oid);
        // Null when there is no extension with the OID, so callers test for null before using the
        // value.
        return extension != null ? extension.toAsn1Object() : null;
    }

    /** Gets the parsed value of the extension with the given OID: the name the basic constraints reader uses. */
    public AsnPrimitive getTaggedObject(AlgorithmId oid) {
        return getTagged(oid);
    }

    /** Gets the OIDs of all the extensions, in encoded order. */
    public AlgorithmId[] getExtensionOids() {
        // A new array each call, so changing it leaves this set untouched.
        return this.ordering.toArray(new AlgorithmId[this.ordering.size()]);
    }

    /** Gets the OIDs of the critical extensions. */
    public AlgorithmId[] getCriticalOids() {
        return oidsOf(true);
    }

    /** Gets the OIDs of the extensions that are not critical. */
    public AlgorithmId[] getNonCriticalOids() {
        return oidsOf(false);
    }

    /**
     * Walks ordering, so the result keeps the encoded order. For example, A (critical), B, C
     * (critical) gives [A, C] for true and [B] for false.
     */
    private AlgorithmId[] oidsOf(boolean critical) {
        List<AlgorithmId> list = new ArrayList<AlgorithmId>();
        for (AlgorithmId oid : this.ordering) {
            if (this.extensions.get(oid).isCritical() == critical) {
                list.add(oid);
            }
        }
        return list.toArray(new AlgorithmId[list.size()]);
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Encodes in ordering order, so a parsed set writes its extensions back in the order they
        // were read.
        ElementList list = new ElementList();
        for (AlgorithmId oid : this.ordering) {
            list.add(this.extensions.get(oid));
        }
        return new EncodedArray(list);
    }
}
