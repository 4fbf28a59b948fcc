/*
 * Holds a version number and a non-empty list of NamedKey entries, and moves it to and from a byte
 * stream: read takes a short version, a count and that many bytes, then parses keys until the
 * bytes run out. writeTo emits the version followed by the keys behind a back-patched length
 * prefix.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;

public class ItemBundle {
    public Vector items;
    public short version;

    /**
     * Works from the last character toward the first, XORing it with k1, the one before it with
     * k2, and so on alternately; the result keeps the input's length, and empty input gives an
     * empty string.
     */
    public static String xorDecode(String masked) {
        int k3 = (3 ^ 5) << 3 ^ 3;
        int length = masked.length();
        char[] chars = new char[length];
        int k2 = (3 ^ 5) << 4;
        int k1 = 4 << 3 ^ 1;
        // walk backwards, alternating the two keys
        for (int i = length - 1; i >= 0; ) {
            chars[i] = (char) (masked.charAt(i) ^ k1);
            i--;
            if (i < 0) break;
            chars[i] = (char) (masked.charAt(i) ^ k2);
            i--;
        }
        return new String(chars);
    }

    public ItemBundle(short _version, Vector _items) {
        // Both this constructor and read reject versions that CertificateChainType.isValid
        // refuses, so every instance carries an accepted version.
        if (!CertificateChainType.isValid(_version)) {
            throw new IllegalArgumentException(ImageUtils2.decodeText(""));
        }

        if (_items == null || _items.isEmpty()) {
            throw new IllegalArgumentException(BundleMessages.decodeText(""));
        }

        version = _version;
        items = _items;
    }

    public short getVersion() {
        return this.version;
    }

    public Vector getItems() {
        return this.items;
    }

    public static ItemBundle read(final TlsContext context, InputStream in) throws IOException {
        final short version = ByteReader4.readShort(in);

        if (!CertificateChainType.isValid(version)) {
            throw new ProtocolAlertException((short)50);
        }

        final int length = ByteReader4.readCount(in);

        // A zero length is refused with the same alert as a bad version, before any body bytes are
        // read.
        if (length < 1) {
            throw new ProtocolAlertException((short)50);
        }

        byte data[] = ByteReader4.readBytes(length, in);

        ByteArrayInputStream bin = new ByteArrayInputStream(data);
        Vector keys = new Vector();

        // Keys are parsed back to back from the in-memory copy until it is used up, so the key
        // list is bounded by the declared length.
        while (bin.available() > 0) {
            NamedKey ss = NamedKey.read(context, bin);
            keys.addElement(ss);
        }

        return new ItemBundle(version, keys);
    }

    public void writeTo(OutputStream target) throws IOException {
        ByteReader4.writeShort(this.version, target);
        var bout =
                new ByteArrayOutputStream() {
                    {
                        ByteReader4.initStream(0, this);
                    }

                    public void writeBuffered(OutputStream tout) throws IOException {
                        // The first two buffered bytes are left out of the length and then
                        // overwritten with it; for keys totalling 10 bytes, count is 12 and 10 is
                        // stored at offset 0.
                        int length = this.count - 2;

                        ByteReader4.writeLength(length);
                        ByteReader4.putLength(length, this.buf, 0);
                        tout.write(this.buf, 0, this.count);

                        // Dropping the buffer after writing means this stream cannot be written
                        // out again.
                        this.buf = null;
                    }
                };
        for (int i = 0; i < this.items.size(); i++) {
            NamedKey ss = (NamedKey)this.items.elementAt(i);

            ss.write(bout);
        }

        bout.writeBuffered(target);
    }
}
