package com.spire.pdf.packages;

import org.bouncycastle.asn1.cryptopro.ECGOST3410NamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;

/**
 * The named curves of GOST R 34.10 by name; the table is Bouncy Castle's ECGOST3410NamedCurves.
 */
public final class CurveRegistry {

    private CurveRegistry() {
    }

    /** Gets the parameters of the GOST curve with the name, or null. */
    public static CurveParamsSequence findDetails(String name) {
        // A null name gives null without a lookup.
        if (name == null) {
            return null;
        }
        // Bouncy Castle gives null for a name it does not know, and that null is passed on.
        X9ECParameters params = ECGOST3410NamedCurves.getByNameX9(name);
        return params == null ? null : new CurveParamsSequence(params);
    }
}
