package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

/**
 * A transparency graphics state (an ExtGState dictionary, ISO 32000-1, 8.4.5 and 11.6.4.4): the
 * alpha of stroking (CA) and of filling (ca) and the blend mode (BM). PdfResources registers it
 * among a content's ExtGState resources.
 */
public class TransparencyState implements IPdfWrapper
{
    private final PdfDictionary dictionary = new PdfDictionary();

    public TransparencyState(float strokeAlpha, float fillAlpha, String blendMode)
    {
        dictionary.setPrimitive("Type", new PdfName2("ExtGState"));
        dictionary.setPrimitive("CA", new PdfNumber(strokeAlpha));
        dictionary.setPrimitive("ca", new PdfNumber(fillAlpha));
        // A null blend mode is written as Normal, so BM is always in the dictionary.
        dictionary.setPrimitive("BM", new PdfName2(blendMode == null ? "Normal" : blendMode));
    }

    @Override
    public PdfObject2 getElement()
    {
        // This is the live dictionary, not a copy, so changes to it show wherever the state is
        // registered.
        return dictionary;
    }
}
