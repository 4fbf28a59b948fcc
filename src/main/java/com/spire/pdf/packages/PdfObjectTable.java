package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The cross-reference table of a PDF file being read (ISO 32000-1, 7.5.4 to 7.5.8): found from the
 * startxref offset at the end of the file, it gathers the entries of every cross-reference section
 * (tables and cross-reference streams, following Prev and XRefStm; the newest entry of an object
 * wins) and the trailer of the newest section, and reads an indirect object on request, from its
 * offset in the file or from the object stream that holds it.
 */
public class PdfObjectTable {
    private final SeekableStream stream;
    private final PdfObjectUtil crossTable;
    private final PdfTokenReader reader;
    /**
     * Maps each object number to its slot, with the newest section winning.
     */
    private final Dictionary<Long, ObjectSlot> objects = new Dictionary<Long, ObjectSlot>();
    /**
     * Caches each parsed object stream by its object number, so each stream is decoded once.
     */
    private final Map<Long, ObjectStreamData> objectStreams = new HashMap<Long, ObjectStreamData>();
    /**
     * Holds the numbers the section now being read marked free; only these may be replaced.
     */
    private final Set<Long> sectionFree = new HashSet<Long>();
    private PdfDictionary trailer;
    private long startXref;
    private long lastObjectNumber;
    private PdfEncryptor encryptor;

    /**
     * Whether the cross-reference sections were read; when they were not (a damaged file), the
     * reader rebuilds the table from a scan of the file and hands over the trailer it found (addAll).
     */
    public boolean objectCollection;

    public PdfObjectTable(SeekableStream stream, PdfObjectUtil crossTable) {
        if (stream == null) {
            throw new NullPointerException("stream");
        }
        if (crossTable == null) {
            throw new NullPointerException("crossTable");
        }
        this.stream = stream;
        this.crossTable = crossTable;
        this.reader = new PdfTokenReader(stream);
        PdfObjectParser2 parser = new PdfObjectParser2(this, reader, crossTable);
        try {
            // startxref sits at the end of the file, so the token search starts at the stream's
            // length.
            reader.setPosition(stream.getLength());
            parser.seekTo(reader.findToken("startxref"));
            this.startXref = parser.readLongValue();
            readSections(parser, startXref);
            // True only when a trailer was found.
            this.objectCollection = trailer != null;
        } catch (RuntimeException e) {
            // Any failure while reading the chain leaves this false, even if a trailer was already
            // taken, so the reader rebuilds the table from a scan.
            this.objectCollection = false;
        }
    }

    /** The cross table of the document this table reads. */
    public PdfObjectUtil getCrossTable() {
        return crossTable;
    }

    /** Takes the trailer that a scan of a damaged file found (the scan records the objects through addEntry). */
    public void addAll(PdfDictionary scannedTrailer, PdfObjectUtil crossTable) {
        if (scannedTrailer == null) {
            // A scan that found no trailer cannot stand in for the cross-reference sections.
            throw new PdfSyntaxException("Invalid/Unknown/Unsupported format");
        }
        this.trailer = scannedTrailer;
        this.objectCollection = true;
    }

    /** Records an object in use at a byte offset, as a scan of the file finds it (a later header wins). */
    public void addEntry(long objectNumber, long offset, int generation) {
        // Removed first because putEntry keeps known entries, so a later header of the same number
        // replaces the earlier one.
        objects.remove(objectNumber);
        putEntry(objects, objectNumber, new ObjectSlot(ObjectSlot.IN_USE, offset, generation));
    }

    private void readSections(PdfObjectParser2 parser, long offset) {
        Set<Long> visited = new HashSet<Long>();
        // The visited set ends a Prev chain that loops back, and an offset of 0 or less, or a
        // missing Prev (-1), ends the chain.
        while (offset > 0 && visited.add(offset)) {
            // Cleared for each section, so a section cannot replace free entries of a newer one.
            sectionFree.clear();
            PdfDictionary sectionTrailer = readSectionAt(parser, offset);
            if (sectionTrailer == null) {
                break;
            }
            // The first section read is the newest, so its trailer is the one kept.
            if (trailer == null) {
                trailer = sectionTrailer;
            }
            // a hybrid file keeps the entries of compressed objects in a cross-reference stream
            PdfNumber xrefStream = VariantConverter.castTo(sectionTrailer.get("XRefStm"), PdfNumber.class);
            // XRefStm is read before following Prev, so its entries rank above those of older
            // sections.
            if (xrefStream != null && visited.add(xrefStream.longValue())) {
                readSectionAt(parser, xrefStream.longValue());
            }
            // Prev may be an indirect object, so it is dereferenced.
            PdfNumber prev = VariantConverter.castTo(PdfObjectUtil.dereference(sectionTrailer.get("Prev")), PdfNumber.class);
            offset = prev == null ? -1 : prev.longValue();
        }
    }

