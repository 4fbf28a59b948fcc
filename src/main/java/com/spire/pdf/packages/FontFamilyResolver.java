/*
 * Finds a FontName by family for a FontRequest, first feeding the request's source data into the
 * shared FontDataBuffer. Text data is added as a font file, byte data is only read, and data of
 * any other type adds nothing. The lookup scans the buffer's entries in order and returns the
 * first whose family name matches under StringUtils2.equalsText, or null. dispose releases the
 * buffer and sets it to null, so later lookups would fail.
 */
package com.spire.pdf.packages;

public class FontFamilyResolver implements Disposable {
    private FontDataBuffer families = new FontDataBuffer();

    private FontName findFamily(String familyName) {
        for(FontName font : families.getEntries())
        {
            if (StringUtils2.equalsText(font.getFamilyName() , familyName))
                return font;
        }
        return null;
    }




    @Override
    public void dispose() {
        if (families != null) {
            families.dispose();
            families = null;
        }
    }



    private void applyFontData(FontData fontData) {
        if (fontData instanceof StringOperand)
            families.addFontFile(((StringOperand) fontData).getText());
        else if (fontData instanceof ByteArrayValue)
        {
            releaseFontData((ByteArrayValue)fontData);
        }
    }



    private void releaseFontData(ByteArrayValue fontData) {
        // Only reads the data; the result is not used.
        fontData.getBytes();
    }

    public FontName findFamilyForFont(FontRequest font) {
        applyFontData(font.getSource().getData());
        return findFamily(font.getFamily());
    }
}
