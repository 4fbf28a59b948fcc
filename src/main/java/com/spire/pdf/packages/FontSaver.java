/*
 * Picks a saving strategy from the runtime type of a font object and binds it to that font and an
 * output stream, after which the caller invokes save on the result. The instanceof checks run in a
 * fixed order, so a font matching several branches gets the first saver listed. A separate helper
 * reverses a character scrambling that XORs alternate characters with two fixed keys.
 */
package com.spire.pdf.packages;

public abstract class FontSaver {
    public PdfContext fontSource;
    public StreamBase stream;

    public abstract void save();

    public static FontSaver create(PdfContext font, StreamBase stream) {
        // An unsupported type throws PdfSaveException instead of returning null, so the two field
        // assignments below always run on a non-null saver.
        FontSaver saver = null;
        if (font instanceof Type3Font) {
            Type3FontSaver type3Saver = new Type3FontSaver();
            saver = type3Saver;
        } else if (font instanceof CustomFontSource) {
            ObjectFontSaver objectFontSaver = new ObjectFontSaver();
            saver = objectFontSaver;
        } else if (font instanceof FontSource) {
            CompositeFontSaver compositeFontSaver = new CompositeFontSaver();
            saver = compositeFontSaver;
        } else if (font instanceof FontProgram2) {
            CryptoStreamTask simpleFontSaver = new CryptoStreamTask();
            saver = simpleFontSaver;
        } else {
            throw new PdfSaveException("Fail to save. Saving of requested font type is not supported.");
        }
        saver.fontSource = font;
        saver.stream = stream;
        return saver;
    }

    public static String unscramble(String originalValue) {
        char[] buffer = new char[originalValue.length()];
        int keyHi1 = 3 << 3;
        int keyLo0 = (3 ^ 5) << 4 ^ (2 ^ 5) << 1;
        // The output has the same length as the input; for length 3, indexes 2 and 0 are XORed
        // with keyHi2 and index 1 with keyLo0.
        int index = buffer.length - 1;
        int keyHi2 = 5 << 4 ^ 3;
        // Walks from the end, alternating the two XOR keys
        while (index >= 0) {
            buffer[index] = (char) (originalValue.charAt(index--) ^ keyHi2);
            // Stops here on odd-length input, once index 0 has taken the keyHi2 step.
            if (index < 0) {
                break;
            }
            buffer[index] = (char) (originalValue.charAt(index--) ^ keyLo0);
        }
        return new String(buffer);
    }
}
