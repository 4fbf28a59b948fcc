/*
 * Holds a PDF dictionary whose Type is set to 3DLightingScheme at construction. A begin-save
 * handler copies Subtype from the parent page object just before the dictionary is saved. Every
 * constructor runs initialize(), so the handler is always registered, but the no-argument
 * constructor leaves parent null. setPage() must supply a parent before a save, because
 * setSubtype() reads it.
 */
package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

public class LightingSchemeWrapper implements IPdfWrapper
{
    private PdfDictionary dictionary = new PdfDictionary();
    private PdfPageObject parent;

    public void setSubtype()
    {
        getDictionaryStore().setItem("Subtype", new PdfName2(parent.getSubtype()));
    }

    @Override
    @FeatureFlag
    @Deprecated
    public PdfObject2 getElement()
    {
        return this.dictionary;
    }

    public void initialize()
    {
        this.dictionary.beginSaveEvent.add(new EventHandler2()
        {
            @Override
            public void invoke(Object sender, SaveEventArgs context)
            {
                dispatchEvent(LightingSchemeWrapper.this, sender, context);
            }
        });
        this.dictionary.setItem("Type", new PdfName2("3DLightingScheme"));
    }

    private void onEvent(Object sender, SaveEventArgs writer)
    {
        this.setSubtype();
    }

    public PdfPageObject getPage()
    {
        return this.parent;
    }

    /**
     * Static bridge that lets the anonymous handler reach the private onEvent().
     */
    public static void dispatchEvent(LightingSchemeWrapper target, Object sender, SaveEventArgs context)
    {
        target.onEvent(sender, context);
    }

    public PdfDictionary getDictionaryStore()
    {
        return this.dictionary;
    }

    public LightingSchemeWrapper(PdfPageObject parent)
    {
        this();
        this.parent = parent;
    }

    public LightingSchemeWrapper()
    {
        initialize();
    }

    public void setPage(PdfPageObject page)
    {
        this.parent = page;
    }

}
