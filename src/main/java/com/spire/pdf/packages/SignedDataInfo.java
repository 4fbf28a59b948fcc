/*
 * Builds the CMS AuthenticatedData structure from its parts and encodes it. The caller never
 * passes the version: the constructor derives it from the originator information through
 * calculateVersion. toASN1Primitive writes the fields in the structure's fixed order, leaves out
 * each optional field that is null, and wraps the present ones under context tags 0 to 3.
 */
package com.spire.pdf.packages;

import java.util.Enumeration;

/**
 * The authenticated data of CMS (RFC 5652, 9.1): a version, the optional originator information
 * [0], the recipient informations, the MAC algorithm, the optional digest algorithm [1], the
 * encapsulated content, the optional authenticated attributes [2], the MAC and the optional
 * unauthenticated attributes [3].
 */
public class SignedDataInfo extends ASN1Object {
    private final Asn1Integer version;
    private final PdfItemPair originatorInfo;
    private final ArrayDecoder recipientInfos;
    private final AlgorithmId2 macAlgorithm;
    private final AlgorithmId2 digestAlgorithm;
    private final ContentEnvelope encapsulatedContent;
    private final ArrayDecoder authAttrs;
    private final Asn1OctetString mac;
    private final ArrayDecoder unauthAttrs;

    public SignedDataInfo(PdfItemPair originatorInfo, ArrayDecoder recipientInfos, AlgorithmId2 macAlgorithm,
            AlgorithmId2 digestAlgorithm, ContentEnvelope encapsulatedContent, ArrayDecoder authAttrs,
            Asn1OctetString mac, ArrayDecoder unauthAttrs) {
        // Derived here so that the version always agrees with the originator information actually
        // stored.
        this.version = new Asn1Integer(calculateVersion(originatorInfo));
        this.originatorInfo = originatorInfo;
        this.recipientInfos = recipientInfos;
        this.macAlgorithm = macAlgorithm;
        this.digestAlgorithm = digestAlgorithm;
        this.encapsulatedContent = encapsulatedContent;
        this.authAttrs = authAttrs;
        this.mac = mac;
        this.unauthAttrs = unauthAttrs;
    }

    /**
     * The version: 3 when the originator information holds a certificate or CRL of another format,
     * 1 when it holds a version 2 attribute certificate, else 0.
     */
    public static int calculateVersion(PdfItemPair originatorInfo) {
        int version = 0;
        // Without originator information the version is 0.
        if (originatorInfo == null) {
            return version;
        }
        if (originatorInfo.getFirstItem() != null) {
            for (Enumeration e = originatorInfo.getFirstItem().enumerateElements(); e.hasMoreElements();) {
                Object certificate = e.nextElement();
                if (certificate instanceof PdfValueBase) {
                    int tag = ((PdfValueBase) certificate).getTagNumber();
                    // Tag 2 raises the version to 1, but the scan goes on because a later tag 3
                    // element still forces 3. For example, certificates tagged 2 then 3 give 3,
                    // while a single tag 2 gives 1.
                    if (tag == 2) {
                        version = 1;
                    } else if (tag == 3) {
                        // 3 is the highest possible result, so the method returns without checking
                        // the remaining certificates or the CRLs.
                        return 3;
                    }
                }
            }
        }
        if (originatorInfo.getSecondItem() != null) {
            for (Enumeration e = originatorInfo.getSecondItem().enumerateElements(); e.hasMoreElements();) {
                Object crl = e.nextElement();
                // Among the revocation entries only tag 1 matters, and it forces 3 whatever the
                // certificates gave. For example, one certificate tagged 2 and one CRL tagged 1
                // give 3.
                if (crl instanceof PdfValueBase && ((PdfValueBase) crl).getTagNumber() == 1) {
                    return 3;
                }
            }
        }
        return version;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();
        v.add(this.version);
        if (this.originatorInfo != null) {
            v.add(new PdfPrimitive(false, 0, this.originatorInfo));
        }
        v.add(this.recipientInfos);
        v.add(this.macAlgorithm);
        // The optional fields are originatorInfo, digestAlgorithm, authAttrs and unauthAttrs.
        // recipientInfos, macAlgorithm, encapsulatedContent and mac are always added.
        if (this.digestAlgorithm != null) {
            v.add(new PdfPrimitive(false, 1, this.digestAlgorithm));
        }
        v.add(this.encapsulatedContent);
        if (this.authAttrs != null) {
            v.add(new PdfPrimitive(false, 2, this.authAttrs));
        }
        v.add(this.mac);
        if (this.unauthAttrs != null) {
            v.add(new PdfPrimitive(false, 3, this.unauthAttrs));
        }
        return new BerSequence2(v);
    }
}
