/*
 * KeyAgreementBase using a DhKeyFactory with no engine, so raw secrets are exportable.
 */
package com.spire.pdf.packages;

public class DefaultKeyAgreement extends KeyAgreementBase {
    public DefaultKeyAgreement() {
        super(EncodedStrings.decode(""), new DhKeyFactory(), null);
    }
}
