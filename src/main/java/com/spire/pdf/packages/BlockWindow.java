/*
 * Walks a set of hash chains to produce one final digest, and keeps enough position and buffer
 * state to pause and resume. loadBlock turns the first chunkSize bytes of an input into a window
 * seed through BlockCodec. fillBuffer then takes a header seed from that window for each of
 * rowWidth stripes, hashes it blockSize - 1 times, stores the chain end in dataBuffer, and finally
 * digests all of dataBuffer into trailerBuffer.
 */
package com.spire.pdf.packages;


public class BlockWindow
{
    /**
     * Stripe 0 means no chain has started yet. Stripes then run from 1 to rowWidth, and blockIndex
     * counts hash steps inside the current stripe, ending at blockSize - 1.
     */
    private int stripeIndex;
    private int blockIndex;
    private int blockSize;
    private int bits;
    private int rowCount;
    private int rowWidth;
    private int chunkSize;
    private Digest source;
    private BlockCodec bufferReader;
    private byte[] trailerBuffer;
    private byte[] dataBuffer;
    public byte[] headerBuffer;
    private byte[] windowBuffer;

    private BlockWindow(BlockWindow other) {
        source = other.source;
        chunkSize = other.chunkSize;
        rowWidth = other.rowWidth;
        bufferReader = other.bufferReader;
        trailerBuffer = ByteArrays.copy(other.trailerBuffer);
        dataBuffer = ByteArrays.copy(other.dataBuffer);
        stripeIndex = other.stripeIndex;
        blockIndex = other.blockIndex;
        blockSize = other.blockSize;
        bits = other.bits;
        rowCount = other.rowCount;
        windowBuffer = ByteArrays.copy(other.windowBuffer);
        headerBuffer = ByteArrays.copy(other.headerBuffer);
    }

    public BlockWindow(Digest src, int bits, int windowSize, byte[] buffer) {
        this.bits = bits;
        source = src;
        bufferReader = new BlockCodec(source);
        chunkSize = source.getDigestSize();
        // Example: a 32-byte digest with bits = 2 gives rowsPerBlock = ceil(256 / 2) = 128 and
        // log2Ceil(128 * 4 + 1) = 10. That makes rowsPerWindow = ceil(10 / 2) = 5 and rowWidth =
        // 133.
        int rowsPerBlock = (int) Math.ceil((double) (8 * chunkSize) / bits);
        int rowsPerWindow = (int) Math.ceil((double) log2Ceil(rowsPerBlock * (1 << bits) + 1) / bits);

        rowWidth = rowsPerBlock + rowsPerWindow;
        blockSize = 1 << bits;
        // Continuing the example with windowSize = 10: (1 + 133 + 3 * 133) / 10 = 53.3, so
        // rowCount = 54. fillBuffer reads rowCount only in its iteration guard.
        rowCount = (int) Math.ceil((double) (1 + rowWidth + ((1 << bits) - 1) * rowWidth) / windowSize);

        headerBuffer = new byte[chunkSize];
        trailerBuffer = new byte[chunkSize];
        windowBuffer = new byte[chunkSize];
        dataBuffer = new byte[chunkSize * rowWidth];
        loadBlock(buffer);
    }

    public String toString() {
        String str = "";

        for (int i = 0; i < 4; ++i) {
            str += getIndices()[i] + " ";
        }
        str += " " + chunkSize + " " + rowWidth + " " + blockSize + " ";
        byte[][] varray = getBuffers();

        for (int i = 0; i < 4; ++i) {
            if (varray[i] != null) {
                str += new String(ByteCodec.decode(varray[i])) + " ";
            } else {
                str += MessageDecoder.decode("");
            }
        }
        return str;
    }

    // Steps through the hash chains until the trailer digest has been computed.
    private void fillBuffer() {
        byte[] temp = new byte[source.getDigestSize()];
        int c = 0;
        while (true) {
            if (c >= rowCount + 10000) {
                throw new IllegalStateException(StringResources24.get("") + rowCount + " " + stripeIndex + " "
                        + blockIndex);
            }
            // This is the last step of the last stripe, when every chain end is already in
            // dataBuffer. Their concatenation is digested into a fresh trailerBuffer and the walk
            // stops.
            if (stripeIndex == rowWidth && blockIndex == blockSize - 1) {
                source.update(dataBuffer, 0, dataBuffer.length);
                trailerBuffer = new byte[source.getDigestSize()];
                source.doFinal(trailerBuffer, 0);
                break;
            }
            if (stripeIndex != 0 && blockIndex != blockSize - 1) {
                source.update(headerBuffer, 0, headerBuffer.length);
                // headerBuffer is pointed at temp and doFinal writes the new digest into it, so
                // each step replaces the previous chain value in place.
                headerBuffer = temp;
                source.doFinal(headerBuffer, 0);
                ++blockIndex;
                if (blockIndex == blockSize - 1) {
                    // Stripe s stores its chain end at offset (s - 1) * chunkSize, so dataBuffer's
                    // rowWidth slots fill in stripe order.
                    System.arraycopy(headerBuffer, 0, dataBuffer, (stripeIndex - 1) * chunkSize, chunkSize);
                }
            } else {
                stripeIndex++;
                blockIndex = 0;
                headerBuffer = bufferReader.nextSeed(windowBuffer);
            }
            ++c;
        }
    }

