/*
 * Counts each emitted byte in bytesConsumed and treats the inherited capacity minus that count as
 * the room left, clipping reported head and body lengths to it. decodeBlock writes a packet head,
 * optionally with the sequence-numbered segment before it and the two-byte marker after it.
 * encodeBlock writes a body and tracks segment and ROI byte counts, and process copies a prebuilt
 * head. reset writes a two-byte marker and closes the output, so no write may follow it. With sim
 * true, heads and bodies are only measured.
 */
package com.spire.pdf.packages;

import java.io.File;
import java.io.OutputStream;

/**
 * Writes JPEG 2000 packet heads and bodies to an output stream,
 * optionally preceded by SOP and followed by EPH markers.
 */
public class Jpeg2000PacketWriter extends CodecBase
{
    /**
     * Sequence numbers occupy two bytes, so they run from 0 to 65535 and then wrap back to 0.
     */
    private static final int MAX_SEQUENCE = (1 << 16) - 1;
    private StreamBase output;
    public int bytesConsumed = 0;
    public int sopSequence = 0;
    private int roiOffset = 0;
    private int segmentBytes = 0;
    public byte[] ephMarker, sopMarker;
    public static int defaultBlockSize = 1024;

    public Jpeg2000PacketWriter(String fname, int i)
    {
        super(i);
        // File output is buffered in blocks of defaultBlockSize bytes, which is 1024 unless
        // changed before construction.
        output = new BufferedStream(new FileStream2(fname, 2), defaultBlockSize);
        initMarkers();
    }

    public Jpeg2000PacketWriter(StreamBase os, int mb)
    {
        super(mb);
        output = os;
        initMarkers();
    }

    public Jpeg2000PacketWriter(File file, int i)
    {
        super(i);
        output = new BufferedStream(new FileStream2(file.getPath(), 2), defaultBlockSize);
        initMarkers();
    }

    public Jpeg2000PacketWriter(OutputStream os, int mb)
    {
        this(StreamBase.wrap(os), mb);
    }

    @Override
    public int available()
    {
        return roiOffset;
    }

    @Override
    public int readByte()
    {
        if (readBits() >= 0)
        {
            // Returns the bytes written so far while within capacity, otherwise capacity itself.
            return bytesConsumed;
        }
        return capacity;
    }

    @Override
    public int readBits()
    {
        return capacity - bytesConsumed;
    }

    @Override
    public int encodeBlock(byte[] body, int blen, boolean sim, boolean roiInPkt, int roiLen)
    {
        int ret = blen;
        if (!sim)
        {
            // Clipped to the room left: for example, 300 bytes offered with 200 left writes 200.
            ret = readBits() < ret ? readBits() : ret;
            if (blen > 0)
            {
                output.write(body, 0, ret);
            }
            bytesConsumed += ret;
            if (roiInPkt)
            {
                // ROI data in this packet closes the previous segment: with segmentBytes 10,
                // roiLen 3 and ret 8, roiOffset grows by 13 and segmentBytes restarts at 5.
                roiOffset = roiOffset + segmentBytes + roiLen;
                segmentBytes = ret - roiLen + 0;
            }
            else
            {
                segmentBytes += ret;
            }
        }
        return ret;
    }

    @Override
    public int decodeBlock(byte[] head, int hlen, boolean sim, boolean sop, boolean eph)
    {
        // Adds 6 bytes for the sequence-numbered segment and 2 for the trailing marker; for
        // example, hlen 20 with both gives 28.
        int c = hlen + (sop ? 6 : 0) + (eph ? 2 : 0);
        if (!sim)
        {
            if (readBits() < c)
            {
                c = readBits();
            }
            if (c > 0)
            {
                if (sop)
                {
                    ephMarker[4] = (byte) (sopSequence >> 8);
                    ephMarker[5] = (byte) sopSequence;
                    output.write(ephMarker, 0, 6);
                    sopSequence++;
                    if (sopSequence > MAX_SEQUENCE)
                    {
                        sopSequence = 0;
                    }
                }
                output.write(head, 0, hlen);
                bytesConsumed += c;
                if (eph)
                {
                    output.write(sopMarker, 0, 2);
                }
                segmentBytes += c;
            }
        }
        return c;
    }
    @Override
    public void process(StreamProcessor he)
    {
        bytesConsumed += he.size();
        he.fill(output.toOutputStream());
        // A prebuilt head resets the sequence counter to 0.
        sopSequence = 0;
        segmentBytes = segmentBytes + (he.size() - 0);
    }

    @Override
    public void reset()
    {
        output.writeByte(((byte)BitOps.truncate(-39, 8)));
        output.writeByte(((byte)0xd9));
        bytesConsumed += 2;
        output.close();
    }

    private void initMarkers()
    {
        // 6-byte marker segment: marker code, length, and a 16-bit sequence number
        ephMarker = new byte[6];
        ephMarker[0] = ((byte)0xFF);
        ephMarker[1] = ((byte) (int) BitOps.lowBits(-111L));
        ephMarker[2] = 0;
        // Length of the marker segment excluding the marker code
        ephMarker[3] = 4;
        // 2-byte marker written after a packet head
        sopMarker = new byte[2];
        sopMarker[0] = ((byte)0xFF);
        sopMarker[1] = ((byte) (int) BitOps.lowBits(-110L));
    }
}
