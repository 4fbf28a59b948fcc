package com.spire.pdf.packages;

/**
 * An object that carries X.509 extensions: the OIDs of its critical and non-critical extensions,
 * and the value of one extension by OID.
 */
public interface PolicyLookup {
    ICollection2 getSelected();

    ICollection2 getUnselected();

    Asn1OctetString getByKey(AlgorithmId oid);

    /**
     * The same lookup, by a name instead of an OID.
     */
    @Deprecated
    Asn1OctetString getByName(String name);
}
