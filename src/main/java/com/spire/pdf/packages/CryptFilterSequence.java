/*
 * Wraps a sequence of one or two sequences, the first holding certificate IDs and the second
 * optional. fromObject parses, getPrimary reads out the IDs, and toASN1Primitive writes the fields
 * back in the same order.
 */
package com.spire.pdf.packages;

/**
 * The signing-certificate-v2 attribute value (RFC 5035): the sequence of ESSCertIDv2 (the first
 * names the signing certificate) and, optionally, the policy information.
 */
public class CryptFilterSequence extends ASN1Object {
    public PdfArray7 primaryElement;
    public PdfArray7 optionalElement;

    public static CryptFilterSequence fromObject(Object obj) {
        if (obj instanceof CryptFilterSequence) {
            return (CryptFilterSequence) obj;
        } else if (obj != null) {
            return new CryptFilterSequence(PdfArray7.cast(obj));
        }
        return null;
    }

    private CryptFilterSequence(PdfArray7 seq) {
        // Sizes 0 and above 2 are refused, so every parsed instance has primaryElement set.
        if (seq.size() < 1 || seq.size() > 2) {
            throw new IllegalArgumentException("bad sequence size: " + seq.size());
        }
        this.primaryElement = PdfArray7.cast(seq.get(0));
        if (seq.size() > 1) {
            this.optionalElement = PdfArray7.cast(seq.get(1));
        }
    }

    public CryptFilterSequence(EcKeyInfo certId) {
        // optionalElement stays null, so only one field is written.
        this.primaryElement = new EncodedArray(certId);
    }

    public EcKeyInfo[] getPrimary() {
        EcKeyInfo[] certIds = new EcKeyInfo[primaryElement.size()];
        for (int i = 0; i != primaryElement.size(); i++) {
            // Converts each element afresh on every call, into a new array.
            certIds[i] = EcKeyInfo.getInstance(primaryElement.get(i));
        }
        return certIds;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList fieldsList = new ElementList();
        fieldsList.add(primaryElement);
        if (optionalElement != null) {
            fieldsList.add(optionalElement);
        }
        return new EncodedArray(fieldsList);
    }
}
