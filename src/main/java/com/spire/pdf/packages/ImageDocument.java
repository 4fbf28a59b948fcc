package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads a PNG file for the PNG image reader. parseChunks reads the signature and the chunks up to
 * the image data: the header (IHDR) gives the image parameters, and the header, palette (PLTE),
 * transparency (tRNS) and physical size (pHYs) chunks are kept as the metadata. The image rows are
 * read when first asked for: the IDAT data is inflated (java.util.zip) and unfiltered by the PNG
 * predictors, the seven Adam7 passes of an interlaced image are put back in place, and each row is
 * given with one sample an element. With errors ignored, a bad checksum is let pass and rows that
 * the data does not reach stay zero.
 */
public class ImageDocument
{
    /**
     * The eight-byte PNG signature; parseChunks compares it byte by byte before reading any chunk.
     */
    private static final byte[] SIGNATURE = { (byte) 137, 80, 78, 71, 13, 10, 26, 10 };
    private static final String IDAT = "IDAT";
    private static final String IEND = "IEND";
    private static final String PLTE = "PLTE";
    private static final String TRNS = "tRNS";
    private static final String PHYS = "pHYs";

    /** Adam7: the first column and row of each pass, and the steps between them. */
    private static final int[] PASS_X = { 0, 4, 0, 2, 0, 1, 0 };
    private static final int[] PASS_Y = { 0, 0, 4, 0, 2, 0, 1 };
    private static final int[] PASS_DX = { 8, 8, 4, 4, 2, 2, 1 };
    private static final int[] PASS_DY = { 8, 8, 8, 4, 4, 2, 2 };

    /** The image parameters that the header chunk gives. */
    public ImageParameters header;

    private final String name;
    private DataInputStream input;
    private PackageCollection chunks;
    private IndexedPalette metadata;
    private boolean ignoreErrors;
    private boolean interlaced;
    private DataBlock firstData;
    private int chunkCount;
    private int[][] rows;

    public ImageDocument(InputStream input, String name)
    {
        this.input = input == null ? null : new DataInputStream(input);
        this.name = name;
    }

    public void setIgnoreErrors(boolean value)
    {
        this.ignoreErrors = value;
    }

    /** The chunks read: header, palette, transparency and physical size. */
    public IndexedPalette getMetadata()
    {
        return this.metadata;
    }

    /** Reads the signature and the chunks before the image data. */
    public void parseChunks()
    {
        if (this.input == null)
        {
            throw new DecodeFailureException(this.name);
        }
        try
        {
            byte[] signature = new byte[SIGNATURE.length];
            this.input.readFully(signature);
            for (int i = 0; i < SIGNATURE.length; i++)
            {
                if (signature[i] != SIGNATURE[i])
                {
                    throw new DecodeFailureException(this.name);
                }
            }
            DataBlock block;
            while ((block = readChunk()) != null)
            {
                String id = new String(block.id, StandardCharsets.ISO_8859_1);
                if (this.header == null)
                {
                    // The header must be the first chunk; any chunk before it fails the read.
                    if (!IhdrChunk.ID.equals(id))
                    {
                        throw new DecodeFailureException(this.name);
                    }
                    readHeader(block);
                    // Once the header is set this branch is skipped, so a second IHDR reaches
                    // keepChunk and is dropped.
                    continue;
                }
                if (IDAT.equals(id))
                {
                    // The stream is left just after this chunk; readRows goes on from here, so no
                    // chunk is read twice.
                    this.firstData = block;
                    return;
                }
                if (IEND.equals(id))
                {
                    break;
                }
                keepChunk(id, block);
            }
            // Reaching IEND or the end of the data before any image data is a failure.
            throw new DecodeFailureException(this.name);
        }
        catch (IOException e)
        {
            throw new DecodeFailureException(this.name, e);
        }
    }

    /** The samples of a row, one an element (palette indexes for a palette image). */
    public RowSource getRow(int y)
    {
        if (this.rows == null)
        {
            readRows();
        }
        // Needs a successful parseChunks first. The row array is the stored one, not a copy; y
        // outside 0 to height - 1 throws.
        return new RowSource(this.header, RowLayout.StorageKind.INT_ROWS, true, this.rows[y], null);
    }

