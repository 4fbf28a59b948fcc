/*
 * Walks a stream of EMF+ records from its current position. Each pass reads a 12-byte header into
 * a new EmfPlusRecord and checks that the declared size fits before the end limit. The reader
 * registered for the type then parses the data, the stream seeks to the declared end, and the
 * record goes to the collector. The reader table is static and filled once per class load, so
 * every parser shares the same reader instances, and all records of one parser share a single
 * RecordContext. Parsing stops at the end limit, when fewer bytes than a header remain, or right
 * after an end-of-file record.
 */
package com.aspose.email.internal.emfplusreading;

import com.aspose.email.internal.ec.BoundsEntryReader;
import com.aspose.email.internal.ec.CountEntryReader;
import com.aspose.email.internal.ec.CountOnlyEntryReader;
import com.aspose.email.internal.ec.ExtendedPointEntryReader;
import com.aspose.email.internal.ec.IntPointEntryReader;
import com.aspose.email.internal.ec.PathEntryReader;
import com.aspose.email.internal.ec.PointArrayEntryReader;
import com.aspose.email.internal.ec.PointCountEntryReader;
import com.aspose.email.internal.ec.PointFlagEntryReader;
import com.aspose.email.internal.ec.PointListEntryReader;
import com.aspose.email.internal.ec.PolyPointArrayEntryReader;
import com.aspose.email.internal.ec.PolyRegionEntryReader;
import com.aspose.email.internal.ec.RectEntryReader;
import com.aspose.email.internal.ec.RectangleArrayEntryReader;
import com.aspose.email.internal.ec.RectangleEntryReader;
import com.aspose.email.internal.ec.RegionEntryReader;
import com.aspose.email.internal.ec.ShortPointArrayEntryReader;
import com.aspose.email.internal.ec.ShortPointEntryReader;
import com.aspose.email.internal.ec.TextEntryReader;
import com.aspose.email.internal.emfpluscollection.RecordCollector;
import com.aspose.email.internal.emfplusexceptions.EmfPlusException;
import com.aspose.email.internal.emfplusrecordreaders.ArrayEntryReader;
import com.aspose.email.internal.emfplusrecordreaders.ArrayValueReader;
import com.aspose.email.internal.emfplusrecordreaders.BinaryValueReader;
import com.aspose.email.internal.emfplusrecordreaders.ConditionalValueReader;
import com.aspose.email.internal.emfplusrecordreaders.DualIntReader;
import com.aspose.email.internal.emfplusrecordreaders.EmptyRecordReader;
import com.aspose.email.internal.emfplusrecordreaders.FlaggedValueReader;
import com.aspose.email.internal.emfplusrecordreaders.GuidObjectReader;
import com.aspose.email.internal.emfplusrecordreaders.IntFieldReader;
import com.aspose.email.internal.emfplusrecordreaders.IntValueReader;
import com.aspose.email.internal.emfplusrecordreaders.ListValueReader;
import com.aspose.email.internal.emfplusrecordreaders.ObjectIdReader;
import com.aspose.email.internal.emfplusrecordreaders.ObjectTableReader;
import com.aspose.email.internal.emfplusrecordreaders.PairLongReader;
import com.aspose.email.internal.emfplusrecordreaders.PairShortReader;
import com.aspose.email.internal.emfplusrecordreaders.PairValueReader;
import com.aspose.email.internal.emfplusrecordreaders.RectReader;
import com.aspose.email.internal.emfplusrecordreaders.SecondIntFieldReader;
import com.aspose.email.internal.emfplusrecordreaders.SizedBytesReader;
import com.aspose.email.internal.emfplusrecordreaders.TwoWordReader;
import com.aspose.email.internal.emfplusrecordreaders.TypedValueReader;
import com.aspose.email.internal.emfplusrecordreaders.ValueHolderReader;
import com.aspose.email.internal.emfplusrecordreaders.WordFieldReader;
import com.aspose.email.internal.emfplusrecords.EmfPlusRecord;
import com.aspose.email.internal.emfplusrecords.RecordContext;
import com.aspose.email.internal.emfplustypes.RecordType;
import com.aspose.email.system.io.Stream;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the EMF+ records of a stream one after another: the header of each record, then its data
 * with the reader of its type, and hands each record to a collector. Records of a type without a
 * reader (or of an unknown type) are kept with their header only. Each record ends where its size
 * says, whatever its reader took.
 */
public class RecordParser
{
    // record type, flags, size and data size
    private static final int HEADER_SIZE = 12;

    /**
     * Keyed by record type number; get returns null for any type not put below, and parse then
     * moves straight to the record end.
     */
    private static final Map<Integer, EntryReader> READERS = new HashMap<Integer, EntryReader>();

