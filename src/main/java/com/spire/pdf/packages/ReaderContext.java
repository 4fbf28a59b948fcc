package com.spire.pdf.packages;

/**
 * Pairs a ServiceLocator with a TokenReader3; the reader is set separately, so it may be null
 * until setReader is called.
 */
public class ReaderContext
{

    private ServiceLocator context;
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
    public ServiceLocator getContext(){
        return context;
    }

    public ReaderContext(ServiceLocator context){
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
