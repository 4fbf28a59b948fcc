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

    /** The security handler that the strings written by writeValue are encrypted with; null to write them plain. */
    private StandardSecurityHandler encryptor;

    /** Links the security handler, keyed for the object being written, that encrypts the strings written after. */
    public void writeLink(StandardSecurityHandler encryptor)
    {
        this.encryptor = encryptor;
    }

    /**
     * Writes a dictionary entry whose value is a text string: a literal string (backslash and
     * parentheses escaped), or, with a linked security handler, the hexadecimal string of its
     * encrypted bytes.
     */
    public void writeValue(String key, String text)
    {
        if (encryptor != null)
        {
            StringBuilder hex = new StringBuilder("<");
            for (byte b : encryptor.encryptString(text))
            {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            writeEntry(key, hex.append('>').toString().toUpperCase());
            return;
        }
        StringBuilder literal = new StringBuilder(text.length() + 2).append('(');
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (c == '\\' || c == '(' || c == ')')
            {
                literal.append('\\');
            }
            literal.append(c);
        }
        writeEntry(key, literal.append(')').toString());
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
