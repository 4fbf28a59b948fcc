package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * The OfficeArt metafile BLIP record, here EMF (type 0xF01A, instance 0x3D4, or 0x3D5 with a
 * second uid); WMF and PICT records extend it with their own type and instances. After the uids
 * comes the metafile header: the uncompressed size, the bounds, the size in EMUs, the saved size,
 * the compression (0 deflate, 0xFE none) and the filter (0xFE); then the saved picture bytes.
 */
public class ExtensionBase extends BlipRecord {

    private static final int COMPRESSION_DEFLATE = 0;
    private static final int COMPRESSION_NONE = 0xFE;

    private int[] bounds = new int[4];

    private int[] sizeEmu = new int[2];

    private byte filter = (byte) 0xFE;

    public ExtensionBase() {
        setHeader(new RecordHeader());
    }

    public static AttributeMatcher createDefault() {
        AttributeMatcher descriptor = new AttributeMatcher();
        descriptor.setSecondaryShort((short) 0);
        descriptor.addPrimaryShort((short) 980);
        descriptor.addPrimaryShort((short) 981);
        descriptor.setIntValue(0xF01A);
        return descriptor;
    }

    public AttributeMatcher getDescriptor() {
        return createDefault();
    }

    /** The record instance to write. */
    public short getKindCode() {
        // Instance 980 (0x3D4) carries one uid. Instance 981 (0x3D5) is used whenever a second uid
        // is present.
        return (short) (getExtraData() == null ? 980 : 981);
    }

    @Override
    public boolean isExtended() {
        return getHeader().getKind() == 981;
    }

    /** The bytes before the picture: the uids and the 34-byte metafile header. */
    public int getLength() {
        // The 16-byte uid plus the 34-byte header (4+16+8+4+1+1) gives 50. A second 16-byte uid
        // makes it 66.
        return isExtended() ? 66 : 50;
    }

    @Override
    public void readHeader(ByteStreamReader reader) {
        // A record that does not match the EMF descriptor fails here, before anything else is
        // read.
        if (!AttributeMatcher.readAndMatch(getDescriptor(), reader)) {
            throw new IllegalStateException("not a metafile picture record");
        }
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        readHeader(reader);
        getHeader().read(reader);
        setUid(reader.readBytes(16));
        if (isExtended()) {
            setExtraData(reader.readBytes(16));
        }
        int uncompressedSize = reader.readInt();
        for (int i = 0; i < 4; i++) {
            bounds[i] = reader.readInt();
        }
        sizeEmu[0] = reader.readInt();
        sizeEmu[1] = reader.readInt();
        int savedSize = reader.readInt();
        int compression = reader.readByte() & 0xFF;
        filter = reader.readByte();
        byte[] saved = reader.readBytes(savedSize);
        // Only deflate (0) is inflated. Any other compression byte keeps the saved bytes as they
        // are, so the data is always held uncompressed.
        setData(compression == COMPRESSION_DEFLATE ? inflate(saved, uncompressedSize) : saved);
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        AttributeMatcher descriptor = getDescriptor();
        descriptor.setPrimaryShort(getKindCode());
        setHeader(descriptor.build());
        // Missing data is written as an empty picture.
        byte[] data = getData() != null ? getData() : new byte[0];
        // The header receives the byte count that follows it. For example, 50 + a 1000-byte
        // picture = 1050.
        getHeader().setTimestamp(getLength() + data.length);
        getHeader().write(writer);
        // A missing uid is written as 16 zero bytes.
        writer.writeBytes(getUid() != null ? getUid() : new byte[16]);
        // The second uid is written whenever present, which matches the 981 instance that
        // getKindCode chose.
        if (getExtraData() != null) {
            writer.writeBytes(getExtraData());
        }
        // The data is written uncompressed, so the uncompressed size and the saved size are both
        // data.length, and the compression byte is 0xFE.
        writer.writeInt(data.length);
        for (int i = 0; i < 4; i++) {
            writer.writeInt(bounds[i]);
        }
        writer.writeInt(sizeEmu[0]);
        writer.writeInt(sizeEmu[1]);
        writer.writeInt(data.length);
        writer.writeByte(COMPRESSION_NONE);
        writer.writeByte(filter);
        writer.writeBytes(data);
    }

    private static byte[] inflate(byte[] saved, int size) {
        Inflater inflater = new Inflater();
        inflater.setInput(saved);
        // The declared size only sets the initial capacity (at least 16). Output may grow beyond
        // it.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(size, 16));
        byte[] chunk = new byte[8192];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(chunk);
                // Stops when the input runs out, or when the stream needs a preset dictionary,
                // instead of looping forever. Whatever was inflated so far is returned.
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(chunk, 0, n);
            }
        } catch (DataFormatException e) {
            // Corrupt deflate data surfaces as an IllegalStateException.
            throw new IllegalStateException(e);
        } finally {
            // end() frees the inflater's native memory, even when inflating fails.
            inflater.end();
        }
        return out.toByteArray();
    }
}