    private PdfDictionary readSectionAt(PdfObjectParser2 parser, long offset) {
        parser.seekTo(offset);
        return VariantConverter.castTo(parser.readObjectsInto(objects, this), PdfDictionary.class);
    }

    /**
     * Reads the entries of one subsection of a cross-reference table: its first object number and
     * count, then per object the offset, the generation and "n" (in use) or "f" (free).
     */
    public void readSection(PdfObjectParser2 parser, Dictionary<Long, ObjectSlot> entries) {
        long first = toLong(parser.readObject());
        long count = toLong(parser.readObject());
        for (long i = 0; i < count; i++) {
            long offset = toLong(parser.readObject());
            int generation = (int) toLong(parser.readObject());
            // Any kind other than 'n' counts as free.
            char kind = parser.readCharacter();
            // A header of "10 3" gives entries for numbers 10, 11 and 12.
            putEntry(entries, first + i, new ObjectSlot(kind == 'n' ? ObjectSlot.IN_USE : ObjectSlot.FREE, offset, generation));
        }
    }

    /**
     * Reads the entries of a cross-reference stream: per object its type, then two fields, with the
     * byte widths of W, over the object ranges of Index (0 to Size when absent).
     */
    public void addObject(PdfStream xrefStream, Dictionary<Long, ObjectSlot> entries) {
        if (xrefStream == null) {
            return;
        }
        PdfArray w = VariantConverter.castTo(PdfObjectUtil.dereference(xrefStream.get("W")), PdfArray.class);
        // W needs three widths: type, second field and third field.
        if (w == null || w.size() < 3) {
            throw new PdfSyntaxException("Invalid/Unknown/Unsupported format");
        }
        int[] widths = new int[3];
        for (int i = 0; i < 3; i++) {
            widths[i] = (int) toLong(w.get(i));
        }
        PdfArray index = VariantConverter.castTo(PdfObjectUtil.dereference(xrefStream.get("Index")), PdfArray.class);
        long[] ranges;
        if (index == null) {
            // Without Index there is one range: numbers 0 up to Size.
            ranges = new long[] { 0, toLong(PdfObjectUtil.dereference(xrefStream.get("Size"))) };
        } else {
            ranges = new long[index.size()];
            for (int i = 0; i < ranges.length; i++) {
                ranges[i] = toLong(index.get(i));
            }
        }
        byte[] data = xrefStream.getDecodedBytes();
        // W [1 2 1] gives 4 bytes per entry.
        int entryLength = widths[0] + widths[1] + widths[2];
        int position = 0;
        // Index is read as pairs of first number and count, and an odd last number is ignored.
        for (int r = 0; r + 1 < ranges.length; r += 2) {
            // Stops when the data runs out rather than reading past its end.
            for (long i = 0; i < ranges[r + 1] && position + entryLength <= data.length; i++) {
                // a type field of width 0 means type 1
                long type = widths[0] == 0 ? 1 : readField(data, position, widths[0]);
                position += widths[0];
                long second = readField(data, position, widths[1]);
                position += widths[1];
                long third = readField(data, position, widths[2]);
                position += widths[2];
                if (type == 0) {
                    putEntry(entries, ranges[r] + i, new ObjectSlot(ObjectSlot.FREE, second, (int) third));
                } else if (type == 1) {
                    putEntry(entries, ranges[r] + i, new ObjectSlot(ObjectSlot.IN_USE, second, (int) third));
                } else if (type == 2) {
                    putEntry(entries, ranges[r] + i, new ObjectSlot(ObjectSlot.COMPRESSED, second, (int) third));
                }
            }
        }
    }

    private static long readField(byte[] data, int position, int width) {
        long value = 0;
        for (int i = 0; i < width; i++) {
            // Big-endian: bytes 01 02 of width 2 give 258, and width 0 gives 0.
            value = (value << 8) | (data[position + i] & 0xFF);
        }
        return value;
    }

    // The newest section is read first: an entry already known is kept, except a free entry of the
    // current section, which the cross-reference stream of a hybrid file may replace.
    private void putEntry(Dictionary<Long, ObjectSlot> entries, long number, ObjectSlot slot) {
        if (!entries.containsKey(number) || (slot.kind != ObjectSlot.FREE && sectionFree.remove(number))) {
            entries.set_Item(number, slot);
            if (slot.kind == ObjectSlot.FREE) {
                sectionFree.add(number);
            }
            // Tracks the highest number seen, free entries included.
            if (number > lastObjectNumber) {
                lastObjectNumber = number;
            }
        }
    }

    private static long toLong(PdfObject2 value) {
        PdfNumber number = VariantConverter.castTo(PdfObjectUtil.dereference(value), PdfNumber.class);
        if (number == null) {
            throw new PdfSyntaxException("Invalid/Unknown/Unsupported format");
        }
        return number.longValue();
    }

