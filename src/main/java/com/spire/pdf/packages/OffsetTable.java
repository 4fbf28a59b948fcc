package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

public class OffsetTable {
    private ArrayList offsets = new ArrayList();

    public int size() {
        return this.offsets.size();
    }

    public OffsetTable() {
    }

    public void readEntries(SeekableStream stream, int entries) {
        DataReader reader = new DataReader(stream, CodePage2.getUtf16Encoding());
        for (int i = 0; i < entries; i++) {
            this.offsets.add(Long.valueOf(reader.readUnsignedInt()));
        }
    }

    public long getOffset(long index) {
        return ((Long) this.offsets.get((int) (index & 0xffffffffL))).longValue();
    }

    public void addOffset(long value) {
        msArrayList.add(this.offsets, Long.valueOf(value));
    }

    public OffsetTable(SeekableStream stream) {
        stream.seek(0L);
        readEntries(stream, ((int) stream.length()) / 4);
    }

    public void setOffset(long index, long value) {
        this.offsets.set((int) (index & 0xffffffffL), Long.valueOf(value));
    }

    public ByteArrayStream toBytes() {
        ByteArrayStream outStr = new ByteArrayStream();
        PdfWriter2 writer = new PdfWriter2(outStr, CodePage2.getUtf16Encoding());
        long i = 0;
        while (true) {
            long pos = i;
            if ((pos & 0xffffffffL) < this.offsets.size()) {
                writer.writeOffset(getOffset(pos));
                i = pos + 1;
            } else {
                return outStr;
            }
        }
    }
}
