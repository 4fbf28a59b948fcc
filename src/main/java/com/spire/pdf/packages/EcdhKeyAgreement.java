/*
 * KeyAgreementBase using an EcKeyFactory, so keys must be MQV types; there is no derivation
 * engine.
 */
package com.spire.pdf.packages;

public class EcdhKeyAgreement extends KeyAgreementBase {

    public EcdhKeyAgreement() {
        super(StringTable.decode(""), new EcKeyFactory(), null);
    }
}
