/*
 * Fills the states of a GraphicsContext from font data and then resolves its image data through a
 * glyph index. The caller's bytes are wrapped in a filter chain bound to the drawing state. When
 * the drawing state gives a positive offset and size, that block is read from the shared reader
 * and parsed against the text state. A table is then written into the path state if the text state
 * holds an offset. Last, the path state's data is looked up in the glyph index.
 */
package com.spire.pdf.packages;

public class FontIndexLoader
{
    private ByteReader3 reader;
    private GlyphIndex glyphIndex;
    private TableWriterIndex writer;

    public FontIndexLoader(GlyphIndex glyphIndex, ByteReader3 reader)
    {
        this.reader = reader;
        this.glyphIndex = glyphIndex;
        this.writer = new TableWriterIndex(reader);
    }

    // Decodes from the end of the string, XOR-ing characters with two alternating keys.
    public static String decodeString(String s)
    {
        // The end character gets firstKey and the keys alternate toward index 0; for a length-3
        // string, indexes 2 and 0 use firstKey and index 1 uses secondKey.
        int firstKey = 5 << 4 ^ (3 << 2 ^ 3);
        int secondKey = (2 ^ 5) << 3;
        int unusedKey = 1 ^ (2 ^ 5) << 4;
        int index = s.length();
        char[] chars =new char[index];
        index--;
        while(true)
        {
            if(index < 0)
                break;
            int position = index--;
            char ch = s.charAt(position);
            chars[position] = (char)(ch ^ firstKey);
            if(index < 0)
                break;
            position = index--;
            ch = s.charAt(position);
            chars[position] = (char)(ch ^ secondKey);
        }
        return new String(chars);
    }

    public void loadSubFontIndex(GraphicsContext subFont, byte[] data, int offset, int length) throws Exception
    {

        FilterChain document = new FilterChain();
        document.setFilter(new StreamFilter3(document, subFont.getDrawingState(), false));

        document.setSource(new ByteSource2(data, offset, length));
        // Both values must be positive; a zero or negative offset or size skips the block read and
        // the table write.
        if (subFont.getDrawingState().pathState > 0 && subFont.getDrawingState().storeHeight > 0)
        {
            reader.seek(subFont.getDrawingState().pathState);
            // The buffer is sized by storeHeight, and the loop reads that many bytes one at a time
            // from pathState onward.
            byte[] buffer = new byte[(int)(subFont.getDrawingState().storeHeight)];
            int i = 0;
            while (i < buffer.length)
            {
                buffer[i++] = reader.readByte();
            }

            FilterChain chain = new FilterChain();
            PdfCommandHandler handler = new PdfCommandHandler(chain, subFont.getTextState());
            chain.setFilter(handler);
            chain.setSource(new ByteSource2(buffer));
            // Long.MIN_VALUE is treated as "no offset", and in that case no table is written.
            if (subFont.getTextState().pathState != Long.MIN_VALUE)
            {
                // The text state's offset counts from the drawing state's offset, so 1000 plus 40
                // seeks to 1040; the writer was built on this same reader.
                reader.seek(subFont.getDrawingState().pathState + subFont.getTextState().pathState);
                writer.writeTable(subFont.getPathState());
            }
        }

        // Runs whether or not the earlier branch was taken, using whatever data the path state
        // holds.
        subFont.getImageState().setData(glyphIndex.lookup(subFont.getPathState().getData()));
    }
}
