package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.MemoryStream;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Turns message bodies into HTML: plain text, RTF, and HTML whose characters the body charset cannot hold.
 */
final class Codec {
    private Codec() {
    }

    /**
     * The HTML of an RTF body: the HTML it encapsulates, else its text.
     */
    static String encodeText(String rtf) {
        // ISO-8859-1 maps each char from U+0000 to U+00FF to the byte of the same value, so the
        // RTF bytes come through unchanged.
        return RtfConverter.streamToHtml(new MemoryStream(rtf.getBytes(StandardCharsets.ISO_8859_1)), null);
    }

    /**
     * The HTML of a plain text body.
     */
    static String compressText(String text) {
        return RtfConverter.toHtml(text, null);
    }

    /**
     * Writes the characters that the encoding cannot hold as numeric character references.
     */
    static String encodeWith(String html, EncodingProvider encoding) {
        if (html == null || encoding == null) {
            return html;
        }
        CharsetEncoder encoder = EncodingProvider.toCharset(encoding).newEncoder();
        // Made only at the first character the encoding cannot hold. Otherwise the same html
        // instance is returned.
        StringBuilder result = null;
        for (int i = 0; i < html.length(); i++) {
            int cp = html.codePointAt(i);
            String ch = new String(Character.toChars(cp));
            if (!encoder.canEncode(ch)) {
                if (result == null) {
                    // Copies the part before the first unencodable character, which was skipped so
                    // far.
                    result = new StringBuilder(html.length() + 16).append(html, 0, i);
                }
                result.append("&#").append(cp).append(';');
            } else if (result != null) {
                result.append(ch);
            }
            // Skips the low surrogate of a pair, which was handled with its high surrogate.
            i += ch.length() - 1;
        }
        return result == null ? html : result.toString();
    }
}
