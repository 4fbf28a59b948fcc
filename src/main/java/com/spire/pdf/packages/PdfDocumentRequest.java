package com.spire.pdf.packages;

import java.io.IOException;
import java.util.Enumeration;

/**
 * A CRMF certificate request message (RFC 4211 section 3).
 * <pre>
 * CertReqMsg ::= SEQUENCE {
 *     certReq   CertRequest,
 *     popo      ProofOfPossession  OPTIONAL,
 *     regInfo   SEQUENCE SIZE(1..MAX) OF AttributeTypeAndValue OPTIONAL }
 * </pre>
 */
public class PdfDocumentRequest extends ASN1Object {
    private PdfDestinationArray context;
    private ObjectSpec objectSpec;
    private PdfArray7 regInfo;

    private PdfDocumentRequest(PdfArray7 seq) {
        Enumeration en = seq.getEnumeration();

        // The first element is always certReq.
        this.context = PdfDestinationArray.fromObject(en.nextElement());
        while (en.hasMoreElements()) {
            Object o = en.nextElement();

            // After certReq, an element that is a PdfValueBase or ObjectSpec is taken as the proof
            // of possession, and any other element is cast to the regInfo sequence. A later
            // element of either kind replaces the earlier one.
            if (o instanceof PdfValueBase || o instanceof ObjectSpec) {
                this.objectSpec = ObjectSpec.getInstance(o);
            } else {
                this.regInfo = PdfArray7.cast(o);
            }
        }
    }

    /**
     * An existing message is returned as it is, null gives null, and anything else must cast to a
     * sequence.
     */
    public static PdfDocumentRequest parse(Object obj) {
        if (obj instanceof PdfDocumentRequest) {
            return (PdfDocumentRequest) obj;
        }
        if (obj != null) {
            return new PdfDocumentRequest(PdfArray7.cast(obj));
        }
        return null;
    }

    /**
     * @return the certificate request.
     */
    public PdfDestinationArray getContext() {
        return this.context;
    }

    /**
     * @return the proof of possession, or null if there is none.
     */
    public ObjectSpec getObjectSpec() {
        return this.objectSpec;
    }

    /**
     * @return the DER encoding of this message.
     */
    public byte[] toBytes() throws IOException {
        return getEncoded();
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        // Elements go in the order of the definition. Absent optional parts are left out, not
        // written as empty.
        ElementList vector = new ElementList();
        vector.add(this.context);
        if (this.objectSpec != null) {
            vector.add(this.objectSpec);
        }
        if (this.regInfo != null) {
            vector.add(this.regInfo);
        }
        return new EncodedArray(vector);
    }
}
