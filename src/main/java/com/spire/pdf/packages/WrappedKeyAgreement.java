/*
 * KeyAgreementBase using an EcKeyFactory (MQV keys) and a KdfGenerator, so only derived keys come
 * out.
 */
package com.spire.pdf.packages;

public class WrappedKeyAgreement extends KeyAgreementBase {
    public WrappedKeyAgreement() {
        super(AutonumberingTypes.decode(""), new EcKeyFactory(), new KdfGenerator(new BlockCipherEngine2()));
    }
}
