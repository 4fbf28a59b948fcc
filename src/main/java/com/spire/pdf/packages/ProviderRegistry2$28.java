package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve secp224r1.
 */
public class ProviderRegistry2$28 extends ProviderFactory {
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.secp224r1);
    }
}
