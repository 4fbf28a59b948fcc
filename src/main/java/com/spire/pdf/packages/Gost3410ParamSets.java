package com.spire.pdf.packages;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.cryptopro.GOST3410NamedParameters;
import org.bouncycastle.asn1.cryptopro.GOST3410ParamSetParameters;

/**
 * The named GOST R 34.10-94 parameter sets (CryptoPro A, B, C, D, XchA), by OID or name;
 * the table is Bouncy Castle's GOST3410NamedParameters.
 */
public final class Gost3410ParamSets {

    private Gost3410ParamSets() {
    }

    /** Gets the parameter set with the given OID, or null when none has it. */
    public static Gost3410ParamSet lookup(AlgorithmId oid) {
        // Bouncy Castle's ASN1ObjectIdentifier throws IllegalArgumentException for an identifier
        // that is not a well-formed dotted OID. A well-formed OID missing from the table gives
        // null.
        GOST3410ParamSetParameters params = GOST3410NamedParameters.getByOID(new ASN1ObjectIdentifier(oid.getIdentifier()));
        if (params == null) {
            return null;
        }
        return new Gost3410ParamSet(params.getP(), params.getQ(), params.getA());
    }

    /** Gets the OID of the parameter set with the given name, or null when none has it. */
    public static AlgorithmId parseId(String name) {
        // A name missing from Bouncy Castle's table gives null, not an exception.
        ASN1ObjectIdentifier oid = GOST3410NamedParameters.getOID(name);
        return oid == null ? null : new AlgorithmId(oid.getId());
    }
}
