package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve sect409k1.
 */
public class ProviderRegistry2$15 extends ProviderFactory {
    /**
     * A binary curve whose trinomial field leaves k2 and k3 at 0.
     */
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.sect409k1);
    }
}
