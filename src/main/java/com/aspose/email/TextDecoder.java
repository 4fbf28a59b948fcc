package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * Turns plain text into HTML: the text is escaped, line ends become line breaks, runs of spaces keep
 * their width, and the result is a whole HTML document.
 */
class TextDecoder {
    private EncodingProvider encoding = EncodingProvider.getDefault();
    private EncodingProvider outputEncoding;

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
     * Gets the encoding the HTML is written in; where none is set, the one the text is read in.
     */
    final EncodingProvider getOutputEncoding() {
        return outputEncoding != null ? outputEncoding : encoding;
    }

    /**
     * Sets the encoding the HTML is written in.
     */
    final void setOutputEncoding(EncodingProvider value) {
        outputEncoding = value;
    }

    /**
     * Reads the text from the input, from its position to its end, and writes the HTML to the output.
     */
    final void convert(Stream input, Stream output) {
        MemoryStream buffer = new MemoryStream();
        // The rest of the input is read into memory and decoded at once, so a multi-byte character
        // is never split across reads.
        input.copyTo(buffer);
        String text = encoding.getString(buffer.toArray());

        // Sized for the text plus the wrapper tags; escapes can make it grow further.
        StringBuilder html = new StringBuilder(text.length() + 64);
        html.append("<html><body>");
        boolean lastWasSpace = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&':
                    html.append("&amp;");
                    break;
                case '<':
                    html.append("&lt;");
                    break;
                case '>':
                    html.append("&gt;");
                    break;
                case '"':
                    html.append("&quot;");
                    break;
                case '\r':
                    // A CR LF pair is one line end: the LF is skipped so it does not give a second
                    // break. A lone CR or LF also gives one break.
                    if (i + 1 < text.length() && text.charAt(i + 1) == '\n') {
                        i++;
                    }
                    html.append("<br>\r\n");
                    break;
                case '\n':
                    html.append("<br>\r\n");
                    break;
                case '\t':
                    // A tab becomes four non-breaking spaces.
                    html.append("&nbsp;&nbsp;&nbsp;&nbsp;");
                    break;
                case ' ':
                    // The first space of a run stays a normal space, and each following one is
                    // non-breaking. For example, "a   b" becomes "a &nbsp;&nbsp;b" and keeps three
                    // spaces.
                    html.append(lastWasSpace ? "&nbsp;" : " ");
                    break;
                default:
                    html.append(c);
                    break;
            }
            // Any other character resets the run, tabs and line ends included.
            lastWasSpace = c == ' ';
        }
        html.append("</body></html>");

        // Encoded with the output encoding, which falls back to the input encoding.
        byte[] bytes = getOutputEncoding().getBytes(html.toString());
        output.write(bytes, 0, bytes.length);
    }
}
