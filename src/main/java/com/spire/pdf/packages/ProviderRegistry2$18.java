package com.spire.pdf.packages;

import org.bouncycastle.asn1.sec.SECObjectIdentifiers;

/**
 * Makes the parameters of the curve secp256k1.
 */
public class ProviderRegistry2$18 extends ProviderFactory {
    /**
     * A prime curve, so createNamed takes its prime-field branch.
     */
    @Override
    public Provider create() {
        return createNamed(SECObjectIdentifiers.secp256k1);
    }
}
