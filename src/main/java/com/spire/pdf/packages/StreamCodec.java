package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.nio.channels.Selector;

public interface StreamCodec {
	
    void flushBuffer(CodecBuffer buffer, int[] offset);

    boolean tryDecode(int totalLength, int output, PdfDocumentRef doc, int[] unfiltered);

    CodecBuffer createBuffer(int[] capacity);

    int encodeChunk(byte[] input, int input2, int n, int fixed1Offset, CodecBuffer buffer, int[] freeBuffer);

    int getOutputSize(int[] maxFixed1Offset);

    int readHeader(CodecStream stream, int[] type);

    void writeBlock(int colOffset, int rowOffset, Object region, byte[] data, int fixed1Offset, int[] blockFixed1Offset);

    void resetBuffer(CodecBuffer buffer, int[] count);

    CodecStream openStream(IGenericList<BufferSegment<Byte>> inputs, int inputCount, int[] header, AsyncCallback2 callback, Object context);

    boolean isFinished();

    void skipBytes(int[] outputFixed1Offset);

    void registerSelector(Selector selector, int header, PdfDocumentRef header2, int[] output);

    CodecStream openBufferedStream(byte[] array, int input2, int encoded, int n, int[] n2, AsyncCallback2 callback, Object object);

    int peekBytes(byte[] array, int blockOffset, int colOffset, int rowOffset, int[] fixed1Offset);

    PdfDocumentRef takeSegments(byte[][] header, int[] headerOffset, CodecStream stream);

    CodecStream createStream(IGenericList<BufferSegment<Byte>> inputs, int inputCount, int[] header, AsyncCallback2 callback, Object context);

    void writeObjects(int type, int value, Object[] callback, int[] context);

    void setPosition(int header, int[] output);

    boolean hasMore();

    CodecStream openOutputStream(byte[] input, int input2, int header, int n, int[] encoded, AsyncCallback2 callback, Object object);

    int readChunk(byte[] data, int offset, int maxFixed1Offset, int buffer, int[] freeBuffer);

    int writeHeader(CodecStream stream, int[] type);

    StreamCodec wrapBuffer(CodecBuffer buffer);

    CodecBuffer allocateBuffer(int[] buffer);

    void skipStream(int offset, int[] peeked);

    void setFlag(boolean toEncode, int[] output);

    StreamCodec copyCodec(int[] output);

    int compareBytes(int end, byte[] arr1, byte[] arr2, int[] encoded);

    CodecStream openRecord(PdfDocumentRef info, int header2, AsyncCallback2 callback, Object object);

    void readBlocks(int offset, int blockFixed1Offset, byte[][] info, int[] maxRecordOffset);

    boolean isEmpty();

    int decodeInto(byte[] offset, int totalLength, int output, int n, ControlMessage[] n2, int[] output2);

}
