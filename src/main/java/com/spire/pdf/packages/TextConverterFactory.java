package com.spire.pdf.packages;

/** Reads the text of a PDF string whose characters stand for its bytes, in the encoding of its kind. */
public final class TextConverterFactory {
    private static final TextConverterFactory STANDARD = new TextConverterFactory();

    private TextConverterFactory() {
    }

    /** The converter of the given kind. */
    public static TextConverterFactory getConverter(TextConverterKind kind) {
        // The kind is not read: one shared converter serves every kind, and STANDARD is the only
        // one.
        return STANDARD;
    }

    /**
     * The text of the bytes in PDFDocEncoding; characters above a byte, and bytes the encoding
     * leaves undefined, stay as they are. A locked string converts alike.
     */
    public String convert(String value, boolean locked) {
        // A null value throws NullPointerException.
        char[] chars = value.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // A char below 256 stands for one byte; it is looked up by its value and left
            // unchanged when the table has no entry.
            if (chars[i] < 256) {
                Integer mapped = PdfDocEncoding.byteToChar.get((int) chars[i]);
                if (mapped != null) {
                    chars[i] = (char) mapped.intValue();
                }
            }
        }
        return new String(chars);
    }
}
