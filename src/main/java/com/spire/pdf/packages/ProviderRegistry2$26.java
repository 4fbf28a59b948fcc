package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve sect131r2.
 */
public class ProviderRegistry2$26 extends ProviderFactory {
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.sect131r2);
    }
}
