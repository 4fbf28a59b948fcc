/*
 * Builds the data of an EMF comment record: the "EMF+" marker, then four EMF+ records. They are a
 * header, an object that defines brush 3, a rectangle fill using that brush and an empty record.
 * The test checks that ItemParser returns one typed record for each, with their fields decoded,
 * and that a comment with another marker yields null.
 */
package com.aspose.email.internal.emfplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.aspose.email.internal.ee.PointFlagEntry;
import com.aspose.email.internal.emfplusobjects.BrushObject;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.EmptyRecord;
import com.aspose.email.internal.emfplusrecords.HeaderRecord;
import com.aspose.email.internal.emfplusrecords.ObjectRecord;
import com.aspose.email.internal.emfrecords.EmfCommentRecord;
import com.aspose.email.internal.geometry.RectangleF;
import com.aspose.email.system.Array;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The EMF+ records of an EMF comment record are parsed into typed records. */
class ItemParserTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private void record(int type, int flags, ByteBuffer data) {
        byte[] bytes = data.array();
        ByteBuffer b = ByteBuffer.allocate(12 + bytes.length).order(ByteOrder.LITTLE_ENDIAN);
        // Each record holds its type and flags as 16-bit values, then its total size including
        // this 12-byte header, then its data size, all little-endian.
        b.putShort((short) type).putShort((short) flags).putInt(12 + bytes.length).putInt(bytes.length).put(bytes);
        out.writeBytes(b.array());
    }

    private static ByteBuffer data(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    @Test
    void parsesHeaderObjectAndDrawingRecords() {
        out.writeBytes(new byte[] {'E', 'M', 'F', '+'});
        // The header data is the version word, one flag word, and horizontal and vertical DPI of
        // 96.
        record(0x4001, 1, data(16).putInt(0xDBC01002).putInt(1).putInt(96).putInt(96));
        // object 3: a solid brush
        record(0x4008, 0x0100 | 3, data(12).putInt(0xDBC01002).putInt(0).putInt(0xFF00FF00));
        // fill one float rectangle with brush 3
        record(0x400A, 0, data(24).putInt(3).putInt(1).putFloat(10).putFloat(20).putFloat(30).putFloat(40));
        record(0x4002, 0, data(0));

        List<EmfPlusRecord> records = ItemParser.parse(new EmfCommentRecord(out.toByteArray()));

        assertEquals(4, records.size());
        HeaderRecord header = assertInstanceOf(HeaderRecord.class, records.get(0));
        // The graphics version is the low 12 bits of 0xDBC01002, which is 2.
        assertEquals(2, header.getVersion().getGraphicsVersion());
        assertEquals(96, header.getDpiX());
        ObjectRecord object = assertInstanceOf(ObjectRecord.class, records.get(1));
        // Flags 0x0103 carry object type 1 from bit 8 upward and object id 3 in the low byte, so
        // the id read back is 3.
        assertEquals(3, object.getObjectId());
        assertEquals(0xFF00FF00, ((BrushObject) object.getObject()).getData());
        PointFlagEntry fill = assertInstanceOf(PointFlagEntry.class, records.get(2));
        assertEquals(3, fill.getBrushId());
        // getRects returns a boxed array, so it is unboxed before it is indexed.
        RectangleF[] rects = (RectangleF[]) Array.unboxing(fill.getRects());
        assertEquals(new RectangleF(10, 20, 30, 40), rects[0]);
        assertInstanceOf(EmptyRecord.class, records.get(3));
        assertNull(ItemParser.parse(new EmfCommentRecord(new byte[] {'G', 'D', 'I', 'C'})));
    }
}
