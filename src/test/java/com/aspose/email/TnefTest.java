/*
 * Assembles a minimal TNEF stream byte by byte in out and reads it into a MapiMessage. It checks
 * the message class, the subject and the single attachment, then writes the message back as TNEF
 * and checks the reread subject and attachment. Every integer is little-endian.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.email.system.io.MemoryStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

/** A TNEF stream (winmail.dat) is read into a MapiMessage, written back and read again. */
class TnefTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    // level, attribute id, length, data, 16-bit checksum of the data
    private void attribute(int level, int id, byte[] data) {
        // The checksum is the byte sum of the data alone; the cast to short keeps its low 16 bits.
        int sum = 0;
        for (byte b : data) {
            sum += b & 0xFF;
        }
        // Each attribute has 11 bytes of framing: one level byte, a four-byte id, a four-byte
        // length and the two-byte checksum.
        out.writeBytes(ByteBuffer.allocate(11 + data.length).order(ByteOrder.LITTLE_ENDIAN)
                .put((byte) level).putInt(id).putInt(data.length).put(data).putShort((short) sum).array());
    }

    private static byte[] ints(int... values) {
        ByteBuffer b = ByteBuffer.allocate(4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int v : values) {
            b.putInt(v);
        }
        return b.array();
    }

    private static byte[] text(String s) {
        // Strings are ASCII with a trailing NUL that counts in the length, so "IPM.Note" takes 9
        // bytes.
        return (s + "\0").getBytes(StandardCharsets.US_ASCII);
    }

    @Test
    void readsWritesAndRereadsTnef() {
        // The stream opens with the four-byte TNEF signature, followed by a two-byte key.
        out.writeBytes(ints(0x223E9F78));
        out.writeBytes(new byte[] {1, 0});
        attribute(1, 0x00089006, ints(0x00010000)); // TNEF version
        attribute(1, 0x00069007, ints(1252, 0)); // OEM code page
        attribute(1, 0x00078008, text("IPM.Note")); // message class
        attribute(1, 0x00018004, text("Quarterly report")); // subject
        // Level 2 marks attachment attributes; here the 14-byte rendering data is all zeros.
        attribute(2, 0x00069002, new byte[14]); // attachment rendering: starts an attachment
        attribute(2, 0x00018010, text("report.txt"));
        byte[] content = "attachment body".getBytes(StandardCharsets.US_ASCII);
        attribute(2, 0x0006800F, content); // attachment data

        MapiMessage message = new TnefDocument(new MemoryStream(out.toByteArray())).toMapiMessage();
        assertEquals("IPM.Note", message.getMessageClass());
        assertEquals("Quarterly report", message.getSubject());
        assertEquals(1, message.getAttachments().size());
        assertArrayEquals(content, message.getAttachments().get_Item(0).getBinaryData());

        MemoryStream written = new MemoryStream();
        new TnefDocument(message).writeTo(written);
        // Rereading shows that writeTo produces a stream the reader accepts, not only that the
        // first parse worked.
        MapiMessage reread = new TnefDocument(new MemoryStream(written.toArray())).toMapiMessage();
        assertEquals("Quarterly report", reread.getSubject());
        assertEquals(1, reread.getAttachments().size());
        assertArrayEquals(content, reread.getAttachments().get_Item(0).getBinaryData());
    }
}
