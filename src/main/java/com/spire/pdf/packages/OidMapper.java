package com.spire.pdf.packages;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;

/**
 * The named curves of GOST R 34.10-2001 (CryptoPro), by OID; the table is Bouncy Castle's
 * ECGOST3410NamedCurves.
 */
public final class OidMapper {

    /**
     * Only static lookups are offered, so no instance is ever made.
     */
    private OidMapper() {
    }

    /** Gets the name of the curve with the OID, or null. */
    public static String nameOf(AlgorithmId oid) {
        // The OID is rebuilt as a Bouncy Castle object identifier from its dotted form, because
        // the table is keyed by those.
        return ECGOST3410NamedCurves.getName(new ASN1ObjectIdentifier(oid.getIdentifier()));
    }

    /** Gets the domain parameters of the curve with the OID, or null. */
    public static DomainParameters toDomainParameters(AlgorithmId oid) {
        X9ECParameters params = ECGOST3410NamedCurves.getByOIDX9(new ASN1ObjectIdentifier(oid.getIdentifier()));
        // An OID outside the table gives null here, not an exception.
        return params == null ? null : new CurveParamsSequence(params).toDomainParameters();
    }
}
