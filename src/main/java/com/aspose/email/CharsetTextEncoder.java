package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Turns HTML into plain text in a character set. While enabled, characters the character set cannot
 * hold are written as numeric character references (&amp;#N;) rather than lost; a Unicode set holds
 * all and needs no check.
 */
class CharsetTextEncoder {
    private EncodingProvider encoding = EncodingProvider.getDefault();
    private boolean enabled = true;

    /**
     * Gets the encoding the HTML is read and the text written in.
     */
    final EncodingProvider getEncoding() {
        return encoding;
    }

    /**
     * Sets the encoding the HTML is read and the text written in.
     */
    final void setEncoding(EncodingProvider value) {
        encoding = value;
    }

    /**
     * Tells whether characters outside the character set are written as references.
     */
    final boolean getEnabled() {
        return enabled;
    }

    /**
     * Sets whether characters outside the character set are written as references.
     */
    final void setEnabled(boolean value) {
        enabled = value;
    }

    /**
     * Reads the HTML from the input, from its position to its end, and writes the text to the output.
     */
    final void convert(Stream input, Stream output) {
        // The whole input is read into memory. The HTML is decoded with the same encoding the text
        // is written in.
        String html = encoding.getString(StreamDecoder.readAll(input).toArray());
        String text = new HtmlBodyRenderer().toPlainText(html, false);
        if (enabled) {
            // References are put in before encoding, so the encoder never meets a character it
            // would have to replace.
            text = referenceUnencodable(text);
        }
        byte[] bytes = encoding.getBytes(text);
        output.write(bytes, 0, bytes.length);
    }

    private String referenceUnencodable(String text) {
        Charset charset = EncodingProvider.toJava(encoding);
        // A missing charset, or one that only decodes, leaves the text as it is.
        if (charset == null || !charset.canEncode()) {
            return text;
        }
        CharsetEncoder encoder = charset.newEncoder();
        StringBuilder result = new StringBuilder(text.length());
        // Steps by code point, so a surrogate pair becomes one reference. For example, U+1F600
        // becomes "&#128512;" rather than two references.
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            int length = Character.charCount(codePoint);
            String ch = text.substring(i, i + length);
            if (encoder.canEncode(ch)) {
                result.append(ch);
            } else {
                // The reference is decimal.
                result.append("&#").append(codePoint).append(';');
            }
            i += length;
        }
        return result.toString();
    }
}
