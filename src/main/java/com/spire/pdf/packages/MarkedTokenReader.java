/*
 * Reads one Base64 block framed by marker lines from a stream and decodes it into a PdfArray7. The
 * constructor builds four marker strings by wrapping the key. parse skips lines up to a begin
 * marker, gathers lines up to an end marker, then decodes what it gathered.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class MarkedTokenReader {

    private final String startBeforeMarker;

    private final String finishStartMarker;

    private final String beginEndMarker;

    private final String beginStartMarker;

    // Reads the next non-empty line, or returns null at end of stream
    private String readLine(StreamBase stream) {
        ArgumentBuilder line = new ArgumentBuilder();
        int ch;
        do {
            while ((ch = stream.read()) != 13 && ch != 10 && ch >= 0) {
                if (ch != 13) {
                    line.appendChar(VariantConverter.toChar(ch, 9));
                }
            }
        }
        while (ch >= 0 && line.length() == 0);
        // End of stream returns null even when characters were read, so a last line with no line
        // break is dropped.
        if (ch < 0) {
            return null;
        }
        return line.toString();
    }

    public MarkedTokenReader(String key) {
        this.beginStartMarker = StringHelper.concatAll("", key, StyleMarkers.descramble(""));
        this.beginEndMarker = StringHelper.concatAll(XorText.decodeXorText(""), key, StyleMarkers.descramble(""));
        this.finishStartMarker = StringHelper.concatAll("", key, XorText.decodeXorText(""));
        this.startBeforeMarker = StringHelper.concatAll(StyleMarkers.descramble(""), key, XorText.decodeXorText(""));
    }

    public PdfArray7 parse(StreamBase stream) {
        ArgumentBuilder builder = new ArgumentBuilder();

        // Either begin marker ends this skip; if the stream ends first, the next loop reads
        // nothing.
        while (true) {
            String line = this.readLine(stream);
            if (line == null) {
                break;
            }
            if (!StringHelper.startsWithPlain(line, this.beginStartMarker)) {
                if (StringHelper.startsWithPlain(line, this.beginEndMarker)) {
                    break;
                }
                continue;
            }
            break;
        }

        // Collects lines, joined with no separator, until one starts with either end marker or the
        // stream ends.
        while (true) {
            String line = this.readLine(stream);
            if (line == null) {
                break;
            }
            if (!StringHelper.startsWithPlain(line, this.finishStartMarker)) {
                if (StringHelper.startsWithPlain(line, this.startBeforeMarker)) {
                    break;
                }
                else {
                    builder.append2(line);
                    continue;
                }
            }
            break;
        }
        // No gathered text, including when no block was found, gives null.
        if (builder.length() == 0) {
            return null;
        }
        try {
            AsnPrimitive asn1 = AsnPrimitive.fromBytes(Base64Util.decode(builder.toString()));
            // Any decoded ASN.1 object other than a PdfArray7 is rejected.
            if (!VariantConverter.isInstanceOf(asn1, PdfArray7.class)) {
                throw new FileOperationException(StyleMarkers.descramble(""));
            }
            return (PdfArray7) asn1;
        }
        catch (IOException ex) {
            throw new CryptoException(ex.getMessage());
        }
    }
}
