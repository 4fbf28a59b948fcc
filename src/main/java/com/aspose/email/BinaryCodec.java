/*
 * Provides static helpers that route byte arrays through the internal codec types: DataCodec for
 * the decode, encode and process paths, and ContentCodec for the compress and decompress paths.
 * The methods share no state. Each call builds its own codec, feeds or finishes it, and then reads
 * the result.
 */
package com.aspose.email;

import com.aspose.email.internal.codec.CodecResult;

class BinaryCodec
{
    /**
     * Wraps the array in a MemoryBuffer so DataCodec reads from it, and passes the compression
     * flag through unchanged.
     */
    public static com.aspose.email.internal.codec.DataCodec createDecoder(byte[] data, boolean isCompressed)
    {
        com.aspose.email.internal.codec.MemoryBuffer stream = new com.aspose.email.internal.codec.MemoryBuffer(data);
        return new com.aspose.email.internal.codec.DataCodec(stream, isCompressed);
    }

    /**
     * The handler is applied before toBytes is called, so the returned bytes reflect what the
     * handler did to the decoder.
     */
    public static byte[] processBytes(byte[] data, com.aspose.email.internal.codec.DataHandler dataReader, boolean isCompressed)
    {
        com.aspose.email.internal.codec.DataCodec decoder = createDecoder(data, isCompressed);
        decoder.apply(dataReader);
        return decoder.toBytes();
    }

    /**
     * A null buffer selects the no-argument DataCodec. Otherwise the given buffer is used with the
     * flag set to true. The input is written and finished before the output is read.
     */
    public static byte[] encodeBytes(byte[] input, com.aspose.email.internal.codec.MemoryBuffer compressed)
    {
        com.aspose.email.internal.codec.DataCodec encoder = compressed == null ? new com.aspose.email.internal.codec.DataCodec() : new com.aspose.email.internal.codec.DataCodec(compressed, true);
        encoder.write(input);
        encoder.finish(true);
        return encoder.getOutput().toArray();
    }

    /**
     * Follows the same null-or-buffer choice and the same write-then-finish order as encodeBytes,
     * but returns the codec's result object instead of raw bytes.
     */
    public static CodecResult decodeBytes(byte[] input, com.aspose.email.internal.codec.MemoryBuffer decompressed)
    {
        com.aspose.email.internal.codec.DataCodec decoder = decompressed == null ? new com.aspose.email.internal.codec.DataCodec() : new com.aspose.email.internal.codec.DataCodec(decompressed, true);
        decoder.write(input);
        decoder.finish(true);
        return decoder.getResult();
    }

    public static byte[] compressBytes(byte[] input, com.aspose.email.internal.settings.CodecSettings options)
    {
        com.aspose.email.internal.codec.ContentCodec gzipEncoder = new com.aspose.email.internal.codec.ContentCodec();
        gzipEncoder.setContent(input);
        // Null options use plain completion. Any other options are wrapped in a SettingsHolder
        // first.
        if (options == null)
        {
            gzipEncoder.complete();
        }
        else
        {
            com.aspose.email.internal.settings.SettingsHolder compOptions = new com.aspose.email.internal.settings.SettingsHolder(options);
            gzipEncoder.completeWith(compOptions);
        }

        return gzipEncoder.getOutput().toArray();
    }

    public static byte[] decompressBytes(byte[] input, com.aspose.email.internal.settings.CodecSettings options)
    {
        com.aspose.email.internal.codec.MemoryBuffer compressedData = new com.aspose.email.internal.codec.MemoryBuffer(input);
        com.aspose.email.internal.codec.ContentCodec gzipDecoder = new com.aspose.email.internal.codec.ContentCodec(compressedData);
        // The options are wrapped even when they are null, unlike compressBytes.
        com.aspose.email.internal.codec.SettingsAdapter gzipOptions = new com.aspose.email.internal.codec.SettingsAdapter(options);
        gzipDecoder.apply(gzipOptions);

        return gzipDecoder.getContent();
    }
}
