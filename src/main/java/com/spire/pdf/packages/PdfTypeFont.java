/*
 * ASN.1 object pairing a font descriptor with a font file, read from and written as a two-element
 * array in that order.
 */
package com.spire.pdf.packages;

public class PdfTypeFont
        extends ASN1Object {
    private ObjectWrapper2 fontDescriptor;
    private CatalogSpec fontFile;

    private PdfTypeFont(PdfArray7 array)
    {
        // Exactly two elements are required; any other count raises IllegalArgumentException with
        // the count appended.
        if (array.size() != 2)
        {
            throw new IllegalArgumentException(
                    NumberFormatter.decode("") + array.size());
        }

        fontDescriptor = ObjectWrapper2.wrap(array.get(0));
        // The second element is cast directly, so anything that is not a CatalogSpec fails with
        // ClassCastException.
        fontFile = (CatalogSpec) array.get(1);
    }

    public ObjectWrapper2 getFontDescriptor() {
        return fontDescriptor;
    }

    public CatalogSpec getFontFile() {
        return fontFile;
    }

    public static PdfTypeFont getInstance(Object obj)
    {
        if (obj instanceof PdfTypeFont)
        {
            return (PdfTypeFont)obj;
        }
        else if (obj != null)
        {
            return new PdfTypeFont(PdfArray7.cast(obj));
        }

        // A null argument returns null.
        return null;
    }

    public PdfTypeFont(ObjectWrapper2 fontDescriptor, CatalogSpec fontFile) {
        this.fontDescriptor = fontDescriptor;
        this.fontFile = fontFile;
    }

    @Override
    public AsnPrimitive toASN1Primitive() {
        ElementList elements = new ElementList();

        // The descriptor is written first and the file second, matching the order the array
        // constructor reads them.
        elements.add(fontDescriptor);
        elements.add(fontFile);

        return new EncodedArray(elements);
    }


}
