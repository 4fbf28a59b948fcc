package com.spire.pdf.packages;

public class DefaultKeyAgreement extends KeyAgreementBase {
    public DefaultKeyAgreement() {
        super(AttributeNameTable.decode(""), new DhKeyFactory(), null);
    }
}
