/*
 * Checks small parts of the EML path: address list validation, MailAddressCollection editing,
 * Base64Decoder output limits, GrowableMemoryStream overwrites, MimePartWriter header folding and
 * MimeStreamReader headers that cross its read buffer. Each test builds its input in memory and
 * checks one observable result.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.email.system.io.MemoryStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

/** EML: the address headers, address lists and base64 bodies a message is read and validated with. */
class MessagePartsTest {
    @Test
    void groupEndsAfterQuotedNameAndAngleAddress() {
        // The test expects null for this group, which has a quoted display name and an angle
        // address and ends with a semicolon.
        assertNull(AddressHeaderValidator.validateAddressList("G: \"A\" <a@b.c>;"));
    }

    @Test
    void addressesAreRemovedByIndexAndCleared() {
        MailAddressCollection addresses = new MailAddressCollection();
        addresses.addItem(new MailAddress("a@b.c"));
        addresses.addItem(new MailAddress("d@e.f"));
        addresses.removeAt(0);
        assertEquals("d@e.f", addresses.get_Item(0).getAddress());
        addresses.clear();
        assertEquals(0, addresses.size());
    }

    @Test
    void paddedQuadIntoSmallBufferGivesOnlyItsBytes() {
        byte[] in = "QUI=".getBytes();
        byte[] out = new byte[4];
        Base64Decoder decoder = new Base64Decoder();
        ConvertResult first = new ConvertResult();
        // "QUI=" decodes to the two bytes "AB", and the output window is exactly two bytes at
        // offset 0, so the padded quad has to fit without overrunning it.
        decoder.convert(in, 0, in.length, out, 0, 2, true, first);
        ConvertResult rest = new ConvertResult();
        // A second call with no input must write nothing, showing the first call left no decoded
        // bytes pending.
        decoder.convert(in, in.length, 0, out, 2, 2, true, rest);
        assertTrue(first.isCompleted());
        assertEquals(0, rest.getBytesWritten());
        // Only the first bytesWritten bytes are compared, since the rest of the four-byte buffer
        // was never meant to be filled.
        assertArrayEquals("AB".getBytes(), Arrays.copyOf(out, first.getBytesWritten()));
    }

    @Test
    void headerStreamWritesAtItsPosition() {
        GrowableMemoryStream stream = new GrowableMemoryStream();
        stream.write("abc".getBytes(), 0, 3);
        stream.setPosition(0);
        // After moving back to position 0, the write replaces "a" instead of inserting, so the
        // length stays 3.
        stream.write("X".getBytes(), 0, 1);
        assertEquals("Xbc", stream.toString());
    }

    @Test
    void longHeaderValueIsFoldedAtWhitespace() {
        StringBuilder value = new StringBuilder();
        // Thirty words, word0 to word29, make a 199-character value, long enough that the writer
        // must fold it.
        for (int i = 0; i < 30; i++) {
            value.append(" word").append(i);
        }
        MemoryStream out = new MemoryStream();
        MimePartWriter writer = new MimePartWriter(out);
        writer.addHeader("X-Long", value.toString().trim());
        writer.flushBuffer();
        String written = new String(out.toArray(), StandardCharsets.US_ASCII);
        assertTrue(written.startsWith("X-Long: word0 word1"));
        assertTrue(written.contains("\r\n word"));
        // Unfolding every CRLF plus space back into one space and dropping the 8-character
        // "X-Long: " prefix must give the original value, so folding only puts line breaks before
        // existing spaces.
        assertEquals(value.toString().trim(), written.replace("\r\n ", " ").substring(8).trim());
    }

    @Test
    void headerNameAcrossTheReadBufferKeepsItsLastByte() {
        // the reader's buffer is 100 KiB: "B" is its last byte, "C" the first of the next read
        StringBuilder message = new StringBuilder("A: ");
        // The padding stops at 102397 characters, so CR and LF sit at 102397 and 102398, "B" at
        // 102399, the last index of a 102400-byte buffer, and "C" at 102400.
        while (message.length() < 102397) {
            message.append('x');
        }
        message.append("\r\nBC: v\r\n\r\nbody\r\n");
        MimeStreamReader reader = new MimeStreamReader(
                new MemoryStream(message.toString().getBytes(StandardCharsets.US_ASCII)));
        assertEquals("A", reader.readHeader().getName());
        // The second header name must be "BC" whole, which needs the byte read before the buffer
        // refill to be kept.
        assertEquals("BC", reader.readHeader().getName());
    }
}