    /**
     * Each reader is built once here, so one instance serves every record of the types it is
     * mapped to, across all parsers.
     */
    static
    {
        final EntryReader arrayEntryReader = new ArrayEntryReader();
        final EntryReader arrayValueReader = new ArrayValueReader();
        final EntryReader binaryValueReader = new BinaryValueReader();
        final EntryReader boundsEntryReader = new BoundsEntryReader();
        final EntryReader conditionalValueReader = new ConditionalValueReader();
        final EntryReader countEntryReader = new CountEntryReader();
        final EntryReader countOnlyEntryReader = new CountOnlyEntryReader();
        final EntryReader dualIntReader = new DualIntReader();
        // emptyRecordReader is the only instance mapped to more than one type: fourteen types
        // share it.
        final EntryReader emptyRecordReader = new EmptyRecordReader();
        final EntryReader extendedPointEntryReader = new ExtendedPointEntryReader();
        final EntryReader flaggedValueReader = new FlaggedValueReader();
        final EntryReader guidObjectReader = new GuidObjectReader();
        final EntryReader intFieldReader = new IntFieldReader();
        final EntryReader intPointEntryReader = new IntPointEntryReader();
        final EntryReader intValueReader = new IntValueReader();
        final EntryReader listValueReader = new ListValueReader();
        final EntryReader objectIdReader = new ObjectIdReader();
        final EntryReader objectTableReader = new ObjectTableReader();
        final EntryReader pairLongReader = new PairLongReader();
        final EntryReader pairShortReader = new PairShortReader();
        final EntryReader pairValueReader = new PairValueReader();
        final EntryReader pathEntryReader = new PathEntryReader();
        final EntryReader pointArrayEntryReader = new PointArrayEntryReader();
        final EntryReader pointCountEntryReader = new PointCountEntryReader();
        final EntryReader pointFlagEntryReader = new PointFlagEntryReader();
        final EntryReader pointListEntryReader = new PointListEntryReader();
        final EntryReader polyPointArrayEntryReader = new PolyPointArrayEntryReader();
        final EntryReader polyRegionEntryReader = new PolyRegionEntryReader();
        final EntryReader rectEntryReader = new RectEntryReader();
        final EntryReader rectReader = new RectReader();
        final EntryReader rectangleArrayEntryReader = new RectangleArrayEntryReader();
        final EntryReader rectangleEntryReader = new RectangleEntryReader();
        final EntryReader regionEntryReader = new RegionEntryReader();
        final EntryReader secondIntFieldReader = new SecondIntFieldReader();
        final EntryReader shortPointArrayEntryReader = new ShortPointArrayEntryReader();
        final EntryReader shortPointEntryReader = new ShortPointEntryReader();
        final EntryReader sizedBytesReader = new SizedBytesReader();
        final EntryReader textEntryReader = new TextEntryReader();
        final EntryReader twoWordReader = new TwoWordReader();
        final EntryReader typedValueReader = new TypedValueReader();
        final EntryReader valueHolderReader = new ValueHolderReader();
        final EntryReader wordFieldReader = new WordFieldReader();

        // Registering a type here is what makes parse read its data; putting a type twice would
        // keep the last reader, since HashMap.put replaces.
        READERS.put(RecordType.Header, rectReader);
        READERS.put(RecordType.EndOfFile, emptyRecordReader);
        READERS.put(RecordType.Comment, sizedBytesReader);
        READERS.put(RecordType.GetDC, emptyRecordReader);
        READERS.put(RecordType.Object, objectTableReader);
        READERS.put(RecordType.Clear, binaryValueReader);
        READERS.put(RecordType.FillRects, pointFlagEntryReader);
        READERS.put(RecordType.DrawRects, pointListEntryReader);
        READERS.put(RecordType.FillPolygon, polyPointArrayEntryReader);
        READERS.put(RecordType.DrawLines, intPointEntryReader);
        READERS.put(RecordType.FillEllipse, rectEntryReader);
        READERS.put(RecordType.DrawEllipse, shortPointEntryReader);
        READERS.put(RecordType.FillPie, polyRegionEntryReader);
        READERS.put(RecordType.DrawPie, regionEntryReader);
        READERS.put(RecordType.DrawArc, listValueReader);
        READERS.put(RecordType.FillRegion, boundsEntryReader);
        READERS.put(RecordType.FillPath, countEntryReader);
        READERS.put(RecordType.DrawPath, countOnlyEntryReader);
        READERS.put(RecordType.FillClosedCurve, pathEntryReader);
        READERS.put(RecordType.DrawClosedCurve, pointArrayEntryReader);
        READERS.put(RecordType.DrawCurve, shortPointArrayEntryReader);
        READERS.put(RecordType.DrawBeziers, arrayValueReader);
        READERS.put(RecordType.DrawImage, rectangleEntryReader);
        READERS.put(RecordType.DrawImagePoints, rectangleArrayEntryReader);
        READERS.put(RecordType.DrawString, textEntryReader);
        READERS.put(RecordType.SetRenderingOrigin, dualIntReader);
        READERS.put(RecordType.SetAntiAliasMode, emptyRecordReader);
        READERS.put(RecordType.SetTextRenderingHint, emptyRecordReader);
        READERS.put(RecordType.SetTextContrast, emptyRecordReader);
        READERS.put(RecordType.SetInterpolationMode, emptyRecordReader);
        READERS.put(RecordType.SetPixelOffsetMode, emptyRecordReader);
        READERS.put(RecordType.SetCompositingMode, emptyRecordReader);
        READERS.put(RecordType.SetCompositingQuality, emptyRecordReader);
        READERS.put(RecordType.Save, intFieldReader);
        READERS.put(RecordType.Restore, secondIntFieldReader);
        READERS.put(RecordType.BeginContainer, pairValueReader);
        READERS.put(RecordType.BeginContainerNoParams, intValueReader);
        READERS.put(RecordType.EndContainer, pointCountEntryReader);
        READERS.put(RecordType.SetWorldTransform, typedValueReader);
        READERS.put(RecordType.ResetWorldTransform, emptyRecordReader);
        READERS.put(RecordType.MultiplyWorldTransform, valueHolderReader);
        READERS.put(RecordType.TranslateWorldTransform, pairLongReader);
        READERS.put(RecordType.ScaleWorldTransform, pairShortReader);
        READERS.put(RecordType.RotateWorldTransform, wordFieldReader);
        READERS.put(RecordType.SetPageTransform, conditionalValueReader);
        READERS.put(RecordType.ResetClip, emptyRecordReader);
        READERS.put(RecordType.SetClipRect, objectIdReader);
        READERS.put(RecordType.SetClipPath, emptyRecordReader);
        READERS.put(RecordType.SetClipRegion, emptyRecordReader);
        READERS.put(RecordType.OffsetClip, twoWordReader);
        READERS.put(RecordType.DrawDriverString, extendedPointEntryReader);
        READERS.put(RecordType.StrokeFillPath, emptyRecordReader);
        READERS.put(RecordType.SerializableObject, guidObjectReader);
        READERS.put(RecordType.SetTSGraphics, flaggedValueReader);
        READERS.put(RecordType.SetTSClip, arrayEntryReader);
    }

