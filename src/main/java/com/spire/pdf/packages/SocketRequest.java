package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * One asynchronous socket operation as WinSocketImpl runs it: the bytes to send or the room to
 * receive into (a slice of an array, or a list of segments when the array is null), the end point
 * to connect to, and, set by the completion callback, the byte count and the error code (0 for
 * success, else the Winsock code). Completing it signals whoever waits on it.
 */
public class SocketRequest extends AsyncState {
    private byte[] buffer;
    private int offset;
    private int length;
    private IGenericList<BufferSegment<Byte>> segments;
    private Object target;
    private PdfDocumentRef ownerState;
    private int result;
    private int errorCode;

    /**
     * When buffer is null the segments carry the data, and offset and length apply only to buffer.
     */
    public SocketRequest(Object value, byte[] buffer, int offset, int length,
            IGenericList<BufferSegment<Byte>> segments, Object target, PdfDocumentRef ownerState) {
        super(value);
        this.buffer = buffer;
        this.offset = offset;
        this.length = length;
        this.segments = segments;
        this.target = target;
        this.ownerState = ownerState;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    /** The segments sent from, when there is no array. */
    public IGenericList<BufferSegment<Byte>> getSegments() {
        return segments;
    }

    /** The segments the received bytes are copied into, when there is no array. */
    public IGenericList<BufferSegment<Byte>> getPayload() {
        return segments;
    }

    /** The end point to connect to. */
    public Object getTarget() {
        return target;
    }

    /** The socket an accept completes into. */
    public PdfDocumentRef getOwnerState() {
        return ownerState;
    }

    public void setResult(int value) {
        result = value;
    }

    public void setErrorCode(int value) {
        errorCode = value;
    }

    /** Marks the given request done, waking whoever waits on it. */
    public void complete(SocketRequest request) {
        request.setDone(true);
    }
}
