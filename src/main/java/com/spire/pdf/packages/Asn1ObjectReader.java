package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;
import java.util.Base64;

/**
 * Reads one PEM object of the given type from a stream, a byte at a time so that the stream stays at
 * the end of the object, and gives its contents as an ASN.1 sequence.
 */
public class Asn1ObjectReader
{
    private final String header1;
    private final String header2;
    private final String footer1;
    private final String footer2;

    public Asn1ObjectReader(String type)
    {
        this.header1 = "-----BEGIN " + type + "-----";
        this.header2 = "-----BEGIN X509 " + type + "-----";
        this.footer1 = "-----END " + type + "-----";
        this.footer2 = "-----END X509 " + type + "-----";
    }

    private String readLine(InputStream in) throws IOException
    {
        int c;
        StringBuilder line = new StringBuilder();
        do
        {
            // Reading one byte at a time leaves the stream just after the footer line. Each byte
            // becomes one char.
            while ((c = in.read()) != '\r' && c != '\n' && c >= 0)
            {
                line.append((char) c);
            }
        }
        while (c >= 0 && line.length() == 0);

        // A last line not ended by CR or LF is dropped. Blank lines are skipped.
        if (c < 0)
        {
            return null;
        }
        return line.toString();
    }

    /** The next object of the type, or null when the stream holds no more. */
    public PdfArray7 readObject(InputStream in) throws IOException
    {
        String line;
        StringBuilder pem = new StringBuilder();

        while ((line = readLine(in)) != null)
        {
            // The match is by prefix and accepts both the plain and the X509 header.
            if (line.startsWith(header1) || line.startsWith(header2))
            {
                break;
            }
        }
        // With no header, the first loop reaches the end, so null is returned.
        while ((line = readLine(in)) != null)
        {
            if (line.startsWith(footer1) || line.startsWith(footer2))
            {
                break;
            }
            pem.append(line);
        }

        // Without a footer, every line up to the end of the stream is taken.
        if (pem.length() != 0)
        {
            // The MIME decoder skips characters outside the base64 alphabet.
            AsnPrimitive o = new ContentStream(Base64.getMimeDecoder().decode(pem.toString())).readObject();
            if (!(o instanceof PdfArray7))
            {
                throw new IOException("malformed PEM data encountered");
            }
            return (PdfArray7) o;
        }
        return null;
    }
}
