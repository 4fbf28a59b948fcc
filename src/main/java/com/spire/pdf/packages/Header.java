package com.spire.pdf.packages;

public class Header extends ASN1Object {
    public TaggedSet extraSet;
    public FloatPoint endTime;
    public DerInteger versionNumber;
    public ASN1Array rawElements;
    public ObjectIdentifier2 secondOid;
    public AlgorithmId2 algorithmId;
    public DerInteger pageCount;
    public ObjectIdentifier2 firstOid;
    public DerSequencePair documentType;
    public BitStringValue dataEnd;
    public BitStringValue dataStart;
    public FloatPoint startTime;

    @Override
    public AsnPrimitive toASN1Primitive() {
        return rawElements;
    }

    public ObjectIdentifier2 getSecondOid() {
        return secondOid;
    }

    public DerInteger getVersionNumber() {
        return versionNumber;
    }

    public TaggedSet getExtraSet() {
        return extraSet;
    }

    public FloatPoint getEndTime() {
        return endTime;
    }

    public AlgorithmId2 getAlgorithm() {
        return algorithmId;
    }

    public BitStringValue getDataEnd() {
        return dataEnd;
    }

    public DerInteger getPageCount() {
        return pageCount;
    }

    public ObjectIdentifier2 getFirstOid() {
        return firstOid;
    }

    public int getVersion() {
        return versionNumber.getNumber().intValue() + 1;
    }

    public BitStringValue getDataStart() {
        return dataStart;
    }

    public FloatPoint getStartTime() {
        return startTime;
    }

    public static Header getInstance(Object arg0) {
        if (arg0 instanceof Header) {
            return (Header)arg0;
        } else {
            return arg0 != null ? new Header(ASN1Array.cast(arg0)) : null;
        }
    }

    private Header(ASN1Array arg0) {
        rawElements = arg0;

        // the version element is optional; without it every index shifts down by one
        int arg0Offset;
        if (arg0.get(0) instanceof PdfPrimitive) {
            arg0Offset = 0;
            versionNumber = DerInteger.getInstance((Asn1TaggedObject)arg0.get(0), true);
        } else {
            arg0Offset = -1;
            versionNumber = new DerInteger(0L);
        }

        pageCount = DerInteger.getInstance(arg0.get(arg0Offset + 1));
        algorithmId = AlgorithmId2.getInstance(arg0.get(arg0Offset + 2));
        firstOid = ObjectIdentifier2.from(arg0.get(arg0Offset + 3));
        ASN1Array arrayTimes = (ASN1Array)arg0.get(arg0Offset + 4);
        startTime = FloatPoint.from(arrayTimes.get(0));
        endTime = FloatPoint.from(arrayTimes.get(1));
        secondOid = ObjectIdentifier2.from(arg0.get(arg0Offset + 5));
        documentType = DerSequencePair.getInstance(arg0.get(arg0Offset + 6));
        int leftCount = arg0.size() - (arg0Offset + 6) - 1;

        // trailing tagged elements, read from the last one backwards
        for(; leftCount > 0; --leftCount) {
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
                    TaggedSet taggedSet = TaggedSet.getInstance(ASN1Array.fromContent(token, true));
                    extraSet = taggedSet;
            }
        }

    }

    public DerSequencePair getDocumentType() {
        return documentType;
    }

    public static Header getInstance(Asn1TaggedObject arg0, boolean arg1) {
        return getInstance(ASN1Array.fromContent(arg0, arg1));
    }
}
