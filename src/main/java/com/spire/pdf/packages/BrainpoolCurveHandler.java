package com.spire.pdf.packages;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;

/**
 * Gives the parameters of one TeleTrusT (Brainpool, RFC 5639) curve by its object identifier, as
 * EncodingRegistry registers it; the parameters are those of Bouncy Castle's table.
 */
public abstract class BrainpoolCurveHandler implements FilterHandler {

    private final AlgorithmId curve;

    protected BrainpoolCurveHandler(AlgorithmId curve) {
        this.curve = curve;
    }

    @Override
    public CurveParamsSequence create() {
        return new CurveParamsSequence(TeleTrusTNamedCurves.getByOID(new ASN1ObjectIdentifier(curve.getIdentifier())));
    }
}
