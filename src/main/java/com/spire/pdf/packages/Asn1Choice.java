package com.spire.pdf.packages;

public class Asn1Choice extends ASN1Object implements Convertible
{
    public static final int TYPE_INTEGER = 0;
    public static final int TYPE_SEQUENCE = 1;
    public static final int TYPE_ARRAY = 2;

    private PdfValueBase value;

    public int intValue() {
        if (value.size() != 0) {
            return -1;
        }
        else {
            return (Asn1Integer.fromTagged(value, false).getValue().intValue());
        }
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        return (value);
    }

    public CatalogSpec getArrayValue() {
        if (value.size() != 2) {
            return null;
        }
        else {
            return (CatalogSpec.fromTagged(value, false));
        }
    }

    public static Asn1Choice fromObject(Object obj) {
        if (obj != null && !(obj instanceof Asn1Choice)) {
            if ((obj instanceof PdfValueBase))
                return (new Asn1Choice(((PdfValueBase)obj)));

            throw new IllegalArgumentException(ResourceStrings.decode("") + obj.getClass().getName());
        }

        return ((Asn1Choice)obj);
    }

    public Asn1Choice(CatalogSpec arrayValue) {
        value = new PdfPrimitive(false, 2, arrayValue);
    }

    private Asn1Choice(PdfValueBase tagged) {
        if (tagged.size() > 2) {
            throw new IllegalArgumentException(ResourceStrings.decode("") + tagged.size());
        }
        value = tagged;
    }

    public Asn1Choice(boolean flag, String value) {
        if (value.length() > 2) {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }
        if (flag) {
            this.value = new PdfPrimitive(false, 1, new EncodedArray(new ObjectId(value, true)));
        }
        else {
            ElementList elements = new ElementList();
            elements.add(PdfBooleanFactory.trueValue);
            elements.add(new ObjectId(value, true));
            this.value = new PdfPrimitive(false, 1, new EncodedArray(elements));
        }
    }

    public PdfArray7 getSequenceValue()
    {
        if (value.size() != 1) {
            return null;
        } else {
            return (PdfArray7.fromContent(value, false));
        }
    }

    public int getType() {
        return value.size();
    }

    public Asn1Choice(int num) {
        value = new PdfPrimitive(false, 0, new Asn1Integer(num));
    }
}
