/*
 * Builds PDF FontDescriptor dictionaries for a fixed set of CJK font families.
 * createFontDescriptor chooses one populate method per family. Each of those writes FontBBox, then
 * the shared entries from the font metrics through setCommonFields, which also writes Flags by way
 * of setFontFlags, and then fixed stem, width, height and leading numbers. The style set is read
 * only for Heisei Kaku Gothic, where italic without bold gets a taller box. A family with no case
 * gets an empty dictionary. The class also has a standalone xorDecode string helper.
 */
package com.spire.pdf.packages;

import com.spire.pdf.colorspace.PdfComplexColor;
import com.spire.pdf.graphics.PdfCjkFontFamily;
import com.spire.pdf.graphics.PdfFontStyle;

import java.util.EnumSet;

/**
 * CJK字体字典
 */
public final class FontDescriptorFactory {

    private static void populateHeiseiKakuGothicDescriptor(PdfDictionary fontDictionary, EnumSet<PdfFontStyle> fontStyle,PdfCjkFontFamily fontFamily, FontMetrics2 fontMetrics) {
        // The two boxes differ only in their last value, 1172 against 1932.
        Rect fontBBox = new Rect(-92, -250, 1102, 1172);
        Rect italicBBox = new Rect(-92, -250, 1102, 1932);

        // The style flags are masked down to their Bold and Italic bits, and the result is
        // compared with the Italic value. It holds only when the masked flags are exactly the
        // Italic bit: {Italic} takes the taller box, while {Bold, Italic} and {Bold} take the
        // normal one.
        if ((PdfFontStyle.toFlags(fontStyle) & PdfFontStyle.toFlags(EnumSet.of(PdfFontStyle.Bold, PdfFontStyle.Italic))) == PdfFontStyle.Italic.getValue()) {
            setFontBBox(fontDictionary, italicBBox);
        }
        else {
            setFontBBox(fontDictionary, fontBBox);
        }

        setCommonFields(fontDictionary, fontFamily, fontMetrics);

        // One PdfNumber object is stored under both StemV and StemH.
        PdfNumber stemWidth = new PdfNumber(93);
        fontDictionary.setPrimitive("StemV", stemWidth);
        fontDictionary.setPrimitive("StemH", stemWidth);
        // Unlike most families here, AvgWidth (689) differs from MaxWidth (1000), so they cannot
        // share one object.
        PdfNumber maxWidth = new PdfNumber(1000);
        fontDictionary.setPrimitive("AvgWidth", new PdfNumber(689));
        fontDictionary.setPrimitive("MaxWidth", maxWidth);
        fontDictionary.setPrimitive("CapHeight", new PdfNumber(718));
        fontDictionary.setPrimitive("XHeight", new PdfNumber(500));
        fontDictionary.setPrimitive("Leading", new PdfNumber(250));
    }

    private static void populateShinMyeongJoDescriptor(PdfDictionary fontDictionary, PdfCjkFontFamily fontFamily, FontMetrics2 fontMetrics) {
        Rect fontBBox = new Rect(0, -148, 1001, 1028);
        setFontBBox(fontDictionary,fontBBox);


        setCommonFields(fontDictionary, fontFamily, fontMetrics);

        PdfNumber stemWidth = new PdfNumber(93);
        fontDictionary.setPrimitive("StemV", stemWidth);
        fontDictionary.setPrimitive("StemH", stemWidth);
        PdfNumber width = new PdfNumber(1000);
        fontDictionary.setPrimitive("AvgWidth", width);
        fontDictionary.setPrimitive("MaxWidth", width);
        fontDictionary.setPrimitive("CapHeight", new PdfNumber(880));
        fontDictionary.setPrimitive("XHeight", new PdfNumber(616));
        fontDictionary.setPrimitive("Leading", new PdfNumber(250));
    }

    private static void populateMonotypeSungDescriptor(PdfDictionary fontDictionary, PdfCjkFontFamily fontFamily, FontMetrics2 fontMetrics) {
        Rect fontBBox = new Rect(-160, -249, 1175, 1137);
        setFontBBox(fontDictionary, fontBBox);

        setCommonFields(fontDictionary, fontFamily, fontMetrics);

        PdfNumber stemWidth = new PdfNumber(93);
        fontDictionary.setPrimitive("StemV", stemWidth);
        fontDictionary.setPrimitive("StemH", stemWidth);
        PdfNumber width = new PdfNumber(1000);
        fontDictionary.setPrimitive("AvgWidth", width);
        fontDictionary.setPrimitive("MaxWidth", width);
        fontDictionary.setPrimitive("CapHeight", new PdfNumber(880));
        fontDictionary.setPrimitive("XHeight", new PdfNumber(616));
        fontDictionary.setPrimitive("Leading", new PdfNumber(250));
    }

