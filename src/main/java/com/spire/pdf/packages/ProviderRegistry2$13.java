package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve sect163r2.
 */
public class ProviderRegistry2$13 extends ProviderFactory {
    /**
     * A binary curve with a pentanomial field, so k1, k2 and k3 are all set.
     */
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.sect163r2);
    }
}