    /** Lets go of the input and the decoded rows. */
    public void release()
    {
        // After this, getRow finds no image data: it fails, or with errors ignored gives rows of
        // zeros.
        this.rows = null;
        this.firstData = null;
        if (this.input != null)
        {
            try
            {
                this.input.close();
            }
            catch (IOException ignored)
            {
                // the data is read; nothing is lost by a failed close
            }
            this.input = null;
        }
    }

    private void readHeader(DataBlock block)
    {
        if (block.length < 13)
        {
            throw new DecodeFailureException(this.name);
        }
        byte[] d = block.data;
        // Big-endian, as PNG stores it: bytes 00 00 01 2C give a width of 300.
        int width = (d[0] & 0xFF) << 24 | (d[1] & 0xFF) << 16 | (d[2] & 0xFF) << 8 | (d[3] & 0xFF);
        int height = (d[4] & 0xFF) << 24 | (d[5] & 0xFF) << 16 | (d[6] & 0xFF) << 8 | (d[7] & 0xFF);
        int bitDepth = d[8] & 0xFF;
        int colorType = d[9] & 0xFF;
        // PNG colour types: 0 grey, 2 RGB, 3 palette, 4 grey with alpha, 6 RGB with alpha.
        boolean alpha = colorType == 4 || colorType == 6;
        boolean gray = colorType == 0 || colorType == 4;
        boolean palette = colorType == 3;
        this.header = new ImageParameters(width, height, bitDepth, alpha, gray, palette);
        // Byte 12 is the interlace method, 1 for Adam7; the compression and filter method bytes
        // are not checked.
        this.interlaced = (d[12] & 0xFF) == 1;
        this.chunks = new PackageCollection(this.header);
        this.metadata = new IndexedPalette(this.chunks);
        IhdrChunk ihdr = new IhdrChunk(this.header);
        ihdr.loadData(block);
        this.chunks.addItem(ihdr, this.chunkCount++);
    }

    private void keepChunk(String id, DataBlock block)
    {
        NamedElement chunk = null;
        if (PLTE.equals(id))
        {
            chunk = new PlteChunk(this.header);
        }
        else if (TRNS.equals(id))
        {
            chunk = new NumericElement(this.header);
        }
        else if (PHYS.equals(id))
        {
            chunk = new PhysChunk(this.header);
        }
        if (chunk != null)
        {
            chunk.loadData(block);
            this.chunks.addItem(chunk, this.chunkCount++);
        }
    }

    /** The next chunk, its checksum checked; null at the end of the data. */
    private DataBlock readChunk() throws IOException
    {
        int length;
        try
        {
            length = this.input.readInt();
        }
        catch (EOFException e)
        {
            // The data may end only at a chunk boundary; a stream cut inside a chunk throws from
            // readFully.
            return null;
        }
        byte[] id = new byte[4];
        this.input.readFully(id);
        // Lengths with the top bit set read as negative and are rejected before any array is made.
        if (length < 0)
        {
            throw new DecodeFailureException(this.name);
        }
        DataBlock block = new DataBlock(length, id, true);
        this.input.readFully(block.data);
        int crc = this.input.readInt();
        CRC32 check = new CRC32();
        check.update(id);
        check.update(block.data);
        if ((int) check.getValue() != crc && !this.ignoreErrors)
        {
            throw new DecodeFailureException(this.name);
        }
        return block;
    }

    /** Reads the image data chunks, inflates and unfilters them into rows of samples. */
    private void readRows()
    {
        // readPass writes sample c of pixel x at x * channels + c, so each row must hold width *
        // channels ints.
        this.rows = new int[this.header.height][this.header.rowBits];
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try
        {
            if (this.firstData != null)
            {
                compressed.write(this.firstData.data, 0, this.firstData.length);
                DataBlock block;
                while ((block = readChunk()) != null)
                {
                    String id = new String(block.id, StandardCharsets.ISO_8859_1);
                    if (IEND.equals(id))
                    {
                        break;
                    }
                    // Every IDAT up to IEND is joined, even with other chunks between them; those
                    // others are skipped.
                    if (IDAT.equals(id))
                    {
                        compressed.write(block.data, 0, block.length);
                    }
                }
            }
        }
        catch (IOException | DecodeFailureException e)
        {
            if (!this.ignoreErrors)
            {
                throw e instanceof DecodeFailureException ? (DecodeFailureException) e
                        : new DecodeFailureException(this.name, e);
            }
        }
        byte[] data = inflate(compressed.toByteArray());
        if (!this.interlaced)
        {
            readPass(data, 0, 0, 0, 1, 1, this.header.width, this.header.height);
            return;
        }
        int offset = 0;
        for (int pass = 0; pass < 7; pass++)
        {
            // Ceiling division: width 10 in pass 1 (start 4, step 8) gives (10 - 4 + 7) / 8 = 1
            // column; width 3 gives 0.
            int columns = (this.header.width - PASS_X[pass] + PASS_DX[pass] - 1) / PASS_DX[pass];
            int lines = (this.header.height - PASS_Y[pass] + PASS_DY[pass] - 1) / PASS_DY[pass];
            if (columns <= 0 || lines <= 0)
            {
                // An empty pass has no bytes in the stream, so skipping it keeps the offset right.
                continue;
            }
            offset = readPass(data, offset, PASS_X[pass], PASS_Y[pass], PASS_DX[pass], PASS_DY[pass], columns, lines);
        }
    }