    private static void populateHanyangGothicDescriptor(PdfDictionary fontDictionary, PdfCjkFontFamily fontFamily,FontMetrics2 fontMetrics) {
        Rect fontBBox = new Rect(-6, -145, 1009, 1025);
        setFontBBox(fontDictionary, fontBBox);


        setCommonFields(fontDictionary, fontFamily, fontMetrics);

        // This replaces the Flags entry that setCommonFields has just written. The value is the
        // same 4 that setFontFlags uses for this family, so the result does not change.
        fontDictionary.setPrimitive("Flags", new PdfNumber(4));

        PdfNumber stemWidth = new PdfNumber(93);
        fontDictionary.setPrimitive("StemV", stemWidth);
        fontDictionary.setPrimitive("StemH", stemWidth);
        PdfNumber width = new PdfNumber(1000);
        fontDictionary.setPrimitive("AvgWidth", width);
        fontDictionary.setPrimitive("MaxWidth", width);
        fontDictionary.setPrimitive("CapHeight", new PdfNumber(880));
        fontDictionary.setPrimitive("XHeight", new PdfNumber(616));
        fontDictionary.setPrimitive("Leading", new PdfNumber(250));
    }

    // Decodes a string by XOR-ing its characters from the end with two alternating keys
    public static String xorDecode(String encoded) {
        int key1 = (5 ^ 2) << 4 ^ (3 ^ (2 << 2));
        int length = encoded.length();
        char[] result = new char[length];
        // Walks from the last index down to 0. The last character is XORed with key3 (which works
        // out to 75), the one before it with key2 (which works out to 27), and so on, alternating.
        // The key an index gets therefore depends on its distance from the end. For a length of 3,
        // index 2 uses key3, index 1 uses key2 and index 0 uses key3.
        for (int i = length - 1, key2 = ((3 ^ (3 << 3)) | 1), key3 = ((2 << 2) ^ (3 ^ (4 << 4))); i >= 0; ) {
            result[i] = (char) (encoded.charAt(i--) ^ key3);
            // With an odd length, the key3 step for index 0 drops i to -1, and this break stops
            // the key2 step from reading charAt(-1).
            if (i < 0) break;
            result[i] = (char) (encoded.charAt(i--) ^ key2);
        }
        return new String(result);
    }

    //MonotypeHei
    private static void populateMonotypeHeiDescriptor(PdfDictionary fontDictionary, PdfCjkFontFamily fontFamily, FontMetrics2 fontMetrics) {
        // Lower-left x dips to -45, which is less than for Sino Type Song but more than for
        // Monotype Sung.
        Rect fontBBox = new Rect(-45, -250, 1060, 1137);
        setFontBBox(fontDictionary, fontBBox);


        setCommonFields(fontDictionary, fontFamily, fontMetrics);

        PdfNumber stemWidth = new PdfNumber(93);
        fontDictionary.setPrimitive("StemV", stemWidth);
        fontDictionary.setPrimitive("StemH", stemWidth);
        PdfNumber width = new PdfNumber(1000);
        fontDictionary.setPrimitive("AvgWidth", width);
        fontDictionary.setPrimitive("MaxWidth", width);
        fontDictionary.setPrimitive("CapHeight", new PdfNumber(880));
        fontDictionary.setPrimitive("XHeight", new PdfNumber(616));
        fontDictionary.setPrimitive("Leading", new PdfNumber(250));
    }

    private static void populateHeiseiMinchoDescriptor(PdfDictionary fontDictionary, PdfCjkFontFamily fontFamily, FontMetrics2 fontMetrics) {
        Rect fontBBox = new Rect(-123, -257, 1124, 1167);
        setFontBBox(fontDictionary, fontBBox);

        setCommonFields(fontDictionary, fontFamily, fontMetrics);

        PdfNumber stemWidth = new PdfNumber(93);
        fontDictionary.setPrimitive("StemV", stemWidth);
        fontDictionary.setPrimitive("StemH", stemWidth);
        PdfNumber maxWidth = new PdfNumber(1000);
        fontDictionary.setPrimitive("AvgWidth", new PdfNumber(702));
        fontDictionary.setPrimitive("MaxWidth", maxWidth);
        fontDictionary.setPrimitive("CapHeight", new PdfNumber(718));
        fontDictionary.setPrimitive("XHeight", new PdfNumber(500));
        fontDictionary.setPrimitive("Leading", new PdfNumber(250));
    }

