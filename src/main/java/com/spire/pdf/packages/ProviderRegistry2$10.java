package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve sect113r2.
 */
public class ProviderRegistry2$10 extends ProviderFactory {
    /**
     * A binary curve whose trinomial field leaves k2 and k3 at 0.
     */
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.sect113r2);
    }
}