    private byte[] inflate(byte[] compressed)
    {
        Inflater inflater = new Inflater();
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.max(compressed.length * 2, 64));
        try
        {
            inflater.setInput(compressed);
            byte[] buffer = new byte[8192];
            while (!inflater.finished())
            {
                int count = inflater.inflate(buffer);
                // No output while the inflater wants input or a dictionary means the data ran out;
                // without this break the loop would never end.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary()))
                {
                    break;
                }
                out.write(buffer, 0, count);
            }
        }
        catch (DataFormatException e)
        {
            if (!this.ignoreErrors)
            {
                throw new DecodeFailureException(this.name, e);
            }
        }
        finally
        {
            inflater.end();
        }
        return out.toByteArray();
    }

    /**
     * Unfilters the rows of one pass (the whole image when not interlaced) and puts their samples
     * at their columns and rows; returns the offset of the data that follows the pass.
     */
    private int readPass(byte[] data, int offset, int x0, int y0, int dx, int dy, int columns, int lines)
    {
        int channels = this.header.colorCount;
        int bitDepth = this.header.bitsPerComponent;
        // Each row is its sample bytes plus one filter-type byte: 2 columns of 3 channels at 16
        // bits are 96 bits, 12 bytes, 13 with the filter byte.
        int rowBytes = (columns * channels * bitDepth + 7) / 8;
        int available = Math.max(0, Math.min(data.length - offset, (rowBytes + 1) * lines));
        if (available < (rowBytes + 1) * lines && !this.ignoreErrors)
        {
            throw new DecodeFailureException(this.name);
        }
        byte[] passData = new byte[available];
        System.arraycopy(data, Math.min(offset, data.length), passData, 0, available);
        byte[] raw = PngPredictor2.decodePredictor(passData, channels, columns, bitDepth);
        // Only whole decoded rows are copied; rows the data does not reach stay zero.
        int decodedLines = rowBytes == 0 ? 0 : raw.length / rowBytes;
        for (int line = 0; line < lines && line < decodedLines; line++)
        {
            int[] row = this.rows[y0 + line * dy];
            int base = line * rowBytes;
            for (int column = 0; column < columns; column++)
            {
                int x = x0 + column * dx;
                for (int c = 0; c < channels; c++)
                {
                    int sampleIndex = column * channels + c;
                    row[x * channels + c] = readSample(raw, base, sampleIndex, bitDepth);
                }
            }
        }
        // The full pass length is added even when the data was short, so each later pass starts
        // where the layout puts it.
        return offset + (rowBytes + 1) * lines;
    }

    private static int readSample(byte[] raw, int base, int index, int bitDepth)
    {
        switch (bitDepth)
        {
            case 8:
                return raw[base + index] & 0xFF;
            case 16:
                return (raw[base + 2 * index] & 0xFF) << 8 | (raw[base + 2 * index + 1] & 0xFF);
            default:
                // Depths below 8 are packed from the high bit: depth 2, index 5 is bit 10, in byte
                // 1, shifted right by 4.
                int bit = index * bitDepth;
                int shift = 8 - bitDepth - bit % 8;
                // The mask drops the sign bits that >> copies from a negative byte.
                return (raw[base + bit / 8] >> shift) & ((1 << bitDepth) - 1);
        }
    }
}
