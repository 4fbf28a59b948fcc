/*
 * Declares a stream codec's operations. Some methods create, reset, wrap or allocate PayloadBase
 * buffers, some encode, decode, read, peek or compare chunks, and some read and write headers and
 * blocks. Others open asynchronous streams that return a PdfFuture and take an AsyncCallback2 with
 * a context object. Most methods take an int[] argument next to their ordinary parameters.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.nio.channels.Selector;

public interface StreamCodec {
	
    void flushBuffer(PayloadBase buffer, int[] offset);

    boolean tryDecode(int totalLength, int output, PdfDocumentRef doc, int[] unfiltered);

    PayloadBase createBuffer(int[] capacity);

    int encodeChunk(byte[] input, int input2, int n, int fixed1Offset, PayloadBase buffer, int[] freeBuffer);

    int getOutputSize(int[] maxFixed1Offset);

    int readHeader(PdfFuture stream, int[] type);

    void writeBlock(int colOffset, int rowOffset, Object region, byte[] data, int fixed1Offset, int[] blockFixed1Offset);

    void resetBuffer(PayloadBase buffer, int[] count);

    /**
     * openStream and createStream take the same parameters: a list of byte segments, a count, an
     * int[] and a callback with context.
     */
    PdfFuture openStream(IGenericList<BufferSegment<Byte>> inputs, int inputCount, int[] header, AsyncCallback2 callback, Object context);

    boolean isFinished();

    void skipBytes(int[] outputFixed1Offset);

    /**
     * Accepts a java.nio.channels.Selector together with a PdfDocumentRef.
     */
    void registerSelector(Selector selector, int header, PdfDocumentRef header2, int[] output);

    /**
     * Opens a stream over a byte array region and returns a PdfFuture tied to the given callback
     * and object.
     */
    PdfFuture openBufferedStream(byte[] array, int input2, int encoded, int n, int[] n2, AsyncCallback2 callback, Object object);

    int peekBytes(byte[] array, int blockOffset, int colOffset, int rowOffset, int[] fixed1Offset);

    PdfDocumentRef takeSegments(byte[][] header, int[] headerOffset, PdfFuture stream);

    PdfFuture createStream(IGenericList<BufferSegment<Byte>> inputs, int inputCount, int[] header, AsyncCallback2 callback, Object context);

    void writeObjects(int type, int value, Object[] callback, int[] context);

    void setPosition(int header, int[] output);

    boolean hasMore();

    PdfFuture openOutputStream(byte[] input, int input2, int header, int n, int[] encoded, AsyncCallback2 callback, Object object);

    int readChunk(byte[] data, int offset, int maxFixed1Offset, int buffer, int[] freeBuffer);

    int writeHeader(PdfFuture stream, int[] type);

    /**
     * Returns a StreamCodec built around the given PayloadBase.
     */
    StreamCodec wrapBuffer(PayloadBase buffer);

    PayloadBase allocateBuffer(int[] buffer);

    void skipStream(int offset, int[] peeked);

    void setFlag(boolean toEncode, int[] output);

    /**
     * Returns a StreamCodec rather than a buffer, filling the given int[].
     */
    StreamCodec copyCodec(int[] output);

    int compareBytes(int end, byte[] arr1, byte[] arr2, int[] encoded);

    PdfFuture openRecord(PdfDocumentRef info, int header2, AsyncCallback2 callback, Object object);

    void readBlocks(int offset, int blockFixed1Offset, byte[][] info, int[] maxRecordOffset);

    boolean isEmpty();

    int decodeInto(byte[] offset, int totalLength, int output, int n, PayloadBase[] n2, int[] output2);

}
