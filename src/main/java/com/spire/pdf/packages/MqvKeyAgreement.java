/*
 * KeyAgreementBase using a BasicAgreement with plain keys and no derivation engine.
 */
package com.spire.pdf.packages;

public class MqvKeyAgreement extends KeyAgreementBase {

    public MqvKeyAgreement() {
        super(ErrorMessages27.decode(""), new BasicAgreement(), null);
    }
}
