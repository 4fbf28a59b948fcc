package com.spire.pdf.packages;

import java.math.BigInteger;

public class SerialRecord extends ASN1Object {

    public Asn1Integer serialNumber;
    public PdfNameArray issuer;
    public BitStringValue time;

    public static SerialRecord getInstance(Object obj) {
        if (obj instanceof SerialRecord) {
            return (SerialRecord) obj;
        }
        if (obj != null) {
            return new SerialRecord(PdfArray7.cast(obj));
        }

        return null;
    }

    public BitStringValue getTime() {
        return time;
    }

    private SerialRecord(PdfArray7 result) {

        this.serialNumber = Asn1Integer.getInstance(result.get(0));
        this.issuer = null;
        this.time = null;

        // With three or more elements, slot 1 is taken as issuer and slot 2 as time; further
        // elements are ignored.
        if (result.size() > 2) {
            this.issuer = PdfNameArray.getInstance(result.get(1));
            this.time = BitStringValue.fromObject(result.get(2));
        } else if (result.size() > 1) {
            PropertyHolder2 bObj = result.get(1);
            if (bObj instanceof BitStringValue) {
                this.time = BitStringValue.fromObject(bObj);
            } else {
                this.issuer = PdfNameArray.getInstance(bObj);
            }
        }
    }

    /**
     * This and the one-argument constructor leave time null, so encoding omits it.
     */
    public SerialRecord(SerialSource serialNumber, PdfNameArray issuer) {
        this.serialNumber = new Asn1Integer(serialNumber.getValue());
        this.issuer = issuer;
    }

    /**
     * Produce an object suitable for an DataSink.
     * <p>
     * The sequence holds the serial number, followed by the issuer and the
     * time when they are present.
     */
    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList v = new ElementList();

        v.add(serialNumber);
        if (issuer != null) {
            v.add(issuer);
        }

        if (time != null) {
            v.add(time);
        }

        // Because absent parts are skipped, a record with time but no issuer encodes as two
        // elements, which the parser tells apart by type.
        return new EncodedArray(v);
    }

    public BigInteger getSerialNumber() {
        return serialNumber.getValue();
    }

    public SerialRecord(SerialSource seq) {
        this.serialNumber = new Asn1Integer(seq.getValue());
    }

    public SerialRecord(SerialSource seq, PdfNameArray name, BitStringValue time) {
        this.serialNumber = new Asn1Integer(seq.getValue());
        this.issuer = name;
        this.time = time;
    }

    public static SerialRecord getTagged(PdfValueBase obj, boolean par) {
        // Unwraps tagged content with PdfArray7.fromContent, then parses it as getInstance does.
        return getInstance(PdfArray7.fromContent(obj, par));
    }

    public PdfNameArray getIssuer() {
        return issuer;
    }
}
