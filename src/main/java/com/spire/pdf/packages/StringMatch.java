package com.spire.pdf.packages;

public class StringMatch {
    public static boolean isSelfIssued(Attribute3 certificate) {
        return certificate.getSubject().equals(certificate.getIssuer());
    }
}
