package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve secp112r2.
 */
public class ProviderRegistry2$2 extends ProviderFactory {
    /**
     * A prime curve, so createNamed takes its prime-field branch.
     */
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.secp112r2);
    }
}
