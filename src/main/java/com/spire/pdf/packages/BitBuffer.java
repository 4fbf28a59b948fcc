package com.spire.pdf.packages;

/**
 * 这个类是主要用来表示位缓冲区的实现类。
 **/

public class BitBuffer extends PixelSink
{
    private int bitIndex = 7;


    @Override
    public void writeBit(byte bit)
    {
        // 设置位缓冲区所对应的位
        this.buffer[this.position] |= bit << this.bitIndex;
        bitIndex--;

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
    public void alignToByte()
    {
        this.bitIndex = 7;

        if (this.width % 8 == 0)
        {
            this.position += this.stride;
        }
        else
        {
            this.position += this.stride + 1;
        }
    }


    @Override
    public byte readBit()
    {
        byte bit = (byte)(this.buffer[this.position] >> this.bitIndex & 1);
        bitIndex--;

        if (this.bitIndex == -1)
        {
            bitIndex = 7;
            this.position++;
        }

        return bit;
    }
}
