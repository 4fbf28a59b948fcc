/*
 * Decodes input one byte position at a time, either from pairs of hex digits or from segments that
 * each open with a six-byte header, and passes each decoded byte through a SymbolCodec before
 * buffering it. The context's hex mode is checked on every call. finish copies the buffer into the
 * array that getDecodedData returns, and reset starts a new codec and segment count. The codec
 * exists only after reset, so reset must run before the first byte.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class AsciiHexDecoder extends StreamFilter2 {
    private ByteWriter outputBuffer;
    private byte[] nibbleBuffer;
    private byte[] decodedData;
    private int nibbleCount;
    private SymbolCodec symbolCodec;
    private ArrayList headerBuffer;
    /**
     * Bytes left in the current segment; zero or less means the next byte belongs to a header.
     */
    private int pendingCount;

    public AsciiHexDecoder(FilterContext context, StreamFilter2 parent) {
        super(context, parent);
        this.nibbleBuffer = new byte[2];
        this.startMarkers = new byte[][]{CodePage2.getUtf8Encoding().encode(HexCodec.decode("")),
                CodePage2.getUtf8Encoding().encode(HexCodec.decode("")),
                CodePage2.getUtf8Encoding().encode(HexCodec.decode(""))};
        this.endMarkers = new byte[][]{CodePage2.getUtf8Encoding().encode(HexCodec.decode(""))};
        this.headerBuffer = new ArrayList(6);
    }

    @Override
    public void processByte(int currentPosition) {
        boolean handled = false;
        int value = this.data[currentPosition];
        // Created lazily on the first byte after reset or finish.
        if (this.outputBuffer == null) {
            if (getContext().isHexMode()) {
                this.outputBuffer = new ByteWriter(this.data.length - currentPosition / 2);
            } else {
                this.outputBuffer = new ByteWriter(this.data.length - currentPosition);
            }
        }
        if (getContext().isHexMode()) {
            byte[] digit = {0};
            // Non-digit bytes such as whitespace are skipped and keep any nibble already held.
            if (parseHexDigit(this.data[currentPosition], digit)) {
                this.nibbleBuffer[this.nibbleCount++] = digit[0];
                if (this.nibbleCount >= 2) {
                    // E.g. digits '4' and 'F' give 4 * 16 + 15 = 79.
                    value = (byte) (((this.nibbleBuffer[0] & 255) * 16) + (this.nibbleBuffer[1] & 255));
                    handled = true;
                    this.nibbleCount = 0;
                }
            }
        } else if (this.pendingCount <= 0) {
            // segment header: 0x80, segment type 1 or 2, then the segment length in bytes 2-5, low byte first
            if ((this.headerBuffer.size() == 0 && (this.data[currentPosition] & 255) != 128)
                    || (this.headerBuffer.size() == 1 && this.data[currentPosition] != 2
                    && this.data[currentPosition] != 1)) {
                // A first byte other than 0x80, or a type other than 1 or 2, makes every remaining
                // byte pass through as data.
                this.pendingCount = Integer.MAX_VALUE;
                handled = true;
            }
            msArrayList.add(this.headerBuffer, Byte.valueOf(this.data[currentPosition]));
            // E.g. header bytes 0x80 0x01 0x10 0x00 0x00 0x00 give a length of 16, so the next 16
            // bytes are decoded.
            if (this.headerBuffer.size() == 6) {
                this.pendingCount = (((Byte) this.headerBuffer.get(5)).byteValue() & 255) << 24;
                this.pendingCount += (((Byte) this.headerBuffer.get(4)).byteValue() & 255) << 16;
                this.pendingCount += (((Byte) this.headerBuffer.get(3)).byteValue() & 255) << 8;
                this.pendingCount += ((Byte) this.headerBuffer.get(2)).byteValue() & 255;
                this.headerBuffer.clear();
            }
        } else {
            handled = true;
        }
        // Header bytes and unpaired digits are never written.
        if (handled) {
            this.outputBuffer.writeByte(this.symbolCodec.decrypt((byte) value));
            if (!getContext().isHexMode()) {
                this.pendingCount--;
            }
        }
        super.processByte(currentPosition);
    }

    @Override
    public void finish() {
        // Copies only the written bytes; clearing the writer makes the next byte start a new
        // output.
        this.decodedData = new byte[this.outputBuffer.getPosition()];
        System.arraycopy(this.outputBuffer.getBytes(), 0, this.decodedData, 0, this.outputBuffer.getPosition());
        this.outputBuffer = null;
        super.finish();
    }

    public byte[] getDecodedData() {
        return this.decodedData;
    }

    private boolean parseHexDigit(byte symbol, byte[] revVal) {
        // Maps '0'-'9' to 0-9 and 'A'-'F' or 'a'-'f' to 10-15 in the out parameter, e.g. 'c' is 99
        // - 87 = 12; other bytes return false.
        revVal[0] = symbol;
        if ((revVal[0] & 255) >= 48 && (revVal[0] & 255) <= 57) {
            revVal[0] = (byte) ((revVal[0] & 255) - 48);
            return true;
        } else if ((revVal[0] & 255) >= 65 && (revVal[0] & 255) <= 70) {
            revVal[0] = (byte) ((revVal[0] & 255) - 55);
            return true;
        } else if ((revVal[0] & 255) < 97 || (revVal[0] & 255) > 102) {
            return false;
        } else {
            revVal[0] = (byte) ((revVal[0] & 255) - 87);
            return true;
        }
    }

    @Override
    public void reset() {
        this.symbolCodec = new SymbolCodec(DecodeTable.EEXEC);
        this.pendingCount = 0;
        this.outputBuffer = null;
        super.reset();
    }
}
