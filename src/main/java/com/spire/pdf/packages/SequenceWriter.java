package com.spire.pdf.packages;

public class SequenceWriter extends WriterBase 
{
    private GlyphSet2 intList = new GlyphSet2();
    public ElementSink elementSink;


    public void writeItem(NodeBase obj)
    {
        intList.add(obj.getLevel(), (int)getStream().getPosition());
        write( Integer.toString(obj.getLevel()));
        append( EncodedTokens.decode( ""));    
    }

    public void writeNewLine()
    {
        write( EncodedTokens.decode( ""));  
    }

    public int getSize()
    {
        return intList.getCount();
    }    

    public int writeTable()
    {
        int startpos = (int)getStream().getPosition();

        append( "");
        write( PageSegment.decodeString( ""));
        append( Integer.toString(intList.getCount()));    
        append( EncodedTokens.decode( "")); 

        int i = 1;
        while(i < intList.getCount())
        {
            writeEntry(PageSegment.decodeString( ""), intList.get(i++));  
        }

        return startpos;
    }    

    /** The root of the page tree being written, where destinations find the page they name. */
    public PageTreeRoot pageTree;

    /** Writes a dictionary entry whose value is an indirect reference to the object with the number. */
    public void writeKeyValue(String key, int objectNumber)
    {
        writeEntry(key, objectNumber + " 0 R");
    }

    /** Opens the trailer dictionary. */
    public void beginLine()
    {
        beginDictionary();
    }

    /** Closes the trailer dictionary. */
    public void beginTrailer()
    {
        endDictionary();
    }

    /** Ends the trailer with the keyword before the offset of the cross-reference table. */
    public void endTrailer()
    {
        writeLine("startxref");
    }

    /** Closes the stream written to (the writer owns it when the document is saved and closed). */
    public void finish()
    {
        getStream().close();
    }

    public SequenceWriter(StreamBase os) 
    {
        super (os);
        intList.add(0,0);
    }
}