    /**
     * Receives every record that passes the size check, in stream order, the end-of-file record
     * included.
     */
    private final RecordCollector collector;
    private final Stream stream;
    /**
     * Created once per parser and handed to every record it builds, so all records of all parse
     * calls on this parser share it.
     */
    private final RecordContext context = new RecordContext();

    /**
     * Parsing starts wherever the stream sits when parse is called; the constructor neither reads
     * nor moves it.
     */
    public RecordParser(final RecordCollector collector, final Stream stream)
    {
        this.collector = collector;
        this.stream = stream;
    }

    /**
     * Reads records from the current position up to the given position (or the end of the stream),
     * or up to the end-of-file record.
     */
    public void parse(final int size)
    {
        // The limit is the smaller of the argument and the stream length: for a 100-byte stream,
        // parse(200) stops at 100 and parse(60) at 60.
        final long end = Math.min((long) size, stream.getLength());
        // A tail shorter than a header is left unread without error: with the limit at 100 and the
        // position at 90, only 10 bytes remain and the loop ends.
        while (end - stream.getPosition() >= HEADER_SIZE)
        {
            final long start = stream.getPosition();
            // A one-element array, so the data reader can put another record object in its place;
            // everything after the call reads entry[0] again, so whichever record ends up in the
            // array is the one collected.
            final EmfPlusRecord[] entry = {new EmfPlusRecord(context)};
            // Reads the header and reports whether the type is known; an unknown type skips the
            // reader lookup below.
            final boolean known = EntryReader.readEntry(entry[0], stream);
            // The size is taken as unsigned 32 bits and counts the header too, so a record at 100
            // with size 20 ends at 120.
            final long recordEnd = start + (entry[0].getSize() & 0xFFFFFFFFL);
            // A size below 12 could not even cover the header, and an end past the limit would run
            // into bytes outside the range; a size with the top bit set is negative here and fails
            // the first test. The exception comes before the data is read or the record collected.
            if (entry[0].getSize() < HEADER_SIZE || recordEnd > end)
            {
                throw new EmfPlusException("Record size is out of stream bounds.");
            }

            // A known type with no map entry ends up the same as an unknown one: reader is null.
            final EntryReader reader = known ? READERS.get(entry[0].getRecordType()) : null;
            if (reader != null)
            {
                // The reader gets the record array and the stream positioned at start + 12, right
                // after the header.
                reader.read(entry, stream);
            }

            // Seeking to the declared end keeps the next header aligned: for a record at 100 of
            // size 20 the next read begins at 120, whether the reader stopped at 116 or went on to
            // 130.
            stream.seek(recordEnd, 0);
            // Collected only after the data read and the seek, so a reader that throws leaves the
            // record uncollected.
            collector.add(entry[0]);
            // Checked after adding, so the end-of-file record itself reaches the collector; any
            // bytes after it, up to the limit, stay unread.
            if (entry[0].getRecordType() == RecordType.EndOfFile)
            {
                break;
            }
        }
    }
}
