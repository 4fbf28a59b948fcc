package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve secp256r1.
 */
public class ProviderRegistry2$24 extends ProviderFactory {
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.secp256r1);
    }
}
