package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve sect571k1.
 */
public class ProviderRegistry2$12 extends ProviderFactory {
    /**
     * A binary curve with a pentanomial field, so k1, k2 and k3 are all set.
     */
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.sect571k1);
    }
}
