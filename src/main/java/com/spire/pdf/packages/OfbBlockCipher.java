/*
 * Turns a block cipher into a byte-at-a-time stream cipher in output feedback mode. init loads the
 * IV and, when a key is given, keys the underlying cipher for encryption only. reset copies the IV
 * into the shift register. processByte encrypts the register to get keystream, XORs one byte at a
 * time, and feeds each finished segment of keystream back into the register. processBlock just
 * runs processBytes over one segment.
 */
package com.spire.pdf.packages;

/**
 * 实现输出反馈（OFB）模式的分组密码。
 * 段大小由构造方法决定，此模式作为一个流密码工作。
*/
public class OfbBlockCipher extends FilterStream
{
    private final BlockCipher cipher;
    private final int segmentSize;
    /**
     * iv, shiftRegister and outputBuffer are all sized to the underlying cipher's block size in
     * the constructor.
     */
    private byte[] iv;
    private byte[] shiftRegister;
    private byte[] outputBuffer;
    /**
     * Index of the next keystream byte in outputBuffer; 0 means a fresh block must be encrypted
     * first.
     */
    private int position;

    /**
     * 初始化cipher。
     * 参数：
     * forEncryption-未使用，底层cipher总以加密方向初始化。
     * params-密钥和IV参数。如果参数中没有密钥，则只设置IV并沿用底层cipher。
     */
    @Override
    public void init(boolean forEncryption, CipherParameters params) throws IllegalArgumentException {
        if (params instanceof ByteSlice3) {
            ByteSlice3 ivParam = (ByteSlice3) params;
            byte[] ivBytes = ivParam.getData();
            // A short IV is right-aligned and zero-filled on the left: with a 16-byte block and an
            // 8-byte IV, bytes 8..15 get the IV and 0..7 become zero. A longer IV is cut to its
            // first block-size bytes.
            if (ivBytes.length < iv.length) {
                System.arraycopy(ivBytes, 0, iv, iv.length - ivBytes.length, ivBytes.length);
                for (int i = 0; i < iv.length - ivBytes.length; i++) {
                    iv[i] = 0;
                }
            }
            else {
                System.arraycopy(ivBytes, 0, iv, 0, iv.length);
            }
            reset();

            // Without a key, only the IV changes and the existing key of the underlying cipher
            // stays in use.
            if (ivParam.getSource() != null) {
                cipher.init(true, ivParam.getSource());
            }
        }
        else {
            reset();

            if (params != null) {
                cipher.init(true, params);
            }
        }
    }

    /**
     * 处理一块数据。
         参数
         input-输入数据。
         inOff-输入缓冲区中输入的偏移量。
         out-输出数据。
         outOff-输出缓冲区中输出的偏移量。
         返回
         处理的字节数。
     */
    @Override
    public int processBlock(byte[] input, int inOffset, byte[] output, int outOffset) throws DataLengthException, IllegalStateException {
        // Handles segmentSize bytes, not the cipher's block size, so callers must size buffers by
        // getBlockSize of this class.
        processBytes(input, inOffset, segmentSize, output, outOffset);
        return segmentSize;
    }

    /**
     * 返回段长（以字节为单位）。
     */
    @Override
    public int getBlockSize() {
        return segmentSize;
    }

    /**
     * 将移位寄存器恢复为IV，并重置底层cipher。
     */
    @Override
    public void reset() {
        System.arraycopy(iv, 0, shiftRegister, 0, iv.length);
        position = 0;
        cipher.reset();
    }

    /**
     * 参数
        cipher–要使用的块cipher。
        segmentSizeBits-用于此实例的段大小（以位为单位）。
     */
    public OfbBlockCipher(BlockCipher cipher, int segmentSizeBits) {
        super(cipher);
        this.cipher = cipher;
        // Integer division by 8, so a bit count that is not a multiple of 8 loses its remainder,
        // e.g. 12 bits gives 1 byte.
        this.segmentSize = segmentSizeBits / 8;
        this.iv = new byte[cipher.getBlockSize()];
        this.shiftRegister = new byte[cipher.getBlockSize()];
        this.outputBuffer = new byte[cipher.getBlockSize()];
    }

    @Override
    public byte processByte(byte input) throws DataLengthException, IllegalStateException {
        if (position == 0) {
            // Both encryption and decryption use the cipher's encrypt direction, since OFB only
            // XORs keystream with the data.
            cipher.processBlock(shiftRegister, 0, outputBuffer, 0);
        }

        byte out = (byte) (outputBuffer[position++] ^ input);

        if (position == segmentSize) {
            position = 0;
            // Shifts the register left by one segment and appends the first segment of keystream.
            // With a 16-byte block and an 8-byte segment, register bytes 8..15 move to 0..7 and
            // keystream bytes 0..7 fill 8..15.
            System.arraycopy(shiftRegister, segmentSize, shiftRegister, 0, shiftRegister.length - segmentSize);
            System.arraycopy(outputBuffer, 0, shiftRegister, shiftRegister.length - segmentSize, segmentSize);
        }

        return out;
    }

    /**
     * 返回算法名称，包含底层cipher名称和段大小（以位为单位）。
     */
    @Override
    public String getAlgorithmName()
    {
        StringBuilder sb = new StringBuilder();
        sb.insert(0, cipher.getAlgorithmName());
        // The name is the underlying cipher's name, then a decoded fragment, then the segment size
        // converted back to bits.
        sb.append(StringDecoder.unscrambleString(""));
        sb.append(segmentSize * 8);
        return sb.toString();
    }
}
