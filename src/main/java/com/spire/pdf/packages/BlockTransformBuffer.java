/*
 * Gathers input bytes into a fixed-size buffer and passes them to a block transform only in
 * whole-buffer chunks, keeping any tail for later calls. position counts the pending bytes in
 * buffer. Both processByte and processBytes advance it and reset it to 0 after a flush, and each
 * returns the number of output bytes the transform reported.
 */
package com.spire.pdf.packages;

public class BlockTransformBuffer {
    public byte[] buffer;
    public int position;
    public BlockCipher7 transform;

    public BlockTransformBuffer(BlockCipher7 transform, int bufferSize) {
        this.transform = transform;
        // The buffer must hold whole input blocks: with an input block size of 8, a size of 24
        // passes and 20 throws.
        if (bufferSize % transform.getInputBlockSize() != 0) {
            throw new ArgumentException2(ErrorMessages9.decodeText(""));
        }
        this.buffer = new byte[bufferSize];
    }

    public int processByte(byte in, byte[] out, int outOffset) {
        int result = 0;
        byte[] bArr = this.buffer;
        int i = this.position;
        this.position = i + 1;
        bArr[i] = in;
        // A flush happens only when the buffer is exactly full, so most calls return 0 and write
        // nothing to out.
        if (this.position == this.buffer.length) {
            result = this.transform.processBlock(this.buffer, 0, this.buffer.length, out, outOffset);
            this.position = 0;
        }
        return result;
    }

    public int processBytes(byte[] in, int inOffset, int length, byte[] out, int outOffset) {
        if (length < 0) {
            throw new ArgumentException2(OaepMessages.getMessage(""));
        }
        int result = 0;
        // Despite the name, this is the free space left in the buffer, not the count of stored
        // bytes.
        int buffered = this.buffer.length - this.position;
        // Example with a 16-byte buffer holding 10 bytes and 30 new bytes: 6 bytes fill the buffer
        // and one 16-byte flush runs. The next 16 go straight to the transform, and the last 8 are
        // stored with position 8.
        if (length > buffered) {
            ArrayUtil.copy(ArrayUtil.wrap(in), inOffset, ArrayUtil.wrap(this.buffer), this.position, buffered);
            int result2 = 0 + this.transform.processBlock(this.buffer, 0, this.buffer.length, out, outOffset);
            this.position = 0;
            length -= buffered;
            inOffset += buffered;
            // outOffset moves past what the first flush wrote, so the direct-block output lands
            // right after it.
            outOffset += result2;
            // Process as many whole buffer-sized blocks as possible straight from the input.
            int blockLength = length - (length % this.buffer.length);
            result = result2 + this.transform.processBlock(in, inOffset, blockLength, out, outOffset);
            length -= blockLength;
            inOffset += blockLength;
        }
        // Input that does not exceed the free space is only stored, and the method returns 0 for
        // it.
        if (length != 0) {
            ArrayUtil.copy(ArrayUtil.wrap(in), inOffset, ArrayUtil.wrap(this.buffer), this.position, length);
            this.position += length;
        }
        return result;
    }
}
