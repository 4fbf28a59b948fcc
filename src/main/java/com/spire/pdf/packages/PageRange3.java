/*
 * Holds an optional number and optional first and last page values, and rejects any page outside 1
 * to 999. An object is built either from values, with the range checks, or from an encoded array
 * through getInstance. toASN1Primitive writes only the fields that are present, tagging the first
 * page 0 and the last page 1. The array constructor reads those tags back and applies the same
 * range checks.
 */
package com.spire.pdf.packages;

public class PageRange3 extends ASN1Object
{
    public static final int MIN_PAGE = 1;
    public static final int MAX_PAGE = 999;
    public static final int MIN_COUNT = MIN_PAGE;
    public static final int MAX_COUNT = MAX_PAGE;

    public PageRange3()
    {
    }

    public PdfInteger getFirstPage() {
        return firstPage;
    }

    /**
     * An object that is already a PageRange3 is returned as it is. Any other non-null input is
     * cast to PdfArray7 and parsed, and null input gives null.
     */
    public static PageRange3 getInstance(Object obj)
    {
        if (obj instanceof PageRange3)
        {
            return (PageRange3)obj;
        }
        else if (obj != null)
        {
            return new PageRange3(PdfArray7.cast(obj));
        }

        return null;
    }

    public PdfInteger number;
    public PdfInteger firstPage;
    public PdfInteger lastPage;

    public PageRange3(
            PdfInteger number,
            PdfInteger firstPage,
            PdfInteger lastPage)
    {
        this.number = number;
        // A null page skips the range check and is stored as null. A value of 0 or 1000 throws,
        // while 1 and 999 pass.
        if (firstPage != null && (firstPage.getValue().intValue() < MIN_PAGE || firstPage.getValue().intValue() > MAX_PAGE))
        {
            throw new IllegalArgumentException(LiteralDecoder.decode(""));
        }
        this.firstPage = firstPage;
        if (lastPage != null && (lastPage.getValue().intValue() < MIN_PAGE || lastPage.getValue().intValue() > MAX_PAGE))
        {
            throw new IllegalArgumentException(LiteralDecoder.decode(""));
        }
        this.lastPage = lastPage;
    }

    public PdfInteger getNumber()
    {
        return number;
    }

    public PdfInteger getLastPage() {
        return lastPage;
    }

    @Override
    public AsnPrimitive toASN1Primitive()
    {
        // Absent fields are left out entirely, so an object whose three fields are all null
        // encodes as an empty sequence.
        Asn1EncodableVector load = new Asn1EncodableVector();

        if (number != null)
        {
            load.add(number);
        }
        if (firstPage != null)
        {
            // Tags 0 and 1 are what tell the first page from the last page when the sequence is
            // read back.
            load.add(new PdfPrimitive(false, 0, firstPage));
        }
        if (lastPage != null)
        {
            load.add(new PdfPrimitive(false, 1, lastPage));
        }

        return new EncodedArray(load);
    }

    private PageRange3(PdfArray7 seq)
    {
        number = null;
        firstPage = null;
        lastPage = null;
        // Elements are matched by type, not by position. A plain PdfInteger sets number, and a
        // later one replaces an earlier one. Tagged primitives are dispatched by tag number, and
        // elements of any other type are skipped.
        for (int i = 0; i < seq.size(); i++)
        {
            if (seq.get(i) instanceof PdfInteger)
            {
                number = (PdfInteger)seq.get(i);
            }
            else if (seq.get(i) instanceof PdfPrimitive)
            {
                PdfPrimitive f0 = (PdfPrimitive)seq.get(i);
                switch (f0.getTagNumber())
                {
                    case 0:
                        firstPage = PdfInteger.fromPrimitive(f0, false);
                        // This applies the same 1 to 999 limit as the public constructor, so a
                        // parsed object obeys the same rule as a built one.
                        if (firstPage.getValue().intValue() < MIN_PAGE || firstPage.getValue().intValue() > MAX_PAGE)
                        {
                            throw new IllegalArgumentException(LiteralDecoder.decode(""));
                        }
                        break;
                    case 1:
                        lastPage = PdfInteger.fromPrimitive(f0, false);
                        if (lastPage.getValue().intValue() < MIN_PAGE || lastPage.getValue().intValue() > MAX_PAGE)
                        {
                            throw new IllegalArgumentException(LiteralDecoder.decode(""));
                        }
                        break;
                    default:
                        // A tag other than 0 or 1 rejects the whole input, even if the other
                        // elements are valid.
                        throw new IllegalArgumentException(LiteralDecoder.decode(""));
                }
            }
        }
    }
}
