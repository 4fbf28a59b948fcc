package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve secp160k1.
 */
public class ProviderRegistry2$29 extends ProviderFactory {
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.secp160k1);
    }
}
