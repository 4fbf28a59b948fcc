/*
 * Converts bytes to lowercase hexadecimal text and back, as a block transform with a block size of
 * one input byte and an output size of two. encryptBlock writes two digit characters for each
 * input byte, taken from HEX_DIGITS. decryptBlock reads characters in pairs and rebuilds one byte
 * from each pair. Both write into caller-supplied buffers at the given offsets, so the caller must
 * size outBuf for the returned count.
 */
package com.spire.pdf.packages;

/**
 * 字节编码转换器
 * 功能描述：
 *主要实现字节数组和十六进制编码的双向转换功能，   简单封装了一些加解码逻辑
 */
public class HexTransform implements BlockTransform2 {

    // 十六进制编码表
    private static final byte[] HEX_DIGITS = {
        VariantConverter.toByteChecked('0', 4), VariantConverter.toByteChecked('1', 4), VariantConverter.toByteChecked('2', 4),
        VariantConverter.toByteChecked('3', 4), VariantConverter.toByteChecked('4', 4), VariantConverter.toByteChecked('5', 4),
        VariantConverter.toByteChecked('6', 4), VariantConverter.toByteChecked('7', 4), VariantConverter.toByteChecked('8', 4),
        VariantConverter.toByteChecked('9', 4), VariantConverter.toByteChecked('a', 4), VariantConverter.toByteChecked('b', 4),
        VariantConverter.toByteChecked('c', 4), VariantConverter.toByteChecked('d', 4), VariantConverter.toByteChecked('e', 4),
        VariantConverter.toByteChecked('f', 4)};

    /**
     * 将字节转换为十六进制表示
     *
     * @param inBuf 输入缓冲区，包含待转换的字节数据
     * @param inOff 输入缓冲区中数据的起始偏移量
     * @param inLen 待转换的字节数量
     * @param outBuf 输出缓冲区，用于存储转换后的十六进制数据
     * @param outOff 输出缓冲区中数据的起始偏移量
     * @return 输出数据的长度，即输入长度的两倍（因为每个字节转换为两个十六进制字符）
     */
    @Override
    public int encryptBlock(byte[] inBuf, int inOff, int inLen, byte[] outBuf, int outOff) {
        // outIndex counts the characters written, separately from i, so the output position moves
        // by two per byte while inOff moves by one; for byte 0x3C the high nibble 3 and the low
        // nibble 12 give '3' then 'c'.
        for (int i = 0, outIndex = 0; i < inLen; i++, inOff++) {
            outBuf[outOff + outIndex++] = HEX_DIGITS[(VariantConverter.toInt(inBuf[inOff], 6) >> 4) & 0xf];
            outBuf[outOff + outIndex++] = HEX_DIGITS[(VariantConverter.toInt(inBuf[inOff], 6)) & 0xf];
        }
        return inLen * 2;
    }

    @Override
    public int getBlockSize() {
        return 1;
    }

    /**
     * 将十六进制字符转换为字节
     *
     * @param inBuf 输入缓冲区，包含待转换的十六进制字符数据
     * @param inOff 输入缓冲区中数据的起始偏移量
     * @param inLen 待转换的十六进制字符数量
     * @param outBuf 输出缓冲区，用于存储转换后的字节数据
     * @param outOff 输出缓冲区中数据的起始偏移量
     * @return 输出数据的长度，即输入长度的一半（因为每个字节对应两个十六进制字符）
     */
    @Override
    public int decryptBlock(byte[] inBuf, int inOff, int inLen, byte[] outBuf, int outOff) {
        int o = 0;
        // inLen / 2 drops a trailing odd character, so input "3c4" yields one byte and the 4 is
        // never read.
        for (int i = 0; i < inLen / 2; i++) {
            byte c0 = inBuf[inOff + o++];
            byte c1 = inBuf[inOff + o++];

            // Characters below 'a' are taken as decimal digits by subtracting '0', and the others
            // as letters worth 10 upward from 'a'; for "3c" the first character gives 3 << 4 =
            // 0x30 and the second adds 12, giving 0x3C.
            if (VariantConverter.toInt(c0, 6) < VariantConverter.toInt(VariantConverter.toByteChecked('a', 4), 6)) {
                outBuf[outOff] = VariantConverter.toByteChecked((VariantConverter.toInt(c0, 6) - '0') << 4, 9);
            } else {
                outBuf[outOff] = VariantConverter.toByteChecked((VariantConverter.toInt(c0, 6) - 'a' + 10) << 4, 9);
            }
            if (VariantConverter.toInt(c1, 6) < VariantConverter.toInt(VariantConverter.toByteChecked('a', 4), 6)) {
                outBuf[outOff] = (byte) (VariantConverter.toInt(outBuf[outOff], 6) + VariantConverter.toInt(VariantConverter.toByteChecked((VariantConverter.toInt(c1, 6) - '0'), 9), 6));
            } else {
                outBuf[outOff] = (byte) (VariantConverter.toInt(outBuf[outOff], 6) + VariantConverter.toInt(VariantConverter.toByteChecked((VariantConverter.toInt(c1, 6) - 'a' + 10), 9), 6));
            }
            outOff++;
        }

        // o counts the characters consumed, so o / 2 equals the number of bytes written.
        return o / 2;
    }

    @Override
    public int getOutputSize() {
        return 2;
    }
}
