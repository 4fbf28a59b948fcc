/*
 * Represents one entry of a ZIP-style archive and moves its bytes between archive layout and an
 * in-memory stream. On reading, readCentralHeader fills the entry from a central directory record
 * and open then seeks to localHeaderOffset, skips the local header and buffers the raw entry
 * bytes. getDataStream resolves them by inflating into a buffer or wrapping them lazily. On
 * writing, writeTo emits a local header with placeholder CRC and sizes, writes the data by copying
 * or deflating it, and seeks back to patch those fields. writeCentralHeader must follow writeTo,
 * since it reuses the offset, CRC and sizes that writeTo leaves behind. Throughout, modified says
 * whether this entry owns dataStream and must close it before replacing it.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decrypt is a stand-in that returns the empty string.

import com.spire.ms.System.DateTime;

import java.util.EnumSet;

public class ArchiveEntry2 implements Cloneable
{

	private static final int UNSET_VALUE = 0xFF;
    /**
     * When true the entry owns dataStream: close, setData, setCompressedData and the buffering
     * methods close the old stream before dropping it.
     */
    private boolean modified;
    private long compressedSize;
    private long size;
    private CompressionMethod compressionMethod;
    private String fileName;
    private EncryptionAlgorithm encryption;
    /**
     * True while dataStream still holds the bytes in archive form; getDataStream resolves them
     * first, while writeCompressedData copies them unchanged.
     */
    private boolean streamPending;
    private StreamBase dataStream;
    private CMapCollection archive;
    private long crc32;

    /**
     * Set by open; when true the buffering methods check the checksum of the bytes they produce.
     */
    private boolean verifyCrc;

    /**
     * Stream position of the CRC field in the local header, recorded by writeLocalHeader so
     * writeDataDescriptor can patch CRC and sizes in place.
     */
    private long headerOffset;
    private int attributes;
    /**
     * When true resolvePending wraps the stream lazily instead of reading it all into memory.
     */
    private boolean keepCompressed;

    private EnumSet<ItemFlag> flags;

    /**
     * Start of the local header; readCentralHeader reads it, open seeks to it, and
     * writeLocalHeader records it for writeCentralHeader.
     */
    private int localHeaderOffset;

    /**
     * Adopts data that is already compressed: streamPending makes writing copy it verbatim with
     * the given CRC and sizes, and modified=false leaves closing the stream to the caller.
     */
    public void setCompressedData(StoredItem stream)
    {
        if (stream == null)
            throw new NullPointerException("");

        if (dataStream != null && modified)
            dataStream.close();

        dataStream = stream.getStream();
        compressedSize = dataStream.length();
        size = stream.getOriginalSize();
        streamPending = true;
        crc32 = stream.getCrc();
        modified = false;
    }

    /**
     * Returns true as soon as a char above 0xFF appears, so a name made only of chars up to 0xFF
     * gives false; null or empty names throw.
     */
    private boolean hasWideChars(String fileName)
    {
        if (fileName == null || StringHelper.sameOrEqual(fileName, ""))
            throw new IllegalArgumentException(ExceptionMessages.getMessage(""));

        for (char c : fileName.toCharArray())
        {
            if (c > 0xFF)
                return true; // we're done
        }
        return false;
    }

    /**
     * Writes no separate descriptor record: it jumps back to headerOffset, overwrites the CRC and
     * both size placeholders with their final values (sizes cut to 32 bits), then restores the
     * position so later writes land after the entry data.
     */
    private void writeDataDescriptor(StreamBase outputStream)
    {
        if (outputStream == null)
            throw new NullPointerException(ErrorStrings.getText(""));
        long pos = outputStream.getPosition();
        outputStream.seek(headerOffset);

        outputStream.write(ByteConverter.longToBytes(crc32), 0, 4);
        outputStream.write(ByteConverter.intToBytes((int)compressedSize), 0, 4);
        outputStream.write(ByteConverter.intToBytes((int)size), 0, 4);

        outputStream.seek(pos);
    }

    /**
     * Reads at most size bytes through a DeflaterStream over dataStream into a memory buffer,
     * which then replaces dataStream. If the first read returns nothing, the buffer is dropped and
     * decompressToBuffer retries with the other reader from the start of the stream.
     */
    private void compressToBuffer()
    {
        DeflaterStream deflater = new DeflaterStream(dataStream, 1, true);

        ByteBuffer2 buffer = new ByteBuffer2();

        byte[] bytes = new byte[4096];
        int bytesRead = 0;
        int total = 0;
        long remaining = size;

        while (remaining > 0 && (bytesRead = deflater.read(bytes, 0, (int)Math.min(bytes.length, remaining))) > 0)
        {
            total = bytesRead;
            buffer.write(bytes, 0, bytesRead);
            remaining -= bytesRead;
        }

        bytes = null;

        // release the deflater
        deflater.dispose();

        if (total == 0)
        {
            // nothing could be read this way, retry with the other reader
            buffer.dispose();
            dataStream.seek(0);
            decompressToBuffer();
            return;
        }

        // The source ended before size bytes came out, so the entry is incomplete.
        if (remaining > 0)
        {
            buffer.dispose();
            throw new ProcessStateException(ExceptionMessages.getMessage(""));
        }

        // clean up the stream
        if (modified)
            dataStream.close();
        modified = true;
        if (dataStream != null)
            dataStream.dispose();
        dataStream = buffer;

        // Trim the buffer to exactly size bytes so getBuffer hands the checksum no spare capacity.
        buffer.setLength(size);
        buffer.setCapacity((int)size);

        if (verifyCrc)
            verifyChecksum(buffer.getBuffer());

        // Rewind so the caller of getDataStream reads from the first byte.
        dataStream.seek(0);
    }

    /**
     * Writes the entry body in one of two ways. Pending data or STORED entries are copied
     * verbatim; DEFLATED data is pushed through the archive's encoder while the CRC of the
     * uncompressed bytes is rebuilt. compressedSize is then the number of bytes written, for
     * example position 100 before and 160 after gives 60.
     */
    private void writeCompressedData(StreamBase outputStream)
    {
        long length = (dataStream != null) ? dataStream.length() : 0;

        if (length <= 0)
            return; // nothing to do

        long position = outputStream.getPosition();

        // Pending data is already in archive form, so it is copied whatever the compression
        // method.
        if (streamPending || compressionMethod == CompressionMethod.STORED)
        {
            // we just have to copy the source data
            // no compression involved
            dataStream.seek(0);
            byte[] bytes = new byte[4096];
            // the CRC of stored data is computed only when it is not known yet
            boolean computeCrc = compressionMethod == CompressionMethod.STORED && (crc32 & 0xFFFFFFFFL) == 0;

            while (length > 0)
            {
                int bytesRead = dataStream.read(bytes, 0, bytes.length);
                outputStream.write(bytes, 0, bytesRead);
                length -= bytesRead;

                if (computeCrc)
                    crc32 = ChecksumCalculator.updateCrc(bytes, 0, bytesRead, crc32);
            }

            bytes = null;
        }
        else if (compressionMethod == CompressionMethod.DEFLATED)
        {
            // deflate (compress) the source
            size = length;
            dataStream.seek(0);
            crc32 = 0;
            boolean streamEnd = false;
            byte[] bytes = new byte[4096];

            StreamBase writer = archive.compressor.createEncoder(outputStream);

            while (length > 0)
            {
                int bytesRead = dataStream.read(bytes, 0, bytes.length);
                streamEnd = (length <= bytes.length);
                writer.write(bytes, 0, bytesRead);
                length -= bytesRead;

                crc32 = ChecksumCalculator.updateCrc(bytes, 0, bytesRead, crc32);
            }

            bytes = null;

            // close the encoder
            writer.close();
        }

        compressedSize = outputStream.getPosition() - position;
    }

    /**
     * The order is required: the header records headerOffset, the data step fixes crc32 and
     * compressedSize, and only then can the placeholders be patched. An entry with no data is
     * forced to STORED with no encryption, so no encoder runs and both sizes stay zero.
     */
    public void writeTo(StreamBase outputStream)
    {
        //
        // set type & length to zero if there is no data (stored)
        //
        if (dataStream == null || dataStream.length() == 0)
        {
            encryption = EncryptionAlgorithm.NONE;
            compressionMethod = CompressionMethod.STORED;
        }

        // write local file header
        writeLocalHeader(outputStream);

        // write data
        writeCompressedData(outputStream);

        // write data descriptor
        writeDataDescriptor(outputStream);
    }

    public boolean isModified()
    {
        return modified;
    }

    public void setCompressionMethod(CompressionMethod value)
    {
        compressionMethod = value;
    }

    public void setKeepCompressed(boolean value)
    {
        keepCompressed = value;
    }

    /**
     * Also runs from finalize, so it clears archive and hands the name-bearing case to close.
     */
    public void releaseResources()
    {
        if (dataStream != null)
            dataStream.dispose();

        if (fileName != null)
        {
            close();
            fileName = null;
        }

        archive = null;
    }

    /**
     * Writes the local file header at the current position and records that position in
     * localHeaderOffset. Time bytes are zero and the date bytes fixed, unlike the central header,
     * which uses the current time.
     */
    private void writeLocalHeader(StreamBase outputStream)
    {
        localHeaderOffset = (int)outputStream.getPosition();

        // local file header signature
        outputStream.write(ByteConverter.intToBytes(0x04034b50), 0, 4);

        // version needed to extract (2.0)
        outputStream.write(ByteConverter.shortToBytes((short)20), 0, 2);

        // general purpose bit flag
        outputStream.write(ByteConverter.shortToBytes(ItemFlag.toInt(flags)), 0, 2);

        // compression method
        outputStream.write(ByteConverter.shortToBytes((short)compressionMethod.getCode()), 0, 2);

        // File Time (MS-DOS format)
        outputStream.writeByte((byte)0);
        outputStream.writeByte((byte)0);

        // File Date (MS-DOS format)
        outputStream.writeByte((byte)0x21);
        outputStream.writeByte((byte)0x00);

        // The next 12 bytes (CRC and two sizes) are placeholders that writeDataDescriptor
        // overwrites.
        headerOffset = outputStream.getPosition();

        // CRC-32, rewritten by writeDataDescriptor once the data is written
        outputStream.write(ByteConverter.longToBytes(crc32), 0, 4);

        // compressed size, rewritten by writeDataDescriptor once the data is written
        outputStream.write(ByteConverter.intToBytes((int)compressedSize), 0, 4);

        // uncompressed size
        outputStream.write(ByteConverter.intToBytes((int)size), 0, 4);

        // file name length
        CodePage2 encoding = ((ItemFlag.toInt(flags) & ItemFlag.UTF8_FLAG.getMask()) != 0) ?
            CodePage2.getUtf8Encoding() : CodePage2.getDefaultEncoding();

        int length = encoding.getCharCount(fileName);
        outputStream.write(ByteConverter.shortToBytes((short)length), 0, 2);

        // extra field length
        outputStream.writeByte((byte)0);
        outputStream.writeByte((byte)0);

        // file name

        byte[] bytes = encoding.encode(fileName);
        outputStream.write(bytes, 0, bytes.length);

        bytes = null;
    }

    public EncryptionAlgorithm getEncryption()
    {
        return encryption;
    }

    public long getCompressedSize()
    {
        return compressedSize;
    }

    @Override
    public void finalize() 
    {
        releaseResources();
    }

    public boolean isKeepCompressed()
    {
        return keepCompressed;
    }

    /**
     * Fills the entry from one central directory record and leaves the stream after that record's
     * name, extra field and comment, ready for the next record. It does not check a signature.
     */
    public void readCentralHeader(StreamBase stream)
    {
        // skip four header bytes
        stream.seek(stream.getPosition() + 4);

        //  general purpose bit flag
        flags = ItemFlag.fromInt(CMapCollection.readUnsignedShort(stream));

        // compression method
        compressionMethod = CompressionMethod.fromCode(CMapCollection.readUnsignedShort(stream));

        // Data read from an archive is still in archive form until getDataStream resolves it.
        streamPending = true;

        // skip time/date
        stream.seek(stream.getPosition() + 4);

        // crc-32
        crc32 = CMapCollection.readUnsignedInt(stream);

        // compressed size
        compressedSize = CMapCollection.readUnsignedInt(stream);

        // uncompressed size
        size = CMapCollection.readUnsignedInt(stream);

        // file name length
        int fileNameLength = CMapCollection.readUnsignedShort(stream);

        // extra field length
        int extraFieldLength = CMapCollection.readUnsignedShort(stream);

        // file comment length
        int commentLength = CMapCollection.readUnsignedShort(stream);

        // skip disk number start and internal attributes
        stream.seek(stream.getPosition() + 4);

        // external attributes
        attributes = (int) CMapCollection.readUnsignedInt(stream);

        // relative offset of local header
        localHeaderOffset = (int) CMapCollection.readUnsignedInt(stream);

        // file name (variable size)
        byte[] bytes = new byte[fileNameLength];
        stream.read(bytes, 0, fileNameLength);

        CodePage2 encoding = ((ItemFlag.toInt(flags) & ItemFlag.UTF8_FLAG.getMask()) != 0) ?
            CodePage2.getUtf8Encoding() : CodePage2.getDefaultEncoding();

        fileName = encoding.decodeToString(bytes, 0, bytes.length);

        // Skip the extra field and comment so the next record starts at the stream position.
        stream.seek(stream.getPosition() + (extraFieldLength + commentLength));

        bytes = null;
    }

    /**
     * Shallow copy, except that dataStream is duplicated into a new memory buffer by copyStream,
     * so the two entries do not share one stream or its position.
     */
    public ArchiveEntry2 clone()
    {
        ArchiveEntry2 clone;
        try
        {
            clone = (ArchiveEntry2)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new IllegalStateException(e);
        }
        clone.dataStream = copyStream(dataStream);
        return clone;
    }

    public boolean isPending()
    {
        return streamPending;
    }

    /**
     * New entries default to DEFLATED and the DEFAULT encryption value.
     */
    public ArchiveEntry2(CMapCollection archive)
    {
        //
        // init local data
        //
        compressionMethod = CompressionMethod.DEFLATED;
        encryption = EncryptionAlgorithm.DEFAULT;
        this.archive = archive;
    }

    /**
     * controlStream becomes modified, so a true value hands ownership of streamData to the entry.
     */
    public ArchiveEntry2(CMapCollection archive, String itemName, StreamBase streamData, boolean controlStream, int attributes)
    {
        this(archive);
        this.fileName = itemName;
        this.modified = controlStream;
        this.dataStream = streamData;
        this.attributes = attributes;

        // A name with any char above 0xFF sets the UTF-8 flag bit, which the header writers then
        // use to encode the name.
        if (hasWideChars(fileName))
            flags = ItemFlag.fromInt(ItemFlag.toInt(flags) | ItemFlag.UTF8_FLAG.getMask());
    }

    /**
     * Same flow as compressToBuffer but reads through a ZlibStream3 and has no fallback. A short
     * result throws ProcessStateException, and on success the buffer becomes the owned, rewound
     * dataStream.
     */
    private void decompressToBuffer()
    {
        ZlibStream3 inflater = new ZlibStream3(dataStream, 1, true);

        ByteBuffer2 buffer = new ByteBuffer2();

        int bytesRead = 0;
        long remaining = size;

        byte[] bytes = new byte[4096];

        while (remaining > 0 && (bytesRead = inflater.read(bytes, 0, (int)Math.min(bytes.length, remaining))) > 0)
        {
            buffer.write(bytes, 0, bytesRead);
            remaining -= bytesRead;
        }

        bytes = null;

        if (remaining > 0)
        {
            buffer.dispose();
            throw new ProcessStateException(ExceptionMessages.getMessage(""));
        }

        // clean up the stream
        if (modified)
            dataStream.close();

        modified = true;
        
        if (dataStream != null)
            dataStream.dispose();
        dataStream = buffer;

        buffer.setLength(size);
        buffer.setCapacity((int)size);

        if (verifyCrc)
            verifyChecksum(buffer.getBuffer());

        dataStream.seek(0);
    }

    public long getCrc32()
    {
        return crc32;
    }

    public void setAttributes(int value)
    {
        attributes = value;
    }

    /**
     * Computes the CRC of the first size bytes and throws ProcessStateException when its low byte
     * differs from the low byte of crc32.
     */
    private void verifyChecksum(byte[] arrData)
    {
        if ((ChecksumCalculator.updateCrc(arrData, 0, (int)size, 0) & 0xFF) !=
                (crc32 & 0xff))
        {
            // checksum error
            throw new ProcessStateException(ExceptionMessages.getMessage(""));
        }
    }

    private void verifyStreamCrc()
    {
        dataStream.seek(0);
        long calculated = ChecksumCalculator.computeCrc(dataStream, (int)(size));
        if (calculated != crc32)
            throw new ProcessStateException(ErrorStrings.getText(""));
    }

    /**
     * Copies exactly compressedSize bytes from the current position into an owned memory buffer
     * that becomes dataStream. For example, 10000 bytes arrive as reads of 4096, 4096 and 1808.
     * The call throws if that size passes the end of the stream or Integer.MAX_VALUE, or if any
     * read comes back short, and a size of zero leaves dataStream unchanged.
     */
    private void readData(StreamBase stream)
    {
        if (compressedSize > 0)
        {
            if (compressedSize > stream.length() - stream.getPosition() || compressedSize > Integer.MAX_VALUE)
                throw new ProcessStateException(ExceptionMessages.getMessage(""));

            // get the compressed stream for the entry
            ByteBuffer2 buffer = new ByteBuffer2();
            int bytesRead = 0;
            int total = (int)(compressedSize);
            buffer.setCapacity(total);

            byte[] bytes = new byte[4096];
            int bytesToRead = 0;
            int bytesToGo = total;

            while (bytesToGo > 0)
            {
                bytesToRead = Math.min(bytesToGo, 4096);
                bytesRead = stream.read(bytes, 0, bytesToRead);
                if (bytesRead != bytesToRead)
                    throw new ProcessStateException(ExceptionMessages.getMessage(""));

                buffer.write(bytes, 0, bytesRead);

                total -= bytesRead;
                bytesToGo = total;
            }

            bytes = null;
            dataStream = buffer;
            modified = true;
        }
    }

    public CompressionMethod getCompressionMethod()
    {
        return compressionMethod;
    }

    /**
     * Checks the local header signature, then skips the 22 bytes of version, flags, method, time,
     * date, CRC and both sizes. It uses this header's own name and extra lengths, which can differ
     * from the central record, to land on the first data byte.
     */
    private void readLocalHeader(StreamBase stream)
    {
        if (stream == null)
            throw new NullPointerException("");

        long signature = CMapCollection.readUnsignedInt(stream);

        if (signature != 0x04034b50)
            throw new ProcessStateException(ErrorStrings.getText(""));

        //
        // local file header
        //
        stream.seek(stream.getPosition() + 22);

        // file name length
        int fileNameLength = CMapCollection.readUnsignedShort(stream);

        // extra field length
        int filenameEx = CMapCollection.readUnsignedShort(stream);

        // move pointer to start of data
        stream.seek(stream.getPosition() + (fileNameLength + filenameEx));
    }

    /**
     * Needs localHeaderOffset, so readCentralHeader must run first. The stream is left just after
     * the entry data.
     */
    public void open(StreamBase stream, boolean checkCrc)
    {
        if (stream == null)
            throw new NullPointerException("");

        // set position to local header offset
        stream.seek(localHeaderOffset);

        // get the verification option
        this.verifyCrc = checkCrc;

        // reads local header and moves
        // stream pointer to data start
        readLocalHeader(stream);

        readData(stream);
    }

    /**
     * Copies the whole stream from offset 0 into a new memory buffer, stopping when a read returns
     * 0. Both streams end at the original position, so a copy taken mid-read carries on from the
     * same place. A null stream gives null.
     */
    public static StreamBase copyStream(StreamBase stream)
    {
        if (stream == null)
            return null;

        long savePos = stream.getPosition();

        ByteBuffer2 output = new ByteBuffer2((int)stream.length());

        stream.seek(0);

        byte[] bytes = new byte[32768];

        int bytesRead;

        while ((bytesRead = stream.read(bytes, 0, bytes.length)) != 0)
            output.write(bytes, 0, bytesRead);

        bytes = null;

        // restore stream pointer of input object
        stream.seek(savePos);

        // give the copy the same position
        output.seek(savePos);

        return output;
    }

    /**
     * Works from the last char backwards, XOR-ing it with mask, the one before with alternateMask,
     * and so on alternately. Applying it twice gives back the input, since XOR undoes itself.
     */
    public static String decodeXorText(String s)
    {
        int baseMask = 1 << 3;
        int length = s.length();
        char[] arr = new char[length];
        int alternateMask = 1 << 3 ^ (3 ^ 5);

        int index = length - 1;
        int mask = 5 << 4 ^ (2 ^ 5);

        // walk backwards, alternating between the two masks
        while (index >= 0)
        {
            arr[index] = (char)(s.charAt(index) ^ mask);
            index--;
            if (index < 0)
                break;
            arr[index] = (char)(s.charAt(index) ^ alternateMask);
            index--;
        }

        return new String(arr);
    }

    /**
     * Writes the central directory record for this entry. Call it after writeTo so the CRC, sizes
     * and localHeaderOffset are final. Unlike the local header, its time and date come from the
     * current clock.
     */
    public void writeCentralHeader(StreamBase stream)
    {
        // central file header signature
        stream.write(ByteConverter.intToBytes(0x02014b50), 0, 4);

        // version made by
        stream.write(ByteConverter.shortToBytes((short)45), 0, 2);

        // version needed to extract (2.0)
        stream.write(ByteConverter.shortToBytes((short)20), 0, 2);

        // general purpose bit flag
        stream.write(ByteConverter.shortToBytes(ItemFlag.toInt(flags)), 0, 2);

        // compression method
        stream.write(ByteConverter.shortToBytes((short)compressionMethod.getCode()), 0, 2);

        // File Time and Date (MS-DOS format)
        int dosTime = toDosTime(DateTime.getNow());

        // Splits the packed time and date into four bytes, lowest first, matching the
        // little-endian order of the other fields.
        byte[] bytes = new byte[4];
        bytes[0] = (byte)(dosTime & 0x000000FF);
        bytes[1] = (byte)((dosTime & 0x0000FF00) >> 8);
        bytes[2] = (byte)((dosTime & 0x00FF0000) >> 16);
        bytes[3] = (byte)((dosTime & 0xFF000000L) >> 24);

        stream.write(bytes, 0, 4);

        bytes = null;

        // crc-32
        stream.write(ByteConverter.longToBytes(crc32), 0, 4);

        // compressed size
        stream.write(ByteConverter.intToBytes((int)compressedSize), 0, 4);

        // uncompressed size
        stream.write(ByteConverter.intToBytes((int)size), 0, 4);

        // file name length
        CodePage2 encoding = ((ItemFlag.toInt(flags) & ItemFlag.UTF8_FLAG.getMask()) != 0) ?
            CodePage2.getUtf8Encoding() : CodePage2.getDefaultEncoding();

        int length = encoding.getCharCount(fileName);
        stream.write(ByteConverter.shortToBytes((short)length), 0, 2);

        // extra field length
        stream.writeByte((byte)0);
        stream.writeByte((byte)0);

        // file comment length
        stream.writeByte((byte)0);
        stream.writeByte((byte)0);

        // disk number start
        stream.writeByte((byte)0);
        stream.writeByte((byte)0);

        // internal file attributes
        stream.writeByte((byte)0);
        stream.writeByte((byte)0);

        // external file attributes
        stream.write(ByteConverter.intToBytes(attributes), 0, 4);

        // relative offset of local header
        stream.write(ByteConverter.intToBytes(localHeaderOffset), 0, 4);

        // file name (variable size)
        bytes = encoding.encode(fileName);
        stream.write(bytes, 0, bytes.length);

        bytes = null;
    }

    /**
     * reset clears the CRC and sizes so the next write computes them again, and size then takes
     * the new stream's length (0 for null).
     */
    public void setData(StreamBase newDataStream, boolean controlStream)
    {
        if (dataStream != null && this.modified)	
            dataStream.close();

        this.modified = controlStream;
        dataStream = newDataStream;

        reset();
        size = (newDataStream != null) ? newDataStream.length() : 0;
    }

    public String getName()
    {
        return fileName;
    }

    /**
     * Resolves pending archive data first, so callers get readable bytes, not the stored form.
     */
    public StreamBase getDataStream()
    {
        if (streamPending)
            resolvePending();

        return dataStream;
    }

    public long getSize()
    {
        return size;
    }

    /**
     * Flushes, closes only an owned stream, and drops both stream and name, so a later
     * releaseResources has nothing to do.
     */
    public void close()
    {
        if (dataStream != null)
        {
            dataStream.flush();

            if (modified)
                dataStream.close();
            dataStream = null;
            fileName = null;
        }
    }

    /**
     * Pending data is resolved before the setting changes, which clears streamPending so writing
     * no longer copies the old bytes verbatim.
     */
    public void setEncryption(EncryptionAlgorithm value)
    {
        if (encryption != value)
        {
            if (streamPending)
                resolvePending();
            encryption = value;
        }
    }

    private void wrapWithDeflater()
    {
        dataStream = new DeflaterStream(dataStream, 1, modified);
    }

    public int getAttributes()
    {
        return attributes;
    }

    /**
     * Packs the local time into the MS-DOS layout: date in the high 16 bits (day, month, year
     * minus 1980) and time in the low 16 bits with two-second steps. For 13:45:30 the low word is
     * 15 + (45<<5) + (13<<11) = 28079.
     */
    private int toDosTime(DateTime time)
    {
        // MS-DOS date in the high word, time (two-second resolution) in the low word
        time = time.toLocalTime();
        int datePart = time.getDay() & 0x1F | (time.getMonth() << 5) & 0x1E0 | (time.getYear() - 1980 << 9) & 0xFE00;
        int timePart = (time.getSecond() / 2) & 0x1F | (time.getMinute() << 5) & 0x7E0 | (time.getHour() << 11) & 0xF800;
        int result = (datePart & 0xFFFF) << 16 | timePart & 0xFFFF;
        return result;
    }

    /**
     * Turns pending archive data into readable form, once. DEFLATED data with size above zero is
     * wrapped when keepCompressed is set and buffered in memory otherwise. STORED data needs no
     * change, and any other method throws with its name.
     */
    private void resolvePending()
    {
        if (streamPending)
        {
            if (compressionMethod == CompressionMethod.DEFLATED)
            {
                if (size > 0)
                {
                    dataStream.seek(0);

                    if (keepCompressed)
                        wrapWithDeflater();
                    else
                        compressToBuffer();
                }

                streamPending = false;
            }
            else if (compressionMethod == CompressionMethod.STORED)
            {
                streamPending = false;
            }
            else
            {
                throw new UnsupportedOperationException(ExceptionMessages.getMessage("") +
                    compressionMethod.name() + ErrorStrings.getText(""));
            }
        }
    }

    public void setName(String value)
    {
        if (value == null || value.length() == 0)
            throw new IllegalArgumentException(ExceptionMessages.getMessage(""));
        fileName = value;
    }

    /**
     * Clears sizes, CRC and the pending mark so the next write treats the data as new.
     */
    public void reset()
    {
        compressedSize = 0;
        size = 0;
        streamPending = false;
        crc32 = 0;
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decrypt(String s) {
        return "";
    }
}
