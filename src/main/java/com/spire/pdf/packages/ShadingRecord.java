package com.spire.pdf.packages;

/**
 * ASN.1 sequence record made of an identifier, two integers, six octet strings
 * and a nested sequence of further octet strings.
 */
public class ShadingRecord extends ASN1Object {
    private AlgorithmId dictionary;
    private int width;
    private int height;
    private byte[] sourceBytes;
    private byte[] fontBytes;
    private byte[] streamBytes;
    private byte[] filterBytes;
    private byte[] maskBytes;
    private byte[] tailBytes;
    private byte[][] entries;

    /**
     * Initializes a new instance from its parts, copying out their encoded bytes.
     */
    public ShadingRecord(AlgorithmId dictionary,
                         int width,
                         int height,
                         Source source,
                         Font font,
                         SaltBytes shading,
                         PdfStringEncoder filter,
                         PdfStringEncoder mask,
                         SaltBytes tail,
                         Font[] entries) {
        this.dictionary = dictionary;
        this.width = width;
        this.height = height;
        this.sourceBytes = source.getBytes();
        this.fontBytes = font.getBytes();
        this.streamBytes = shading.getBytes();
        this.filterBytes = filter.toBytes();
        this.maskBytes = mask.toBytes();
        this.tailBytes = tail.getBytes();
        this.entries = new byte[entries.length][];
        for (int i = 0; i != entries.length; i++) {
            this.entries[i] = entries[i].getBytes();
        }
    }

    public AlgorithmId getDictionary() {
        return dictionary;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Source getSource() {
        return new Source(sourceBytes);
    }

    public Font getFont() {
        return new Font(getSource(), fontBytes);
    }

    public SaltBytes newStreamData() {
        return new SaltBytes(streamBytes);
    }

    public PdfStringEncoder getFilterBuffer() {
        return new PdfStringEncoder(filterBytes);
    }

    public PdfStringEncoder getMaskBuffer() {
        return new PdfStringEncoder(maskBytes);
    }

    public SaltBytes getTailStream() {
        return new SaltBytes(tailBytes);
    }

    public Font[] buildFonts() {
        Font[] jpegEntries = new Font[entries.length];
        Source source = this.getSource();
        for (int i = 0; i < entries.length; i++) {
            jpegEntries[i] = new Font(source, entries[i]);
        }
        return jpegEntries;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList shadingList = new ElementList();
        shadingList.add(dictionary);
        shadingList.add(new Asn1Integer(width));
        shadingList.add(new Asn1Integer(height));
        shadingList.add(new OctetStringValue(sourceBytes));
        shadingList.add(new OctetStringValue(fontBytes));
        shadingList.add(new OctetStringValue(streamBytes));
        shadingList.add(new OctetStringValue(filterBytes));
        shadingList.add(new OctetStringValue(maskBytes));
        shadingList.add(new OctetStringValue(tailBytes));

        ElementList fontList = new ElementList();
        for (int i = 0; i < entries.length; i++) {
            fontList.add(new OctetStringValue(entries[i]));
        }
        shadingList.add(new EncodedArray(fontList));
        return new EncodedArray(shadingList);
    }

    public static ShadingRecord from(Object shadingObject) {
        if (shadingObject instanceof ShadingRecord) {
            return (ShadingRecord) shadingObject;
        } else if (shadingObject != null) {
            return new ShadingRecord(PdfArray7.cast(shadingObject));
        }

        return null;
    }

    private ShadingRecord(PdfArray7 seq) {
        this.dictionary = (AlgorithmId) seq.get(0);
        this.width = ((Asn1Integer) seq.get(1)).getValue().intValue();
        this.height = ((Asn1Integer) seq.get(2)).getValue().intValue();
        this.sourceBytes = ((Asn1OctetString) seq.get(3)).getOctets();
        this.fontBytes = ((Asn1OctetString) seq.get(4)).getOctets();
        this.streamBytes = ((Asn1OctetString) seq.get(5)).getOctets();
        this.filterBytes = ((Asn1OctetString) seq.get(6)).getOctets();
        this.maskBytes = ((Asn1OctetString) seq.get(7)).getOctets();
        this.tailBytes = ((Asn1OctetString) seq.get(8)).getOctets();

        PdfArray7 seq1 = (PdfArray7) seq.get(9);
        this.entries = new byte[seq1.size()][];
        for (int i = 0; i < seq1.size(); i++) {
            this.entries[i] = ((Asn1OctetString) seq1.get(i)).getOctets();
        }
    }
}
