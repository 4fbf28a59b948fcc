package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * A PDF function object (ISO 32000-1, 7.10): a dictionary, or a stream for a sampled function,
 * holding the function type, the domain and the range.
 */
public abstract class PdfFunction implements IPdfWrapper {
    private final PdfDictionary dictionary;

    protected PdfFunction(PdfDictionary dictionary) {
        this.dictionary = dictionary;
    }

    public PdfDictionary getDictionary() {
        return dictionary;
    }

    /** The function's PDF object: its dictionary (a reference to the function refers to it). */
    @Override
    public PdfObject2 getElement() {
        return dictionary;
    }

    public PdfArray getDomain() {
        return VariantConverter.castTo(dictionary.get("Domain"), PdfArray.class);
    }

    public void setDomain(PdfArray value) {
        dictionary.setItem("Domain", value);
    }

    public PdfArray getRange() {
        return VariantConverter.castTo(dictionary.get("Range"), PdfArray.class);
    }

    public void setRange(PdfArray value) {
        dictionary.setItem("Range", value);
    }

    /**
     * Called when a brush drops this function. Nothing to free: the dictionary is an ordinary
     * Java object, and a document that still refers to it keeps it.
     */
    public void releaseFunction() {
    }
}
