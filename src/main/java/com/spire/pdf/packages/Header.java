/*
 * Parses an ASN.1 sequence, held as a PdfArray7, into fields named by their position and keeps the
 * raw sequence, which toASN1Primitive returns unchanged. The private constructor reads, in order,
 * an optional leading version integer, then a count, an algorithm, an identifier, a pair of times,
 * another identifier and a document type. After these come optional trailing elements with tags 1
 * to 3. getInstance accepts an existing Header, anything PdfArray7.cast takes, or null. Some
 * getters return the same field under two names.
 */
package com.spire.pdf.packages;

public class Header extends ASN1Object {
    public TaggedSet extraSet;
    public DateValue endTime;
    public Asn1Integer versionNumber;
    public PdfArray7 rawElements;
    public Algorithm secondOid;
    public AlgorithmId2 algorithmId;
    public Asn1Integer pageCount;
    public Algorithm firstOid;
    public DerSequencePair documentType;
    public BitStringValue dataEnd;
    public BitStringValue dataStart;
    public DateValue startTime;

    @Override
    public AsnPrimitive toASN1Primitive() {
        return rawElements;
    }

    public Algorithm getSecondOid() {
        return secondOid;
    }

    public Asn1Integer getVersionNumber() {
        return versionNumber;
    }

    public TaggedSet getExtraSet() {
        return extraSet;
    }

    /** Gets the certificate's extensions (null when it has none). */
    public TaggedSet getExtensions() {
        return extraSet;
    }

    /** Gets the signature algorithm named inside the signed part. */
    public AlgorithmId2 getSignatureAlgorithm() {
        return algorithmId;
    }

    public DateValue getEndTime() {
        return endTime;
    }

    public AlgorithmId2 getAlgorithm() {
        return algorithmId;
    }

    public BitStringValue getDataEnd() {
        return dataEnd;
    }

    public Asn1Integer getPageCount() {
        return pageCount;
    }

    public Algorithm getFirstOid() {
        return firstOid;
    }

    public int getVersion() {
        // The stored version is zero-based. A sequence without the version element gets 0 and so
        // reports 1; an encoded 2 reports 3.
        return versionNumber.getValue().intValue() + 1;
    }

    public BitStringValue getDataStart() {
        return dataStart;
    }

    public DateValue getStartTime() {
        return startTime;
    }

    public static Header getInstance(Object arg0) {
        if (arg0 instanceof Header) {
            return (Header)arg0;
        } else {
            // Null input gives null rather than an exception.
            return arg0 != null ? new Header(PdfArray7.cast(arg0)) : null;
        }
    }

    private Header(PdfArray7 arg0) {
        rawElements = arg0;

        // the version element is optional; without it every index shifts down by one
        int arg0Offset;
        if (arg0.get(0) instanceof PdfPrimitive) {
            arg0Offset = 0;
            versionNumber = Asn1Integer.getInstance((PdfValueBase)arg0.get(0), true);
        } else {
            arg0Offset = -1;
            versionNumber = new Asn1Integer(0L);
        }

        pageCount = Asn1Integer.getInstance(arg0.get(arg0Offset + 1));
        algorithmId = AlgorithmId2.getInstance(arg0.get(arg0Offset + 2));
        firstOid = Algorithm.getInstance(arg0.get(arg0Offset + 3));
        // Slot 4 must itself be a sequence holding the start time and then the end time, or the
        // cast throws.
        PdfArray7 arrayTimes = (PdfArray7)arg0.get(arg0Offset + 4);
        startTime = DateValue.from(arrayTimes.get(0));
        endTime = DateValue.from(arrayTimes.get(1));
        secondOid = Algorithm.getInstance(arg0.get(arg0Offset + 5));
        documentType = DerSequencePair.getInstance(arg0.get(arg0Offset + 6));
        // This counts the elements after the document type. For a 10-element sequence that has a
        // version, 10 - 6 - 1 = 3, so indexes 9, 8 and 7 are read. Without a version, a 9-element
        // sequence also gives 3, at indexes 8, 7 and 6.
        int leftCount = arg0.size() - (arg0Offset + 6) - 1;

        // trailing tagged elements, read from the last one backwards
        for(; leftCount > 0; --leftCount) {
            // Each trailing element must be a tagged object, or the cast throws. Tags other than 1
            // to 3 are ignored. Because the loop runs backwards, a repeated tag keeps the element
            // nearest the start.
            PdfPrimitive token = (PdfPrimitive)arg0.get(arg0Offset + 6 + leftCount);
            switch(token.getTagNumber()) {
                case 1:
                    BitStringValue valueIns = BitStringValue.getInstance(token, false);
                    dataEnd = valueIns;
                    break;
                case 2:
                    BitStringValue valueRet = BitStringValue.getInstance(token, false);
                    dataStart = valueRet;
                    break;
                case 3:
                    TaggedSet taggedSet = TaggedSet.getInstance(PdfArray7.fromContent(token, true));
                    extraSet = taggedSet;
            }
        }

    }

    public DerSequencePair getDocumentType() {
        return documentType;
    }

    /**
     * Unwraps the tagged content as arg1 directs, then hands it to the Object overload.
     */
    public static Header getInstance(PdfValueBase arg0, boolean arg1) {
        return getInstance(PdfArray7.fromContent(arg0, arg1));
    }
}
