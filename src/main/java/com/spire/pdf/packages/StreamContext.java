/*
 * Holds per-stream formatting state. The UI culture is captured by the field initializer; the
 * constructor then adds the thread culture, a read-only default settings object, and new calendar,
 * code-page and string-format helpers. The static decode reverses a character-wise two-key XOR
 * encoding.
 */
package com.spire.pdf.packages;

public class StreamContext {
    /**
     * Because XOR undoes itself, the same routine also encodes. The output has the input's length.
     */
    public static String decode(String encoded) {
        int unusedKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int length = encoded.length();
        char[] result = new char[length];
        int secondKey = (3 ^ 5) << 4 ^ 1;
        int firstKey = 5 << 4 ^ 2 << 1;
        // walks backwards, alternating the two keys starting at the last character
        for (int i = length - 1; i >= 0; ) {
            result[i] = (char) (encoded.charAt(i) ^ firstKey);
            i--;
            if (i < 0) {
                break;
            }
            result[i] = (char) (encoded.charAt(i) ^ secondKey);
            i--;
        }
        return new String(result);
    }

    /**
     * Field initializers run before the constructor body, so this value is set before defaults and
     * the other fields are.
     */
    private ContextHolder context = ContextHolder.getCurrentUiCulture();
    private PdfSettings settings;
    private CodePage reader;
    private CalendarSymbols writer;
    private StringFormat buffer;
    private ContextHolder defaults;

    public StreamContext() {
        this.defaults = (ContextHolder.getThreadCulture());
        this.settings = (PdfSettings.readOnlyDefault());
        this.writer = (new CalendarSymbols());
        this.reader = (new CodePage(ExceptionMessage.decode("")));
        this.buffer = (new StringFormat());
    }
}
