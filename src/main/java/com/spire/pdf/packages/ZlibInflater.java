/*
 * Reads a compressed stream from a StreamSource and inflates it into a caller's byte array,
 * reporting the outcome as a DecodedBlock. inflate opens and copies the source stream and rebuilds
 * the input reader and inflater on every call. When nowrap is set, it checks a zlib header and an
 * Adler-32 trailer around the inflation; otherwise it inflates directly without them. parseHeader
 * sets hasDictionary, which needsDictionary reports.
 */
package com.spire.pdf.packages;

public class ZlibInflater
{
    
    private final StreamSource source;
    private boolean hasDictionary;
    private final boolean nowrap;
    private UnsupportedError inflater;
    private Scratch input;
    /**
     * Holds the two header bytes first and later the four trailer bytes.
     */
    private byte[] header = new byte[4];
    private boolean started = true;
    private long adler;
    private static final int[] lengthBase = new int[0];

    /**
     * Throws if fewer than two header bytes can be read or the header fails the multiple-of-31
     * test. It also throws if the header names method 15 or any method other than 8, has window
     * info above 7, or asks for a dictionary while started is false.
     */
    private DecodedBlock parseHeader(byte[] buffer, int pos, int end)
    {
        // Adler-32 starts from 1, the checksum of no data.
        adler = 1L;
        int unused;
        if ((unused = input.read(header, 0, 2)) != 2)
        {
            throw new CMapParseException(MessageCatalog4.getString(""));
        }
        byte method;
        // The low nibble of CMF is the method and the high nibble the window info. Header 0x78
        // 0x9C gives method 8 and window 7, and 0x789C = 30876 = 31 × 996 passes the check below.
        int cmf = VariantConverter.toInt(header[0],6);
        method = VariantConverter.toByteChecked((cmf & 0xf), 9);
        byte windowInfo = VariantConverter.toByteChecked(((cmf & 0xf0) >> 4), 9);
        byte dictFlag;
        int flg = VariantConverter.toInt(header[1],6);
        dictFlag = VariantConverter.toByteChecked(((flg & 0x10) >> 4), 9);
        // CMF * 256 + FLG must be a multiple of 31
        if ((cmf << 8 | flg) % 31 != 0)
        {
            throw new CorruptDataException(ErrorMessages27.of(""));
        }

        hasDictionary = VariantConverter.toInt(dictFlag,6) > 0;
        if (hasDictionary && !started)
        {
            throw new InvalidOperationError(MessageCatalog4.getString(""));
        }

        DecodedBlock result = new DecodedBlock();
        
        switch (VariantConverter.toInt(method,6))
        {
            case 0x8:
                while (true)
                {
                    if (true)
                    {
                        if (VariantConverter.toInt(windowInfo,6) > 7)
                        {
                            throw new CorruptDataException(ErrorMessages27.of(""));
                        }

                        int windowBase = lengthBase[VariantConverter.toInt(windowInfo,6)];
                        int len = inflater.inflate(buffer, pos, end - pos);
                        // Only a finished inflation is checksummed and checked against the
                        // trailer; an unfinished one returns success false without reading it.
                        if (inflater.finished())
                        {
                            adler = Adler32Checksum.update(adler, buffer, pos, len);
                            result.value = len - pos;
                            // The trailer reuses header for its four bytes, most significant
                            // first, so the lowest checksum byte is compared with header[3].
                            if ((unused = input.read(header, 0, 4)) != 4)
                            {
                                throw new CMapParseException(MessageCatalog4.getString(""));
                            }

                            // the stored Adler-32 checksum is big-endian
                            if (!(VariantConverter.toLong(VariantConverter.toLong(adler, 10) & 0xffL, 10) == VariantConverter.toInt(header[3],6) && 
                                    VariantConverter.toLong(VariantConverter.toLong(VariantConverter.toLong(adler, 10) >> 8, 10) & 0xffL, 10) == VariantConverter.toInt(header[2],6) && 
                                    VariantConverter.toLong(VariantConverter.toLong(VariantConverter.toLong(adler, 10) >> 16, 10) & 0xffL, 10) == VariantConverter.toInt(header[1],6) && 
                                    VariantConverter.toLong(VariantConverter.toLong(VariantConverter.toLong(adler, 10) >> 24, 10) & 0xffL, 10) == VariantConverter.toInt(header[0],6)))
                            {
                                throw new CorruptDataException(ErrorMessages27.of(""));
                            }

                            result.success = true;
                            return result;
                        }
                        else
                        {
                            result.success = false;
                            return result;
                        }
                    }
                }

            case 0xf:
                throw new InvalidOperationError(MessageCatalog4.getString(""));
                default:
                throw new CorruptDataException(ErrorMessages27.of(""));
        }
    }

    public boolean isStarted()
    {
        return started;
    }

    public ZlibInflater(StreamSource source, boolean nowrap)
    {
        this.source = source;
        this.nowrap = nowrap;
    }

    public void reset()
    {
    }

    /**
     * Inflates len - offset bytes at offset with no header or trailer checks, and marks the result
     * successful whatever it returns.
     */
    private DecodedBlock storeUncompressed(byte[] uncompressed, int offset, int len)
    {
        DecodedBlock result = new DecodedBlock();
        result.value = inflater.inflate(uncompressed, offset, len - offset);
        result.success = true;
        return result;
    }

    public boolean needsDictionary()
    {
        return hasDictionary;
    }

    
    public DecodedBlock inflate(byte[] data, int offset, int len)
    {
        StreamSlice stream;
        // A nonzero status from the copied stream stops the call before any bytes are read and
        // passes the stream's message back in a failed block.
        if ((stream = source.openStream().copy()).status != 0)
        {
            DecodedBlock block = new DecodedBlock();
            block.success = false;
            block.message = stream.message;
            return block;
        }

        // Input and inflater are rebuilt from offset 0 of the copied buffer on each call, so no
        // state carries over between inflate calls.
        this.input = new Scratch(new ByteBuffer2(stream.buffer, 0, stream.count));
        this.inflater = new UnsupportedError(this.input);
        this.inflater.reset();
        // With nowrap set, the zlib header and checksum are expected; otherwise the data is
        // inflated without them.
        if (this.nowrap)
        {
            return this.parseHeader(data, offset, len);
        }
        else
        {
            return this.storeUncompressed(data, offset, len);
        }

    }

    
}
