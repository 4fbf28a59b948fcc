package com.spire.pdf.packages;

import com.spire.ms.System.Collections.DictionaryEntry;

import java.util.Iterator;

public class TrueTypeFontWriter implements DataSink2 {
    private Font2 font;
    private PostTable2 postScript;
    private GlyphSet usedChars;
    private GlyphEntry[] glyphEntries;
    private int blockSize = 65536;
    private TableMap tables;

    public TrueTypeFontWriter(Font2 font, PostTable2 postScript, GlyphSet usedChars) {
        this.font = font;
        this.postScript = postScript;
        this.usedChars = usedChars;
        this.glyphEntries = GlyphTable.createEntries(usedChars);
        this.tables = new TableMap(true);
    }
    @Override
    public void attach(StreamBase output) {
        ContentWriter2 wtr = new ContentWriter2(output);
        wtr.writeLine(ModeNameA.lookup(""));
        wtr.writeLine("");
        wtr.writeLine(XorTextCodec.decodeText(""));
        wtr.writeLine(ModeNameA.lookup(""));
        wtr.writeField(XorTextCodec.decodeText(""),
                	   StringUtils2.isNotEmpty(font.getName()) ? font.getName() : font.getFamilyName());
        wtr.writeBox(ModeNameA.lookup(""),
            NumberFormatter.formatFloat((float) font.getBoxLeft()/ (float)font.getUnitsPerEm()),
            NumberFormatter.formatFloat((float) font.getBoxBottom()/ (float)font.getUnitsPerEm()),
            NumberFormatter.formatFloat((float) font.getBoxRight()/ (float)font.getUnitsPerEm()),
            NumberFormatter.formatFloat((float) font.getBoxTop()/ (float)font.getUnitsPerEm()));
        wtr.writeLine(XorTextCodec.decodeText(""));
        wtr.writeLine(ModeNameA.lookup(""));
        wtr.writeLine("");
        wtr.writeField(XorTextCodec.decodeText(""), font.getStyle());
        wtr.writeField(ModeNameA.lookup(""), font.getFamilyName());
        wtr.writeField(XorTextCodec.decodeText(""),
            NumberFormatter.formatFloat((float)postScript.underlinePosition/(float)font.getUnitsPerEm()));
        wtr.writeField(ModeNameA.lookup(""),
            NumberFormatter.formatFloat((float)postScript.underlineThickness/(float)font.getUnitsPerEm()));
        wtr.writeField(XorTextCodec.decodeText(""),
            NumberFormatter.formatFloat(postScript.italicAngle));
        wtr.writeField(ModeNameA.lookup(""), 
            postScript.isFixedPitch > 0 ? "" : XorTextCodec.decodeText(""));
        wtr.writeLine("");
        wtr.writeLine(ModeNameA.lookup(""));
        wtr.writeLine(XorTextCodec.decodeText(""));
        
        
        int i,index;
        GlyphEntry entry;
        for ( index = i = 0; i < glyphEntries.length; index=i) {
            entry = glyphEntries[index++];
            
            String glyphName = GlyphTable.glyphNameFor(entry.getCodePoint() == 0 ? 0 : entry.getGlyphId());
            wtr.writeRecord(ModeNameA.lookup(""), glyphName, entry.getCodePoint());
            
            i=index;
        }
       
        wtr.writeLine("");
        wtr.writeLine(XorTextCodec.decodeText(""));
        writeHexData(wtr, buildTableDirectory());
        Iterator iterator;
		for (iterator = tables.iterator(); iterator.hasNext(); ) {
			DictionaryEntry table = (DictionaryEntry) iterator.next();
            writeHexData(wtr, (byte[]) table.getValue());
        }
        
        wtr.writeLine("");
        wtr.writeLine("");
        wtr.writeLine(ModeNameA.lookup(""));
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

    private static void writeHexData(ContentWriter2 wtr, byte[] data) {
        wtr.writeLine("");
        wtr.writeString(toHex(data));
        wtr.writeLine("");
    }

    private static String toHex(byte[] data) {
        StringBuilder buffer = new StringBuilder();
        int bytesPerLine = 36;
        int totalLen = StringUtils2.alignUp(data.length, 4);
        int c;
        for (int i = 0; i < totalLen; i++) {
            if ((i > 0) && ((i % bytesPerLine) == 0))
                ArgumentBuilder.appendNewLine(buffer);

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
