package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

/**
 * Turns plain text into an RTF document, written in US-ASCII: RTF's special characters are escaped,
 * line ends become paragraphs, tabs tab controls and characters beyond ASCII Unicode controls.
 */
class TextEncoder {
    private static final String HEADER = "{\\rtf1\\ansi\\ansicpg1252\\deff0\\uc1{\\fonttbl{\\f0\\fswiss Arial;}}\\f0\\fs20 ";
    private EncodingProvider encoding = EncodingProvider.getDefault();

    /**
     * Gets the encoding the text is read in.
     */
    final EncodingProvider getEncoding() {
        return encoding;
    }

    /**
     * Sets the encoding the text is read in.
     */
    final void setEncoding(EncodingProvider value) {
        encoding = value;
    }

    /**
     * Reads the text from the input, from its position to its end, and writes the RTF to the output.
     */
    final void convert(Stream input, Stream output) {
        String text = encoding.getString(StreamDecoder.readAll(input).toArray());
        // The capacity is only a first guess: escapes and Unicode controls make the RTF longer
        // than the text, and the builder grows as needed.
        StringBuilder rtf = new StringBuilder(text.length() + HEADER.length() + 16);
        rtf.append(HEADER);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\':
                case '{':
                case '}':
                    rtf.append('\\').append(c);
                    break;
                case '\r':
                    // In a CR LF pair the CR is skipped and the LF writes the paragraph, so the
                    // pair gives one \par. A CR alone still gives one.
                    if (i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                        break;
                    }
                    rtf.append("\\par\r\n");
                    break;
                case '\n':
                    rtf.append("\\par\r\n");
                    break;
                case '\t':
                    rtf.append("\\tab ");
                    break;
                default:
                    if (c < 0x80) {
                        rtf.append(c);
                    } else {
                        rtf.append("\\u").append((int) (short) c).append('?');
                    }
                    break;
            }
        }
        rtf.append('}');
        // Every char appended is below 0x80, so the ASCII encoding loses nothing.
        byte[] bytes = EncodingProvider.getAscii().getBytes(rtf.toString());
        output.write(bytes, 0, bytes.length);
    }
}
