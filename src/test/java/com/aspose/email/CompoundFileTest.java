/*
 * Checks that a message's storage tree goes through CompoundFile and comes back with the same
 * bytes, and that the OLE content built from a storage equals the written file. Each test builds
 * PropertyDictionary trees from generated byte arrays, writes them with CompoundFile.write into a
 * MemoryStream, and reads them back through CompoundFile, MessageObject or OleDocumentReader. The
 * last two tests check MAPI property encoding and the values read back from a MapiMessage.
 */
package com.aspose.email;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.io.MemoryStream;
import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import org.junit.jupiter.api.Test;

/** The storage tree of a MSG file is written as an OLE compound file and read back unchanged. */
class CompoundFileTest {
    /**
     * Builds deterministic test data, so a test can compare a read-back stream with a fresh call
     * using the same size and seed. Byte i is the low eight bits of i * 31 + seed: bytes(3, 1)
     * gives 1, 32, 63, and bytes(6, 0) ends with 155 cast to -101.
     */
    private static byte[] bytes(int size, int seed) {
        byte[] data = new byte[size];
        for (int i = 0; i < size; i++) {
            data[i] = (byte) (i * 31 + seed);
        }
        return data;
    }

    @Test
    void messageStorageSurvivesSaveAndLoad() {
        // a property stream, a small (mini stream) and a large (regular sectors) value, a recipient storage
        PropertyDictionary message = new PropertyDictionary(new Guid("00020D0B-0000-0000-C000-000000000046"));
        // The sizes 200, 300 and 30 fall on the small side and 70000 on the large side, so both of
        // the storage paths named above are used in one file.
        message.addStream("__properties_version1.0", new MemoryStream(bytes(200, 1)));
        message.addStream("__substg1.0_0037001F", new MemoryStream(bytes(300, 2)));
        message.addStream("__substg1.0_1000001F", new MemoryStream(bytes(70000, 3)));
        PropertyDictionary recipient = new PropertyDictionary(new Guid());
        recipient.addStream("__substg1.0_3001001F", new MemoryStream(bytes(30, 4)));
        message.addSubProperties("__recip_version1.0_#00000000", recipient);

        MemoryStream file = new MemoryStream();
        new CompoundFile(message).write(file);
        // The reader gets a new stream over the written bytes, so the result depends only on what
        // write produced and not on any state kept by the writing CompoundFile.
        PropertyDictionary read = new CompoundFile(new MemoryStream(file.toArray())).getRoot();

        // Each expected array is regenerated from its size and seed instead of being kept from the
        // setup, which works because bytes is deterministic.
        assertArrayEquals(bytes(200, 1), read.getStream("__properties_version1.0").toArray());
        assertArrayEquals(bytes(300, 2), read.getStream("__substg1.0_0037001F").toArray());
        assertArrayEquals(bytes(70000, 3), read.getStream("__substg1.0_1000001F").toArray());
        assertArrayEquals(bytes(30, 4),
                read.getSubProperties("__recip_version1.0_#00000000").getStream("__substg1.0_3001001F").toArray());
    }

    @Test
    void oleContentIsTheWrittenFileWithoutSpareBytes() {
        PropertyDictionary storage = new PropertyDictionary(new Guid("00020D0B-0000-0000-C000-000000000046"));
        storage.addStream("__properties_version1.0", new MemoryStream(bytes(200, 1)));
        MemoryStream file = new MemoryStream();
        new CompoundFile(storage).write(file);
        // getContent is given the same storage that was written, and the assertion requires its
        // result to match the whole written file byte for byte, with nothing added at the end.
        assertArrayEquals(file.toArray(), new OleDocumentReader().getContent(null, new OleDirectoryEntries(), storage));
    }

    @Test
    void nextNamedPropertyIdFollowsTheHighestOneOfMessageAndAttachments() {
        // a message whose only attachment has one ordinary property (its number) and no named one
        PropertyDictionary message = new PropertyDictionary(new Guid());
        // A 32-byte property stream that is all zero except for the little-endian int 1 written at
        // offset 20.
        message.addStream("__properties_version1.0", new MemoryStream(
                ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN).putInt(20, 1).array()));
        PropertyDictionary attachment = new PropertyDictionary(new Guid());
        // A 24-byte property stream whose only nonzero field is the tag 0x0E210003, written
        // little-endian at offset 8.
        attachment.addStream("__properties_version1.0", new MemoryStream(
                ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN).putInt(8, 0x0E210003).array()));
        message.addSubProperties("__attach_version1.0_#00000000", attachment);
        MemoryStream file = new MemoryStream();
        new CompoundFile(message).write(file);
        // The written file is opened as a Msg through MessageObject, so the attachment sub-storage
        // must be found again by its name.
        MessageObject read = new MessageObject(new ByteArrayInputStream(file.toArray()), MessageObjectLoadFormat.Msg);
        assertEquals(1, read.getAttachments().size());
        // Neither the message nor the attachment has a named property, and the expected next id is
        // 0x8000.
        assertEquals(0x8000, read.getIdForNamedProperty());
    }

    @Test
    void binaryPropertyEntryHoldsItsSizeAndFlagsLittleEndian() {
        byte[] entry = MapiPropertyStream.getEncodedValue(new MapiProperty(0x10090102L, bytes(5, 0)));
        // The first eight bytes of the entry, read as a little-endian long, must hold the value
        // length 5 in the low four bytes and 50391559 in the high four.
        assertEquals(5L | 50391559L << 32, BitConverter.toInt64(entry, 0));
    }

    @Test
    void messagePropertiesReadBackTheirValues() {
        MapiMessage message = new MapiMessage();
        // 0x123456789A needs more than 32 bits: 0x12 sits in the upper word, so the read-back also
        // checks that the high bits are kept.
        message.setProperty(MapiProperty.createMapiPropertyFromLong(0x66A00014L, 0x123456789AL));
        assertEquals(0x123456789AL, message.getProperties().get_Item(0x66A00014L).getLong());

        message.setProperty(MapiProperty.createMapiPropertyFromDateTimeObject(0x00390040L,
                new DateTime(2020, 5, 6, 7, 8, 9)));
        // A one-element array serves as the out parameter that tryGetPropertyDateTime fills when
        // it returns true.
        Date[] sent = { null };
        assertTrue(message.tryGetPropertyDateTime(0x00390040L, sent));
        // The expected value goes through DateTime.toJava, so the test compares two java.util.Date
        // values built from the same fields.
        assertEquals(DateTime.toJava(new DateTime(2020, 5, 6, 7, 8, 9)), sent[0]);

        // a property named by a string, not a number, goes into a collection too
        PidNamePropertyDescriptor name = new PidNamePropertyDescriptor("X-Custom", 31, new Guid());
        MapiPropertyCollection properties = new MapiPropertyCollection();
        properties.add(new MapiNamedProperty(message.getProperties(), name, "value"));
        // A new collection with one added named property must report a size of exactly 1.
        assertEquals(1, properties.size());
    }
}
