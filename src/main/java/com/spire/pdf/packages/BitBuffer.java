/*
 * Reads and writes single bits in the byte array from PixelSink, most significant bit first:
 * bitIndex counts down from 7 to 0 inside the byte at position.
 */
package com.spire.pdf.packages;

/**
 * 这个类是主要用来表示位缓冲区的实现类。
 **/

public class BitBuffer extends PixelSink
{
    private int bitIndex = 7;


    @Override
    public void writeByte(byte bit)
    {
        // 设置位缓冲区所对应的位
        this.data[this.position] |= bit << this.bitIndex;
        bitIndex--;

        // After bit 0 the index wraps to 7 and position moves to the next byte.
        if (this.bitIndex == -1)
        {
            bitIndex = 7;
            this.position++;
        }
    }


    public BitBuffer(int width, int height, byte[] data)
    {
        super(width, height, data);
    }


    @Override
    public void skip()
    {
        this.bitIndex = 7;

        // Example: rowWidth 16 adds pitch, rowWidth 12 adds pitch + 1.
        if (this.rowWidth % 8 == 0)
        {
            this.position += this.pitch;
        }
        else
        {
            this.position += this.pitch + 1;
        }
    }


    @Override
    public byte readByte()
    {
        byte bit = (byte)(this.data[this.position] >> this.bitIndex & 1);
        bitIndex--;

        if (this.bitIndex == -1)
        {
            bitIndex = 7;
            this.position++;
        }

        return bit;
    }
}
