package com.spire.pdf.packages;

import java.io.IOException;

public class InflatingInputStream extends StreamBase {
    private byte[] singleByte;
    private boolean inputEnded;
    public byte[] buffer;
    private static final int BUFFER_SIZE = 4192;
    public StreamBase input;
    public int flushMode;
    public ZlibStream inflater;

    @Override
    public void close() {
        this.input.close();
    }

    @Override
    public boolean canWrite() {
        return false;
    }

    @Override
    public boolean canSeek() {
        return false;
    }


    @Override
    public void write(byte[] bytes, int i, int i1) {

    }



    public InflatingInputStream(StreamBase input, boolean nowrap) {
        this.inflater = new ZlibStream();
        this.flushMode = 0;
        this.buffer = new byte[BUFFER_SIZE];
        this.singleByte = new byte[1];
        this.input = null;
        this.inputEnded = false;
        this.input = input;
        this.inflater.initInflateWithHeader(!nowrap);
        this.inflater.inputBuffer = this.buffer;
        this.inflater.inIndex = 0;
        this.inflater.remainingInput = 0;
    }

    public InflatingInputStream(StreamBase input) {
        this(input, false);
    }

    @Override
    public int readByte() {
        if(read(this.singleByte, 0, 1) <= 0){
            return -1;
        }
        return this.singleByte[0] & 0xFF & 0xFF;
    }

    @Override
    public int readBytes(byte[] buf, int off, int num) {
        if(num == 0)
        {
            return 0;
        }


        this.inflater.outputBuffer = buf;
        this.inflater.outIndex = off;
        this.inflater.availOut = num;

        int ret;
        do {
            if (this.inflater.remainingInput == 0 && !this.inputEnded)
            {
                this.inflater.inIndex = 0;
                this.inflater.remainingInput = this.input.read(this.buffer, 0, BUFFER_SIZE);
                if (this.inflater.remainingInput <= 0)
                {
                    this.inflater.remainingInput = 0;
                    this.inputEnded = true;
                }
            }

            ret = this.inflater.inflate(this.flushMode);
            if (this.inputEnded && ret == -5) {
                return 0;
            }

            // any result other than 0 and 1 is an error; it is only reported
            if (ret != 0 && ret != 1) {
                try {
                    throw new IOException(Strings2.decode("") + this.inflater.description);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


            if ((inputEnded || ret == 1) && this.inflater.availOut == num) {
                return 0;
            }
        }
        while (this.inflater.availOut == num && ret == 0);

        return num - this.inflater.availOut;
    }

    @Override
    public long seek(long l, int i) {
        return 0;
    }






    @Override
    public void writeByte(byte b) {

    }

    @Override
    public long getPosition() {
        return 0;
    }

    @Override
    public void flush() {
        this.input.flush();
    }

    @Override
    public void setLength(long l) {

    }

    @Override
    public void setPosition(long l) {

    }

    @Override
    public long getLength() {
        return 0;
    }

    @Override
    public boolean canRead() {
        return true;
    }

    @Override
    public boolean isOpen() {
        return this.input.isOpen();
    }

    @Override
    public long remaining() {
        return getLength() - getPosition();
    }
}
