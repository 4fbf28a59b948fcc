package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.IntMath;
import com.aspose.email.internal.d.FifoQueue;
import com.aspose.email.internal.g.Diagnostics;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.io.BinaryStreamWriter;
import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class CompoundFile {
    // CONSTRUCTORS
    /***********************************************************************************************
     * Creates a compound file whose root storage is an empty PropertyDictionary with the given
     * class id.
     ***********************************************************************************************
     */
    public CompoundFile(Guid guid) {
        this(new PropertyDictionary(guid.copy()));
    }

    /***********************************************************************************************
     * Creates a compound file that uses the given PropertyDictionary as its root storage.
     ***********************************************************************************************
     */
    public CompoundFile(PropertyDictionary root) {
        this.root = root;
    }

    /***********************************************************************************************
     * Reads a compound file from the file at the given path.
     ***********************************************************************************************
     */
    public CompoundFile(String fileName) {
        open(fileName);
    }

    /***********************************************************************************************
     * Reads a compound file from the given stream.
     ***********************************************************************************************
     */
    public CompoundFile(Stream stream) {
        load(stream);
    }

    // Methods
    /***********************************************************************************************
     * Opens the file at the given path and passes its stream to the load method. The file stream
     * is disposed afterwards.
     ***********************************************************************************************
     */
    public final void open(String fileName) {
        FileStream stream = FileUtils.openRead(fileName);
        try {
            if (LicenseChecker.isLicensed()) {
                Metered.reportStreamLength(stream);
            }
            load(stream);
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /***********************************************************************************************
     * Reads the header, the allocation tables and the directory from the given stream and builds
     * the root PropertyDictionary from them.
     *
     * @throws InvalidOperationException
     ***********************************************************************************************
     */
    public final void load(Stream stream) {
        Verifier.verify(stream != null);

        this.stream = stream;
        this.stream.setPosition(0);
        header = new CompoundFileHeader(new MapiStreamReader(this.stream, EncodingProvider.getEncoding()));

        fat = new FatTable(this.stream, header);
        fat.readAllBlocks();

        miniFat = new UInt32List(readStream(header.firstMiniFatSector, header.getMiniFatByteLength(), true));

        // populate the directory
        readDirectory();

        final DirectoryEntry rootEntry = directory.get_Item(0);
        if (rootEntry.startSector != 0xFFFFFFFFL) {
            miniStream = readStream(rootEntry.startSector, (int) rootEntry.size, true);
        }

        enqueue(rootEntry, null);
        drainQueue();
    }

    /***********************************************************************************************
     * Compound file writting method. Writes the root PropertyDictionary to the given stream.
     * Streams that the header does not count as large are collected in the mini stream, the others
     * are stored as regular streams.
     *
     * @param stream
     *
     *            The stream the compound file is written to.
     ***********************************************************************************************
     */
    public final void write(Stream stream) {
        Verifier.verify(stream != null);

        this.stream = stream;
        header = new CompoundFileHeader();
        this.stream.setPosition(header.getSectorSizeInfo().getSectorSize());

        fat = new FatTable(this.stream, header);
        miniFat = new UInt32List();
        miniStream = new MemoryStream();
        directory = new DirectoryEntries();

        writeEntry(root, null);

        if (miniStream.getLength() > 0) {
            directory.get_Item(0).startSector = writeStreamDefault(miniStream, true);
            directory.get_Item(0).size = miniStream.getLength();

            int[] sizes = { header.numMiniFatSectors };
            header.firstMiniFatSector = writeStream(miniFat.toStream(), true, sizes);
            header.numMiniFatSectors = sizes[0];
        } else {
            header.firstMiniFatSector = 0xFFFFFFFEL;
        }

        header.firstDirectorySector = writeStreamDefault(directory.serialize(header.getSectorSizeInfo()), true);
        fat.writeBlocks();

        this.stream.setPosition(0);
        header.writeHeader(new BinaryStreamWriter(this.stream, EncodingProvider.getEncoding()));
        this.stream.setPosition(this.stream.getLength());
    }

    /***********************************************************************************************
     * Returns the class property root.
     *
     * @return PropertyDictionary root
     ***********************************************************************************************

     */
    public final PropertyDictionary getRoot() {
        return root;
    }

    // PRIVATE
    /***********************************************************************************************
     * Compound file Entry writting method. Creates the root DirectoryEntry when none is given, then
     * adds a DirectoryEntry for every value of the dictionary and links the entries through their
     * child and sibling fields.
     *
     * @param dict
     *            A dictionary whose values are either MemoryStream or PropertyDictionary objects.
     * @param entry
     *            The DirectoryEntry that belongs to dict, or null for the root entry.
     *
     *
     * @throws InvalidOperationException
     ***********************************************************************************************
     */
    private void writeEntry(PropertyDictionary dict, DirectoryEntry entry) {
        if (entry == null) {
            entry = new DirectoryEntry(StringDecoder.a(new byte[]{}),
                    true, dict.getClassId().copy());
            directory.addItem(entry);
        }

        // setup the child for the entry
        if (dict.size() > 0)
            entry.childId = directory.size();

        int i = 0;
        for (String key : dict.getKeys()) {
            Object value = dict.getValue(key);
            DirectoryEntry child = null;
            if (value instanceof PropertyDictionary) {
                PropertyDictionary sub = ArrayHelper.castAs(value, PropertyDictionary.class);
                child = new DirectoryEntry(key, false, sub.getClassId().copy());

                directory.addItem(child);
                writeEntry(sub, child);
            } else if (value instanceof MemoryStream) {
                MemoryStream stream = ArrayHelper.castAs(value, MemoryStream.class);
                child = new DirectoryEntry(key, 2, stream.getLength());

                directory.addItem(child);
                child.startSector = writeStreamDefault(stream, false);
            } else {
                throw new InvalidOperationException(StringDecoder.a(new byte[]{}));
            }

            if (i < dict.size() - 1)
                child.rightSiblingId = directory.size();
            i++;
        }
    }

    /***********************************************************************************************
     * Writes a stream to the regular stream or to the mini stream and adds its sector chain to the
     * matching allocation table.
     *
     * @param stream
     *            The data to write.
     * @param large
     *            Forces the stream to be written as a regular stream.
     * @param sizes
     *            Receives the number of sectors used by the stream.
     *
     * @return The first sector of the written stream.
     ***********************************************************************************************
     */
    private long writeStream(MemoryStream stream, boolean large, int[] sizes) {
        sizes[0] = 0;
        if (stream.getLength() == 0) {
            return 0xFFFFFFFEL;
        }

        large = header.isLargeStream(stream.getLength()) || large;

        // select the proper table
        UInt32List table = large ? fat : miniFat;
        Stream target = large ? this.stream : miniStream;

        // number of file bytes in one sector
        int sectorSize = large ? header.getSectorSizeInfo().getSectorSize() : 64;

        // first sector at the current position of the target stream
        long start = header.getSectorSizeInfo().getSectorIndex(target.getPosition(), large);

        stream.setPosition(0);
        StreamUtils.copy(stream, target);

        AlignmentHelper.alignStream(target, sectorSize);

        sizes[0] = AlignmentHelper.divideRoundUp(stream.getLength(), sectorSize);

        for (long l = 1; (l & 0xFFFFFFFFL) < sizes[0]; l++) {
            table.addItem((start & 0xFFFFFFFFL) + (l & 0xFFFFFFFFL));
        }

        table.addItem(0xFFFFFFFEL);

        return start;
    }

    /***********************************************************************************************
     * Writes a stream without returning its sector count.
     *
     * @param stream
     * @param large
     *
     * @return Returns the value generated by the method "writeStream" while writting the stream.
     ***********************************************************************************************
     */
    private long writeStreamDefault(MemoryStream stream, boolean large) {
        return writeStream(stream, large, new int[] { 0 });
    }

    /***********************************************************************************************
     * Reads all directory entries by following the sector chain of the directory.
     ***********************************************************************************************
     */
    private void readDirectory() {
        Verifier.verifyWithMessage((header != null),
                StringDecoder.a(new byte[]{}));
        Verifier.verifyWithMessage((fat != null),
                StringDecoder.a(new byte[]{}));

        directory = new DirectoryEntries();
        MapiStreamReader reader = new MapiStreamReader(stream, EncodingProvider.getEncoding());

        int entriesPerSector = header.getSectorSizeInfo().getSectorSize() / 128;
        // a chain cannot hold more sectors than the file does
        long maxSectors = stream.getLength() / header.getSectorSizeInfo().getSectorSize() + 1;
        long sectorsRead = 0;
        for (long sector = header.firstDirectorySector;
             sector != 0xFFFFFFFEL; // end of chain
             sector = fat.getNext(sector)) {
            if (++sectorsRead > maxSectors) {
                // the chain loops back on itself
                break;
            }
            // read directory entries from the sector
            stream.setPosition(header.getSectorSizeInfo().getSectorOffset(sector, true));
            for (int j = 0; j < entriesPerSector; j++) {
                directory.addItem(new DirectoryEntry(reader));
            }

            if (fat.getNext(sector) == sector) {
                // we have a cycle
                break;
            }
        }
    }

    /***********************************************************************************************
     * Reads a stream by following its sector chain in the regular stream or in the mini stream.
     *
     * @param start
     *            First sector of the stream.
     * @param length
     *            Stream length.
     * @param large
     *            Forces the stream to be read as a regular stream.
     *
     * @return The stream having been read.
     *
     **/
    private MemoryStream readStream(long start, int length, boolean large) {
        large = header.isLargeStream(length) || large;

        UInt32List table;
        if (large) {
            table = fat;
        } else {
            table = miniFat;
        }

        Stream source = large ? this.stream : miniStream;

        if (length < 0 || length > source.getLength()) {
            throw new InvalidOperationException("Stream length exceeds the size of its source.");
        }

        MemoryStream stream = new MemoryStream(length);
        stream.setLength(length);

        // number of file bytes in one sector
        int sectorSize;
        if (large) {
            sectorSize = header.getSectorSizeInfo().getSectorSize();
        } else {
            sectorSize = 64;
        }

        int offset = 0;
        // track the position so that unnecessary seeks are skipped
        long position = source.getPosition();
        for (long sector = start;
             sector != 0xFFFFFFFEL; // end of chain
             sector = table.getNext(sector)) {
            long sectorPosition = header.getSectorSizeInfo().getSectorOffset(sector, large);
            if (position != sectorPosition) {
                if (sectorPosition < source.getLength()) {
                    position = sectorPosition;
                    source.setPosition(position);
                }
            }
            int remaining = length - offset;
            if (remaining == 0) {
                break;
            }
            int count = IntMath.min(sectorSize, remaining);
            if (source.read(stream.getBuffer(), offset, count) != count) {
                Diagnostics.fail(StringDecoder.a(new byte[]{}));
            }
            offset += count;
            position += count;
        }
        return stream;
    }

    /***********************************************************************************************
     * Fills the fields entryQueue and propertyQueue with an entry and its propertyDictionary
     * passed as input.
     *
     * @param entry
     *            The DirectoryEntry to add to entryQueue.
     * @param dict
     *            The PropertyDictionary the entry is read into, added to propertyQueue.
     ***********************************************************************************************
     */
    private void enqueue(DirectoryEntry entry, PropertyDictionary dict) {
        this.entryQueue.enqueue(entry);
        this.propertyQueue.enqueue(dict);
    }

    /***********************************************************************************************
     * Takes the queued entries in pairs (DirectoryEntry and PropertyDictionary), queues their
     * siblings and children and stores storages and streams in the matching dictionaries.
     *
     * @throws InvalidOperationException
     ***********************************************************************************************
     */
    private void drainQueue() {
        while (this.entryQueue.size() != 0) {
            DirectoryEntry entry = this.entryQueue.dequeue();
            PropertyDictionary dict = this.propertyQueue.dequeue();

            if (entry.flagged) {
                Diagnostics.fail(StringDecoder.a(new byte[]{}));
                return;
            }

            entry.flagged = true;

            DirectoryEntry left = directory.tryGetEntry(entry.leftSiblingId);
            if (left != null) {
                enqueue(left, dict);
            }

            DirectoryEntry right = directory.tryGetEntry(entry.rightSiblingId);
            if (right != null) {
                enqueue(right, dict);
            }

            switch (entry.objectType) {
                case 1:
                case 5: {
                    PropertyDictionary child = new PropertyDictionary(entry.clsid.copy());
                    if (entry.objectType == 5) {
                        root = child;
                    } else {
                        dict.addSubProperties(entry.name, child);
                    }

                    DirectoryEntry firstChild = directory.tryGetEntry(entry.childId);
                    if (firstChild != null) {
                        enqueue(firstChild, child);
                    }
                    break;
                }

                case 2: {
                    if (dict.getValue(entry.name) == null) {
                        dict.addStream(entry.name, readStream(entry.startSector, (int) entry.size, false));
                    }
                    break;
                }

                case 255: {
                    break;
                }

                default:
                    throw new InvalidOperationException(StringDecoder.a(new byte[]{}));
            }
        }
    }

    // FIELDS
    private Stream stream;
    private CompoundFileHeader header;
    private FatTable fat;
    private UInt32List miniFat;
    private DirectoryEntries directory;
    private MemoryStream miniStream;
    private PropertyDictionary root;

    private final FifoQueue<DirectoryEntry> entryQueue = new FifoQueue<DirectoryEntry>();
    private final FifoQueue<PropertyDictionary> propertyQueue = new FifoQueue<PropertyDictionary>();
}
