package com.spire.pdf.packages;

/**
 * The context a document written by StateMessages shares with its objects: the document itself and
 * its options, the object numbers its nodes take in turn (object 0 is the head of the free list, so
 * the first node is object 1), the count of the names given to nodes of each kind, and the operator
 * writer over the content stream of the current page.
 */
public class PdfContext2
{
    private StateMessages document;

    /**
     * The last object number given out. It starts at 0 because object 0 heads the free list.
     */
    private int level;

    /**
     * One counter per context, shared by every node written with it.
     */
    private KindCounter kindCounter = new KindCounter();

    private StreamSettings state;

    public PdfContext2(StateMessages document)
    {
        this.document = document;
    }

    public StateMessages getDocument()
    {
        return document;
    }

    /** The object number of a new node: one more than the last one given. */
    public int getLevel()
    {
        // Every call uses up a number, so call it once per node. The first call returns 1 and the
        // second 2.
        return ++this.level;
    }

    /** How many nodes of each kind have been given a name. */
    public KindCounter getKindCounter()
    {
        return kindCounter;
    }

    /** How the document's streams are encrypted and compressed, from its options. */
    public StreamSettings getState()
    {
        // Built once from the options. Option changes made after the first call are not seen.
        if (state == null)
        {
            state = new StreamSettings(getSettings());
        }
        return state;
    }

    /** The options the document is written with. */
    public RenderOptions getSettings()
    {
        return document.getOptions();
    }

    /**
     * The security handler that encrypts the document's strings and streams, made from the security
     * settings of the document's options; null when the options give none.
     */
    public StandardSecurityHandler getEncryption()
    {
        // getEncryption, getLink and getInfoRef all return the same document handler.
        return document.getAcroForm();
    }

    /**
     * The security handler the strings of an object are encrypted with as the object is written
     * (it is keyed for the object, then linked to the writer); null when the document is not encrypted.
     */
    public StandardSecurityHandler getLink()
    {
        return document.getAcroForm();
    }

    /** The encryption dictionary the trailer names, when the document is encrypted. */
    public StandardSecurityHandler getInfoRef()
    {
        return document.getAcroForm();
    }

    /** The operator writer over the content stream of the document's current page (the page keeps one). */
    public PageContentStream getContentStream()
    {
        // Looked up through the current page on each call, so it follows page changes.
        return document.getPage().getContentStream();
    }
}