    /**
     * Gothic and Hei families get 4, the Symbolic bit of the PDF font flags. The Mincho, Myeong
     * Jo, Sung and Song families get 6, which is 4 plus the Serif bit 2. Any other family throws
     * an IllegalArgumentException whose message includes the family and the parameter name.
     */
    private static void setFontFlags(PdfDictionary fontDictionary, PdfCjkFontFamily fontFamily) {

        switch (fontFamily) {
            case Hanyang_Systems_Gothic_Medium:
            case Heisei_Kaku_Gothic_W_5:
            case Monotype_Hei_Medium:
                fontDictionary.setPrimitive("Flags", new PdfNumber(4));
                return;
            case Hanyang_Systems_Shin_Myeong_Jo_Medium:
            case Heisei_Mincho_W_3:
            case Monotype_Sung_Light:
            case Sino_Type_Song_Light:
                fontDictionary.setPrimitive("Flags", new PdfNumber(6));
                return;

            default:
                throw new IllegalArgumentException(MessageText.decode("") + fontFamily + PdfComplexColor.decode("") + "fontFamily");
        }
    }

    private static void setFontBBox(PdfDictionary fontDictionary, Rect fontBBox) {
        // The box is written as a PDF array through PdfArray.fromIntRectangle.
        fontDictionary.setPrimitive("FontBBox", PdfArray.fromIntRectangle(fontBBox));
    }

    private static void setCommonFields(PdfDictionary fontDictionary, PdfCjkFontFamily fontFamily, FontMetrics2 fontMetrics) {
        // FontName is a PDF name built from the metrics' displayName, so the descriptor's name
        // follows whatever the metrics carry.
        fontDictionary.setPrimitive("FontName", new PdfName2(fontMetrics.displayName));

        fontDictionary.setPrimitive("Type", new PdfName2("FontDescriptor"));

        // ItalicAngle is always 0, even for the italic box chosen in the Heisei Kaku Gothic case.
        fontDictionary.setPrimitive("ItalicAngle", new PdfNumber(0));

        // MissingWidth is read from the metrics' font data, viewed as a CjkWidthTable.
        fontDictionary.setPrimitive("MissingWidth",new PdfNumber(VariantConverter.castTo(fontMetrics.getFontData(), CjkWidthTable.class).getMissingWidth()));

        fontDictionary.setPrimitive("Ascent",new PdfNumber(fontMetrics.ascentUnits));

        fontDictionary.setPrimitive("Descent",new PdfNumber(fontMetrics.width));

        // Flags is written last. If the family is unsupported, the exception comes after the
        // earlier entries are already in the dictionary.
        setFontFlags(fontDictionary, fontFamily);
    }





    /**
     * Always returns a new dictionary. fontStyle is passed on only for Heisei Kaku Gothic, and the
     * default case returns the dictionary still empty instead of throwing.
     */
    public static PdfDictionary createFontDescriptor(PdfCjkFontFamily fontFamily, EnumSet<PdfFontStyle> fontStyle, FontMetrics2 fontMetrics) {
        PdfDictionary descriptor = new PdfDictionary();
        switch (fontFamily) {
            case Hanyang_Systems_Gothic_Medium:
                populateHanyangGothicDescriptor(descriptor, fontFamily, fontMetrics);
                return descriptor;
            case Hanyang_Systems_Shin_Myeong_Jo_Medium:
                populateShinMyeongJoDescriptor(descriptor, fontFamily, fontMetrics);
                return descriptor;
            case Monotype_Sung_Light:
                populateMonotypeSungDescriptor(descriptor, fontFamily, fontMetrics);
                return descriptor;
            case Monotype_Hei_Medium:
                populateMonotypeHeiDescriptor(descriptor, fontFamily, fontMetrics);
                return descriptor;
            case Heisei_Mincho_W_3:
                populateHeiseiMinchoDescriptor(descriptor, fontFamily, fontMetrics);
                return descriptor;
            case Sino_Type_Song_Light:
                populateSinoTypeSongDescriptor(descriptor, fontFamily, fontMetrics);
                return descriptor;
            case Heisei_Kaku_Gothic_W_5:
                populateHeiseiKakuGothicDescriptor(descriptor, fontStyle, fontFamily, fontMetrics);
                return descriptor;
            default:
                return descriptor;
        }
    }


    private static void populateSinoTypeSongDescriptor(PdfDictionary fontDictionary, PdfCjkFontFamily fontFamily, FontMetrics2 fontMetrics) {
        Rect fontBBox = new Rect(-25, -254, 1025, 1134);
        setFontBBox(fontDictionary, fontBBox);

        setCommonFields(fontDictionary, fontFamily, fontMetrics);

        PdfNumber stemWidth = new PdfNumber(93);
        fontDictionary.setPrimitive("StemV", stemWidth);
        fontDictionary.setPrimitive("StemH", stemWidth);
        PdfNumber width = new PdfNumber(1000);
        fontDictionary.setPrimitive("AvgWidth", width);
        fontDictionary.setPrimitive("MaxWidth", width);
        fontDictionary.setPrimitive("CapHeight", new PdfNumber(880));
        fontDictionary.setPrimitive("XHeight", new PdfNumber(616));
        fontDictionary.setPrimitive("Leading", new PdfNumber(250));
    }
}
