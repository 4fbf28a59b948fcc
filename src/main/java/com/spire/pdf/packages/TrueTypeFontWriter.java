/*
 * Writes a font as text output. It starts with header lines for the name, a bounding box scaled by
 * units per em and post-table metrics. Next comes one encoding line per glyph entry. Last is a hex
 * dump of an sfnt table directory followed by each table's bytes. Tables are collected through put
 * before attach or getBytes runs, and getBytes simply runs attach into an in-memory buffer.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;

import java.util.Iterator;

public class TrueTypeFontWriter implements DataSink2 {
    private Font2 font;
    private PostTable2 postScript;
    private UsedCharSet usedChars;
    private GlyphEntry2[] glyphEntries;
    /**
     * The default of 65536 (0x00010000) is written as the sfntVersion of the directory and
     * returned by size(). setPriority replaces it.
     */
    private int blockSize = 65536;
    private TableMap tables;

    public TrueTypeFontWriter(Font2 font, PostTable2 postScript, UsedCharSet usedChars) {
        this.font = font;
        this.postScript = postScript;
        this.usedChars = usedChars;
        this.glyphEntries = GlyphTable.createEntries(usedChars);
        this.tables = new TableMap(true);
    }
    @Override
    public void attach(StreamBase output) {
        BufferedTextWriter wtr = new BufferedTextWriter(output);
        wtr.printlnString(ModeNameA.lookup(""));
        wtr.printlnString("");
        wtr.printlnString(XorTextCodec.decodeText(""));
        wtr.printlnString(ModeNameA.lookup(""));
        wtr.formatLine(XorTextCodec.decodeText(""),
                	   StringUtils2.isNotEmpty(font.getName()) ? font.getName() : font.getFamilyName());
        // Font units are divided by unitsPerEm, so a left edge of -200 in a 1000-unit em is
        // written as -0.2.
        wtr.printfLine(ModeNameA.lookup(""),
            NumberFormatter.formatFloat((float) font.getBoxLeft()/ (float)font.getUnitsPerEm()),
            NumberFormatter.formatFloat((float) font.getBoxBottom()/ (float)font.getUnitsPerEm()),
            NumberFormatter.formatFloat((float) font.getBoxRight()/ (float)font.getUnitsPerEm()),
            NumberFormatter.formatFloat((float) font.getBoxTop()/ (float)font.getUnitsPerEm()));
        wtr.printlnString(XorTextCodec.decodeText(""));
        wtr.printlnString(ModeNameA.lookup(""));
        wtr.printlnString("");
        wtr.formatLine(XorTextCodec.decodeText(""), font.getStyle());
        wtr.formatLine(ModeNameA.lookup(""), font.getFamilyName());
        wtr.formatLine(XorTextCodec.decodeText(""),
            NumberFormatter.formatFloat((float)postScript.underlinePosition/(float)font.getUnitsPerEm()));
        wtr.formatLine(ModeNameA.lookup(""),
            NumberFormatter.formatFloat((float)postScript.underlineThickness/(float)font.getUnitsPerEm()));
        wtr.formatLine(XorTextCodec.decodeText(""),
            NumberFormatter.formatFloat(postScript.italicAngle));
        wtr.formatLine(ModeNameA.lookup(""), 
            postScript.isFixedPitch > 0 ? "" : XorTextCodec.decodeText(""));
        wtr.printlnString("");
        wtr.printlnString(ModeNameA.lookup(""));
        wtr.printlnString(XorTextCodec.decodeText(""));
        
        
        int i,index;
        GlyphEntry2 entry;
        // index and i advance together, so each glyph entry is written exactly once, in array
        // order.
        for ( index = i = 0; i < glyphEntries.length; index=i) {
            entry = glyphEntries[index++];
            
            // Entries with char code 0 always get the name for glyph 0, whatever their glyph id.
            String glyphName = GlyphTable.glyphNameFor(entry.getCharCode() == 0 ? 0 : entry.getGlyphId());
            wtr.printlnFormat2(ModeNameA.lookup(""), glyphName, entry.getCharCode());
            
            i=index;
        }
       
        wtr.printlnString("");
        wtr.printlnString(XorTextCodec.decodeText(""));
        // The directory is written before the table data. Its offsets hold only because tables
        // iterates in the same order here and inside buildTableDirectory.
        writeHexData(wtr, buildTableDirectory());
        Iterator iterator;
		for (iterator = tables.iterator(); iterator.hasNext(); ) {
			DictionaryEntry table = (DictionaryEntry) iterator.next();
            writeHexData(wtr, (byte[]) table.getValue());
        }
        
        wtr.printlnString("");
        wtr.printlnString("");
        wtr.printlnString(ModeNameA.lookup(""));
        wtr.noOp();
    }
    

    private byte[] buildTableDirectory() {
        ByteBuffer2 output = new ByteBuffer2();  
        try
        {
            BigEndianWriter tblWtr = new BigEndianWriter(output);
            OffsetTable tblHeader = new OffsetTable();
            tblHeader.sfntVersion = this.blockSize;
            tblHeader.numTables = tables.size();
            tblHeader.writeSearchParams(tblWtr);
            // Each table record takes 16 bytes, so the data starts after the header plus all
            // records. For example, a 12-byte header and 3 tables put the first table at offset
            // 60.
            long dataOffset = output.getPosition() + tables.size() * 16;
            
            byte[] data;
            Iterator iterator;
            for (iterator = tables.iterator(); iterator.hasNext(); ) {
            	DictionaryEntry kv = (DictionaryEntry) iterator.next();
                data = (byte[]) kv.getValue();
                TableRecord rec = new TableRecord();
                rec.tag = (String) kv.getKey();
                rec.length = data.length;
                rec.offset = dataOffset;
                rec.checksum = TableRecord.computeChecksum(data);
                rec.write(tblWtr);
                // offsets are kept as unsigned 32-bit values
                dataOffset = (dataOffset & 0xffffffffL) + (StringUtils2.alignUp(data.length, 4) & 0xffffffffL);
            }
            return output.toByteArray();
        }
        finally
        {
            if (output != null)
                output.close();
        }
    }

    private static void writeHexData(BufferedTextWriter wtr, byte[] data) {
        wtr.printlnString("");
        wtr.writeString(toHex(data));
        wtr.printlnString("");
    }

    private static String toHex(byte[] data) {
        StringBuilder buffer = new StringBuilder();
        int bytesPerLine = 36;
        // Data is padded with zero bytes to a multiple of 4, which matches the padded lengths used
        // for directory offsets. For example, 5 bytes are dumped as 8.
        int totalLen = StringUtils2.alignUp(data.length, 4);
        int c;
        for (int i = 0; i < totalLen; i++) {
            // A line break goes before bytes 36, 72 and so on, never before the first byte.
            if ((i > 0) && ((i % bytesPerLine) == 0))
                ArgumentBuilder.appendNewLine(buffer);

            // The byte is sign-extended to int here and then cast back to byte for formatting, so
            // its bit pattern is kept.
            c = i < data.length ? (int) data[i] : 0;
            ArgumentBuilder.appendFormatted(buffer, XorTextCodec.decodeText(""), new Object[] { (byte) c });
        }
        return buffer.toString();
    }

    @Override
    public int size() {
        return this.blockSize;
    }

    @Override
    public void put(String name, byte[] data) {
        // Tables are stored under their tag and written out in the map's iteration order.
        tables.addItem(name, data);
    }

    @Override
    public void setPriority(int param) {
    	this.blockSize = param;
    }

    @Override
    public byte[] getBytes() {
        ByteBuffer2 output = new ByteBuffer2();
        try
        {
            // attach fills the buffer, and the bytes are copied out before the finally block
            // closes it.
            attach(output);
            return output.toByteArray();
        }
        finally
        {
            if (output != null)
                output.close();
        }
    }
    
}
