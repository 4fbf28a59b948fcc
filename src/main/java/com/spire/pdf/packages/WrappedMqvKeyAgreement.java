/*
 * KeyAgreementBase using a BasicAgreement and a KdfGenerator, so only derived keys of listed
 * algorithms come out.
 */
package com.spire.pdf.packages;

public class WrappedMqvKeyAgreement extends KeyAgreementBase {
    public WrappedMqvKeyAgreement() {
        super(KeyStrings.decode(""), new BasicAgreement(), new KdfGenerator(new BlockCipherEngine2()));
    }
}