    /**
     * Returns the smallest n >= 1 with 2^n >= x by doubling sx from 2. For example, x = 8 gives 3,
     * x = 513 gives 10, and any x <= 2 gives 1.
     */
    private int log2Ceil(int x) {
        int ans = 1;

        for (int sx = 2; sx < x; sx <<= 1) {
            ++ans;
        }
        return ans;
    }

    /**
     * This instance's indices and field references stay as they were. The clone is returned after
     * its own fillBuffer call, so its getTrailer holds the final digest.
     */
    public BlockWindow duplicateAndFill() {
        BlockWindow clone = new BlockWindow(this);

        clone.fillBuffer();
        return clone;
    }

    /**
     * Restores state exported by getIndices (marray: stripe, block, rowCount, bits) and getBuffers
     * (varray: header, window, data, trailer). rowWidth and blockSize are recomputed from bits,
     * and the arrays are kept as given.
     */
    public BlockWindow(Digest src, byte[][] varray, int[] marray) {
        stripeIndex = marray[0];
        blockIndex = marray[1];
        rowCount = marray[2];
        bits = marray[3];
        source = src;
        bufferReader = new BlockCodec(source);
        chunkSize = source.getDigestSize();
        int rowsPerBlock = (int) Math.ceil((double) (8 * chunkSize) / bits);
        int rowsPerWindow = (int) Math.ceil((double) log2Ceil(rowsPerBlock * (1 << bits) + 1) / bits);

        rowWidth = rowsPerBlock + rowsPerWindow;
        blockSize = 1 << bits;
        headerBuffer = varray[0];
        windowBuffer = varray[1];
        dataBuffer = varray[2];
        trailerBuffer = varray[3];
    }

    public int[] getIndices() {
        int[] varray = new int[4];

        varray[0] = stripeIndex;
        varray[1] = blockIndex;
        varray[2] = rowCount;
        varray[3] = bits;
        return varray;
    }

    public void loadBlock(byte[] buffer) {
        stripeIndex = 0;
        blockIndex = 0;
        byte[] varray = new byte[chunkSize];

        // Only the first chunkSize bytes of buffer are used; a shorter buffer makes arraycopy
        // throw IndexOutOfBoundsException.
        System.arraycopy(buffer, 0, varray, 0, windowBuffer.length);
        windowBuffer = bufferReader.nextSeed(varray);
    }

    public byte[] getTrailer() {
        return ByteArrays.copy(trailerBuffer);
    }

    /**
     * Returns the instance's own arrays in the order the restoring constructor expects, so changes
     * to them change this object's state.
     */
    public byte[][] getBuffers() {
        byte[][] result = new byte[4][];

        result[0] = new byte[chunkSize];
        result[1] = new byte[chunkSize];
        result[2] = new byte[chunkSize * rowWidth];
        result[3] = new byte[chunkSize];
        result[0] = headerBuffer;
        result[1] = windowBuffer;
        result[2] = dataBuffer;
        result[3] = trailerBuffer;
        return result;
    }

    public BlockWindow(Digest src, int bits, int windowSize) {
        this.bits = bits;
        source = src;
        bufferReader = new BlockCodec(source);
        chunkSize = source.getDigestSize();
        int rowsPerBlock = (int) Math.ceil((double) (8 * chunkSize) / bits);
        int rowsPerWindow = (int) Math.ceil((double) log2Ceil(rowsPerBlock * (1 << bits) + 1) / bits);

        rowWidth = rowsPerBlock + rowsPerWindow;
        blockSize = 1 << bits;
        rowCount = (int) Math.ceil((double) (1 + rowWidth + ((1 << bits) - 1) * rowWidth) / windowSize);

        headerBuffer = new byte[chunkSize];
        trailerBuffer = new byte[chunkSize];
        windowBuffer = new byte[chunkSize];
        dataBuffer = new byte[chunkSize * rowWidth];
    }
}
