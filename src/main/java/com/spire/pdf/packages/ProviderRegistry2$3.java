package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve secp160r2.
 */
public class ProviderRegistry2$3 extends ProviderFactory {
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.secp160r2);
    }
}
