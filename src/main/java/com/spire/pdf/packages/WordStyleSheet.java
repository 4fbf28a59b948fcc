package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.msArrayList;

import java.util.Iterator;

/**
 * A document's style sheet ([MS-DOC] STSH): its header (LPStshi: a 16-bit size, then the STSHI,
 * whose first two words are the count of styles, cstd, and the size of a style's fixed part,
 * cbSTDBaseInFile), then one length-prefixed style definition (LPStd) per style, by istd.
 */
public class WordStyleSheet extends StreamContent {
    private byte[] info = new byte[0];
    private ArrayList styles = new ArrayList();
    private Payload2 recordSet;

    public ArrayList getStyles() {
        return styles;
    }

    /** The style sheet's header (LPStshi), whose body is the STSHI; null until the sheet is read. */
    public Payload2 getRecordSet() {
        return recordSet;
    }

    @Override
    public void readContent(ByteStreamReader reader) {
        // The 16-bit prefix gives the byte count of the STSHI that follows.
        info = reader.readBytes(reader.readUnsignedShort());
        // the LPStshi again, from its own bytes, so its STSHI is read to its end and no further
        byte[] lpStshi = new byte[info.length + 2];
        // The length is written back little-endian, low byte first: a 0x0124-byte STSHI gives 0x24
        // then 0x01.
        lpStshi[0] = (byte) info.length;
        lpStshi[1] = (byte) (info.length >> 8);
        System.arraycopy(info, 0, lpStshi, 2, info.length);
        recordSet = new Payload2();
        recordSet.readWith(new ByteStreamReader(new ByteBuffer2(lpStshi, false)));
        // cstd and cbSTDBaseInFile are little-endian words; bytes 0x0F 0x00 give 15 styles. An
        // STSHI shorter than 4 bytes throws.
        int count = (info[0] & 0xFF) | (info[1] & 0xFF) << 8;
        int baseSize = (info[2] & 0xFF) | (info[3] & 0xFF) << 8;
        // a style's fixed part carries its Word 2000 part when it is 18 bytes long
        StyleSheetReader styleReader = new StyleSheetReader(reader.getSource(), baseSize == 0x12);
        for (int i = 0; i < count; i++) {
            long start = reader.getSource().getPosition();
            LengthPrefixedBlock lpStd = new LengthPrefixedBlock();
            lpStd.readWith(styleReader);
            // The next style starts after the 2-byte prefix and cbStd bytes, however much the
            // style reader consumed: at 100 with cbStd 0x20, the next starts at 134.
            reader.getSource().setPosition(start + 2 + (lpStd.getCount() & 0xFFFF));
            msArrayList.add(styles, lpStd);
        }
    }

    @Override
    public void writeContent(PdfWriter2 writer) {
        // Written back in the order read: the STSHI with its length, then each style.
        writer.writeUnsignedShort(info.length);
        writer.writeBytes(info);
        for (Iterator it = styles.iterator(); it.hasNext(); ) {
            ((LengthPrefixedBlock) it.next()).writeWith(writer);
        }
    }
}
