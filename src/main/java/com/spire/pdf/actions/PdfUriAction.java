package com.spire.pdf.actions;

import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfString;

/**
 * A URI action (ISO 32000-1, 12.6.4.7): resolves a uniform resource identifier, a web page for
 * one, written under URI.
 */
public class PdfUriAction extends PdfAction {
    private String uri = "";

    /**
     * The URI entry stays unwritten until setUri is called.
     */
    public PdfUriAction() {
        super();
    }

    public PdfUriAction(String uri) {
        this();
        setUri(uri);
    }

    @Override
    public void initialize() {
        super.initialize();
        // The base entries come first; S marks this as a URI action.
        getDictionary().setItem("S", new PdfName2("URI"));
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String value) {
        if (value == null) {
            throw new NullPointerException("uri");
        }
        uri = value;
        // The entry is rewritten on every call, so the dictionary always holds the latest value.
        getDictionary().setItem("URI", new PdfString(value));
    }
}
