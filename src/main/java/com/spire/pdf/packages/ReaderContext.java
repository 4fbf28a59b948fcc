package com.spire.pdf.packages;

/**
 * Pairs the document context (ResourceProvider3) with a TokenReader3; the reader is set separately, so it may be null
 * until setReader is called.
 */
public class ReaderContext
{

    private ResourceProvider3 context;
    public TokenReader3 reader;

    public TokenReader3 getReader() {
        return reader;
    }

    public void setReader(TokenReader3 reader) {
        this.reader = reader;
    }
    /**
     * Returns the context this reader context was created with.
     */
    public ResourceProvider3 getContext(){
        return context;
    }

    public ReaderContext(ResourceProvider3 context){
        this.context = context;
    }

    public void finishReadingState(){
        ensureContextAvailable();
        // Throws a NullPointerException when no reader was set; the header check above returns
        // either way and never stops the skip.
        reader.skip();
    }

    public void ensureContextAvailable(){
        if (getContext().getHeader()==null)
            return;
    }

    public void ensureContextPresent(){
        if (getContext().getHeader()==null)
            return;
    }


    public void finishReading(){
        ensureContextPresent();
        reader.skip();
    }
}
