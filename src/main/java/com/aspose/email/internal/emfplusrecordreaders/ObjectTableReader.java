package com.aspose.email.internal.emfplusrecordreaders;

import com.aspose.email.internal.diagnostics.DebugLog;
import com.aspose.email.internal.emfplusexceptions.EmfPlusException;
import com.aspose.email.internal.emfplusobjectreaders.BrushReader;
import com.aspose.email.internal.emfplusobjectreaders.CustomLineCapReader;
import com.aspose.email.internal.emf.ImageBlockReader;
import com.aspose.email.internal.emf.ImageDataReader;
import com.aspose.email.internal.emf.PathReader;
import com.aspose.email.internal.emf.PenReader;
import com.aspose.email.internal.emf.RecordHeaderReader;
import com.aspose.email.internal.emfplusobjectreaders.RegionDataReader;
import com.aspose.email.internal.emfplusobjectreaders.StringFormatReader;
import com.aspose.email.internal.emfplusobjects.EmfPlusObject;
import com.aspose.email.internal.emfplusreading.EntryReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.ObjectRecord;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.numerics.IntegerHelper;
import com.aspose.email.internal.numerics.ObjectEquality;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

/**
 * Reads an object record body and registers the decoded object in the shared context, so later
 * records can refer to it by ID. A continued object arrives across several records: each chunk is
 * appended to a memory stream kept in the context for that ID. Only when the total reaches the
 * announced size is that stream rewound and decoded. The object type then picks the reader, and
 * the bytes consumed are checked against the expected size.
 */
public class ObjectTableReader extends EntryReader
{
    @Override
    public boolean read(final EmfPlusRecord[] entry, final Stream stream)
    {
        final ObjectRecord ev = new ObjectRecord(entry[0]);
        MapiStreamReader mapiReader = new MapiStreamReader(stream);
        int objectSize = 0;
        int partialSize = 0;
        if (ev.isContinued())
        {
            // For a continued record the header's data size is the chunk size. The data size is
            // then overwritten with the total object size read next. For example, a header data
            // size of 4004 leaves a 4000-byte chunk after the 4-byte total.
            ev.setChunkSize(ev.getDataSize());
            // chunk data follows the 4-byte total object size
            int size = ev.getChunkSize() - 4;
            ev.setDataSize(mapiReader.readInt32());
            objectSize = ev.getDataSize();
            // Rejects a chunk size that is negative or larger than what remains in the stream,
            // before any buffer is allocated.
            if (size < 0 || size > stream.getLength() - stream.getPosition())
            {
                throw new EmfPlusException("Object chunk size is out of stream bounds.");
            }

            // checking partial object
            if (!ev.getContext().getPartialObjects().containsKey(ev.getObjectId() & 0xFF))
            {
                // The first chunk for an ID creates its buffer. The key is the low 8 bits of the
                // object ID, so IDs that differ only above those bits share one buffer.
                ev.getContext().getPartialObjects().set_Item(ev.getObjectId() & 0xFF, new MemoryStream());
            }

            Stream partialReader = (Stream)ev.getContext().getPartialObjects().get_Item(ev.getObjectId() & 0xFF);
            byte[] buff = new byte[size];
            // Each chunk is read into a temporary array and appended, so chunks accumulate in
            // arrival order.
            mapiReader.read(buff, 0, buff.length);
            partialReader.write(buff, 0, buff.length);
            // check partial object completeness
            if (partialReader.getLength() < objectSize)
            {
                // The object is incomplete, so the record is returned with no object attached and
                // nothing registered. With a total of 10000 and chunks of 4000, 4000 and 2000
                // bytes, the first two records end here; the third reaches 10000 and goes on to
                // decode.
                entry[0] = ev;
                return true;
            }
            else
            {
                // Removing the buffer lets a later object with the same key start afresh.
                // Rewinding is needed because appending left the position at the end.
                ev.getContext().getPartialObjects().removeItemByKey(ev.getObjectId() & 0xFF);
                partialSize = objectSize;
                partialReader.seek(0L, 0);
                mapiReader = new MapiStreamReader(partialReader);
            }
        }
        else
        {
            // A single-record object uses the header's data size both as the object size and as
            // the limit checked after decoding.
            objectSize = ev.getDataSize();
            partialSize = objectSize;
        }

        long beginSeek = stream.getPosition();

        EmfPlusObject obj;
        switch (ev.getObjectType())
        {
            case 0:
                throw new EmfPlusException("The object is not a valid object.");
            case 1:
                obj = new BrushReader(objectSize).read(mapiReader);
                break;
            case 2:
                obj = new ImageBlockReader(objectSize).read(mapiReader);
                break;
            case 3:
                obj = PathReader.readPath(mapiReader);
                break;
            case 4:
                obj = RegionDataReader.read(mapiReader);
                break;
            case 5:
                obj = new ImageDataReader(null, partialSize, objectSize).read(mapiReader);
                break;
            case 6:
                obj = RecordHeaderReader.readRecordHeader(mapiReader);
                break;
            case 7:
                obj = StringFormatReader.read(mapiReader);
                break;
            case 8:
                obj = PenReader.readPen(mapiReader);
                break;
            case 9:
                obj = CustomLineCapReader.read(mapiReader);
                break;
            default:
                throw new EmfPlusException(StringHelper.concat(new String[]{"Unknown object type: ", IntegerHelper.formatInt32(ev.getObjectType())}));
        }

        // store the object, then check that the bytes read fit the expected size
        ev.setObject(obj);

        long endSeek = stream.getPosition();
        int readedSize = (int)(endSeek - beginSeek);
        // Reading past the expected size is an error, while reading short is tolerated, and a
        // shortfall of more than 4 bytes is logged. With partialSize 100, reading 94 bytes logs,
        // 98 does not, and 104 throws.
        if (readedSize > partialSize)
        {
            throw new EmfPlusException("Stream position is out of object bounds.");
        }
        DebugLog.writeLineIf(
            partialSize - readedSize > 4,
            StringHelper.concat(new String[]{ObjectEquality.getType(this).getName(), " Unparsed data remains in the stream. PartialSize = ", IntegerHelper.formatInt32(partialSize), ", ReadedBytes = ",
                IntegerHelper.formatInt32(readedSize)}));

        // Registration comes after the size check, so an object that overran its bounds is never
        // stored in the context.
        ev.getContext().getObjects().set_Item(ArrayHelper.castToInt32(ev.getObjectId(), 6), obj);
        entry[0] = ev;
        return true;
    }

}
