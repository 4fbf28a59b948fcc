/*
 * Exposes the keywords, PDF version and producer entries of the pdf-prefixed XMP namespace as
 * strings on top of XmpSchema. Each getter reads the named struct property's value. Each setter
 * writes that value after rejecting null with a NullPointerException whose message is the property
 * name. The namespace URI, prefix and namespace type are fixed constants returned by the
 * overrides.
 */
package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;
import com.spire.pdf.xmp.XmpSchema;

public class PdfXmpSchema extends XmpSchema {
    private static final String NAMESPACE_URI = "http://ns.adobe.com/pdf/1.3/";

    private static final String PREFIX = "pdf";

    private static final String KEYWORDS = "Keywords";
    private static final String PDF_VERSION = "PDFVersion";
    private static final String PRODUCER = "Producer";

    public PdfXmpSchema(XmpMetadata xmpMetadata) {
        super(xmpMetadata);
    }

    public String getKeywords() {
        return getStructProperty(KEYWORDS).getValue();
    }

    @Override
    public String getNamespaceUri() {
        return NAMESPACE_URI;
    }

    @Override
    public XmpNamespaceType getNamespaceType() {
        return XmpNamespaceType.PDF;
    }

    public String getPdfVersion() {
        return getStructProperty(PDF_VERSION).getValue();
    }

    @Override
    public String getPrefix() {
        return PREFIX;
    }

    public String getProducer() {
        return getStructProperty(PRODUCER).getValue();
    }

    public void setKeywords(String keywords) {
        // Null is refused before the property is touched, so the stored value is never replaced by
        // null.
        if (keywords == null) {
            throw new NullPointerException(KEYWORDS);
        }
        getStructProperty(KEYWORDS).setValue(keywords);
    }

    public void setPdfVersion(String pdfVersion) {
        if (pdfVersion == null) {
            throw new NullPointerException(PDF_VERSION);
        }
        getStructProperty(PDF_VERSION).setValue(pdfVersion);
    }


    public void setProducer(String producer) {
        if (producer == null) {
            throw new NullPointerException(PRODUCER);
        }
        getStructProperty(PRODUCER).setValue(producer);
    }
}