    /** The object of the given number, or null when the table has no object in use by it. */
    public PdfObject2 getEntry(long objectNumber) {
        ObjectSlot slot = objects.containsKey(objectNumber) ? objects.get_Item(objectNumber) : null;
        // Unknown and free numbers give null.
        if (slot == null || slot.kind == ObjectSlot.FREE) {
            return null;
        }
        if (slot.isCompressed()) {
            return readCompressed(slot);
        }
        // The position is restored, so reading an object here does not move a parse in progress on
        // the same reader.
        long savedPosition = reader.getPosition();
        try {
            return new PdfObjectParser2(this, reader, crossTable).readObjectFrom(slot.offset);
        } finally {
            reader.setPosition(savedPosition);
        }
    }

    /** The object a reference (an {@link XrefEntry2} or a {@link PdfReference2}) points at. */
    public PdfObject2 getObject(PdfObject2 pointer) {
        XrefEntry2 reference = VariantConverter.castTo(pointer, XrefEntry2.class);
        if (reference == null && pointer instanceof PdfReference2) {
            reference = ((PdfReference2) pointer).getReference();
        }
        if (reference == null) {
            // Anything that is not a reference is returned as it is.
            return pointer;
        }
        return getEntry(reference.objectNumber);
    }

    private PdfObject2 readCompressed(ObjectSlot slot) {
        ObjectStreamData data = objectStreams.get(slot.offset);
        if (data == null) {
            // The object stream is itself fetched by its own number, and only streams that resolve
            // are cached.
            PdfStream objectStream = VariantConverter.castTo(getEntry(slot.offset), PdfStream.class);
            if (objectStream == null) {
                return null;
            }
            data = new ObjectStreamData(objectStream);
            objectStreams.put(slot.offset, data);
        }
        // An index outside the stream's N objects gives null.
        if (slot.generation < 0 || slot.generation >= data.offsets.length) {
            return null;
        }
        PdfObjectParser2 parser = data.newParser();
        // Offsets in the stream's header count from First.
        parser.seekAndAdvance(data.first + data.offsets[slot.generation]);
        return parser.readObject();
    }

    /** The decoded data of the stream a reference points at. */
    public byte[] getStreamData(PdfObject2 streamReference) {
        PdfStream data = VariantConverter.castTo(getObject(streamReference), PdfStream.class);
        return data == null ? null : data.getDecodedBytes();
    }

    /** The Root entry of the trailer: the reference of the document catalog. */
    public PdfObject2 getRootReference() {
        return trailer == null ? null : trailer.get("Root");
    }

    /** The trailer dictionary of the newest section (a cross-reference stream in a compressed file). */
    public PdfDictionary getTrailerStream() {
        return trailer;
    }

    /** The handler of the document's encryption, when the trailer names an Encrypt dictionary. */
    public PdfEncryptor getEncryptor() {
        // Created once, on first request, and only when the trailer has an Encrypt entry; a
        // failure surfaces as a PdfDocumentException.
        if (encryptor == null && trailer != null && trailer.hasKey("Encrypt")) {
            try {
                encryptor = new PdfEncryptor(crossTable);
            } catch (Exception e) {
                throw new PdfDocumentException(e.getMessage());
            }
        }
        return encryptor;
    }

    public void setEncryptor(PdfEncryptor value) {
        encryptor = value;
    }

    public SeekableStream getStream() {
        return stream;
    }

    public long getStartXref() {
        return startXref;
    }

    public long getLastObjectNumber() {
        return lastObjectNumber;
    }

    public int getCount() {
        // Counts every number with an entry, free ones included.
        return objects.size();
    }

    /** An object stream (ISO 32000-1, 7.5.7): its decoded data and the offsets of the objects in it. */
    private final class ObjectStreamData {
        private final byte[] data;
        private final long first;
        private final long[] offsets;

        ObjectStreamData(PdfStream objectStream) {
            this.data = objectStream.getDecodedBytes();
            this.first = toLong(objectStream.get("First"));
            int count = (int) toLong(objectStream.get("N"));
            this.offsets = new long[count];
            PdfObjectParser2 parser = newParser();
            // The header pairs start at byte 0 of the decoded data.
            parser.seekAndAdvance(0);
            for (int i = 0; i < count; i++) {
                // Each pair is object number then offset; the number is discarded, so an object is
                // found by its index alone.
                toLong(parser.readObject());
                offsets[i] = toLong(parser.readObject());
            }
        }

        PdfObjectParser2 newParser() {
            // Each parser reads the stream's own data, so reading a compressed object leaves the
            // file reader's position alone.
            return new PdfObjectParser2(PdfObjectTable.this, new PdfTokenReader(new ByteBuffer2(data, false)), crossTable);
        }
    }
}
