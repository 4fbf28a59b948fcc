package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve secp192r1.
 */
public class ProviderRegistry2$17 extends ProviderFactory {
    /**
     * A prime curve, so createNamed takes its prime-field branch.
     */
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.secp192r1);
    }
}
