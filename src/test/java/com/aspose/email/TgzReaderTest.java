/*
 * Writes a gzipped ustar archive by hand with two entries in nested folders. TgzReader exports it
 * to an out folder, and each exported file's bytes are compared with what was written. The second
 * entry is 9000 bytes, so it spans several 512-byte blocks and ends with padding.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** TgzReader exports the entries of a gzipped tar archive of messages to a folder. */
class TgzReaderTest {
    @TempDir
    Path dir;

    @Test
    void exportWritesEachEntryUnderItsPath() throws Exception {
        byte[] first = "From: a@example.com\r\nSubject: One\r\n\r\nb1\r\n".getBytes(StandardCharsets.US_ASCII);
        byte[] second = new byte[9000];
        Arrays.fill(second, (byte) 'x');
        Path archive = dir.resolve("mail.tgz");
        try (OutputStream out = new GZIPOutputStream(Files.newOutputStream(archive))) {
            writeEntry(out, "mail/Inbox/1.eml", first);
            writeEntry(out, "mail/Sent/2.eml", second);
            // Two zero blocks of 512 bytes mark the end of the archive.
            out.write(new byte[1024]);
        }

        TgzReader reader = new TgzReader(archive.toString());
        try {
            reader.exportTo(dir.resolve("out").toString());
        } finally {
            reader.dispose();
        }
        assertArrayEquals(first, Files.readAllBytes(dir.resolve("out/mail/Inbox/1.eml")));
        assertArrayEquals(second, Files.readAllBytes(dir.resolve("out/mail/Sent/2.eml")));
    }

    // a ustar file entry: 512-byte header (size in octal, NUL-ended), then the data padded to 512
    private static void writeEntry(OutputStream out, String name, byte[] data) throws Exception {
        byte[] header = new byte[512];
        put(header, 0, name);
        put(header, 100, "0000644\0");
        // The size is 11 octal digits and a NUL; for 9000 bytes that is "00000021450".
        put(header, 124, String.format("%011o\0", data.length));
        put(header, 136, String.format("%011o\0", 0));
        // While the sum is taken, the checksum field counts as eight spaces, as tar requires. The
        // sum is then written there as six octal digits, a NUL and a space.
        Arrays.fill(header, 148, 156, (byte) ' ');
        // '0' marks a regular file.
        header[156] = '0';
        put(header, 257, "ustar\0" + "00");
        int sum = 0;
        for (byte b : header) {
            sum += b & 0xFF;
        }
        put(header, 148, String.format("%06o\0 ", sum));
        ByteArrayOutputStream entry = new ByteArrayOutputStream();
        entry.write(header);
        entry.write(data);
        // Pads to the next 512-byte boundary: 9000 % 512 = 296, so 216 zero bytes follow. For a
        // length that is already a multiple of 512, the outer % 512 gives no padding.
        entry.write(new byte[(512 - data.length % 512) % 512]);
        out.write(entry.toByteArray());
    }

    private static void put(byte[] header, int at, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, header, at, bytes.length);
    }
}
