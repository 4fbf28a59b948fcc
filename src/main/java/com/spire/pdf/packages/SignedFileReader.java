/*
 * Reads the whole file into memory and walks the PE headers to the certificate table entry. When
 * that entry points to a PKCS signed-data certificate, keeps the blob and the first certificate
 * the parser extracts from it. Each failed signature or bounds check returns null, which makes the
 * file report as unsigned.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the Authenticode signature of a Windows executable (PE) file and the certificate that
 * signed it.
 */
public class SignedFileReader {
    private final byte[] signature;
    private Certificate2 signingCertificate;

    public SignedFileReader(String fileName) throws IOException {
        this.signature = readSignature(Files.readAllBytes(Paths.get(fileName)));
        if (this.signature != null) {
            Certificate2[] certificates = CertificateParser.parse(this.signature);
            this.signingCertificate = certificates.length > 0 ? certificates[0] : null;
        }
    }

    /** The PKCS #7 signed data of the security directory, or null if the file is not signed. */
    private static byte[] readSignature(byte[] file) {
        ByteBuffer b = ByteBuffer.wrap(file).order(ByteOrder.LITTLE_ENDIAN);
        // Requires at least 64 bytes, so the header offset at 0x3C is readable, and requires the
        // DOS header signature.
        if (file.length < 64 || b.getShort(0) != 0x5A4D) {
            return null;
        }
        int pe = b.getInt(0x3C);
        if (pe < 0 || pe + 24 > file.length || b.getInt(pe) != 0x00004550) {
            return null;
        }
        int optional = pe + 24;
        int magic = b.getShort(optional) & 0xFFFF;
        // The data directories start 112 bytes into a PE32+ optional header (magic 0x20B) and 96
        // bytes into a PE32 one. The entry at index 4, of 8 bytes each, is the certificate table.
        int directories = optional + (magic == 0x20B ? 112 : 96);
        int entry = directories + 4 * 8;
        if (entry + 8 > file.length) {
            return null;
        }
        int offset = b.getInt(entry);
        int size = b.getInt(entry + 4);
        // This entry holds a file offset, so it is checked directly against the file length. The
        // long arithmetic keeps offset plus size from overflowing.
        if (offset <= 0 || size <= 8 || (long) offset + size > file.length) {
            return null;
        }
        int length = b.getInt(offset);
        int type = b.getShort(offset + 6) & 0xFFFF;
        // The certificate header takes 8 bytes (length, revision, type), and type 2 is PKCS signed
        // data. For example, a length of 0x208 copies 0x200 bytes starting at offset + 8.
        if (type != 2 || length <= 8 || length > size) {
            return null;
        }
        byte[] data = new byte[length - 8];
        System.arraycopy(file, offset + 8, data, 0, data.length);
        return data;
    }

    public byte[] getSignature() {
        // Returns a copy so callers cannot change the stored bytes.
        return this.signature == null ? null : this.signature.clone();
    }

    public boolean isSigned() {
        return this.signature != null;
    }

    public Certificate2 getSigningCertificate() {
        return this.signingCertificate;
    }
}
