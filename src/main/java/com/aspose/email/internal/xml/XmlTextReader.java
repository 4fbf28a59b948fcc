package com.aspose.email.internal.xml;

import com.aspose.email.system.io.Stream;

/// <summary>
/// An XML reader of a stream (.NET System.Xml.XmlTextReader). Namespaces are always processed and
/// no external resources are resolved, so those settings have nothing to change.
/// </summary>
public class XmlTextReader extends XmlReader {
    private boolean normalization;

    public XmlTextReader(Stream stream) {
        super(stream);
    }

    /**
     * Only true is accepted; false throws because reading is always namespace-aware.
     */
    public void setNamespaces(boolean namespaces) {
        if (!namespaces) {
            throw new UnsupportedOperationException("Only namespace-aware reading is supported.");
        }
    }

    public void setNormalization(boolean normalization) {
        this.normalization = normalization;
    }

    public boolean getNormalization() {
        return normalization;
    }

    /**
     * Null is the only value accepted; any resolver throws, since external resources are never
     * resolved.
     */
    public void setXmlResolver(XmlResolver resolver) {
        if (resolver != null) {
            throw new UnsupportedOperationException("External resources are not resolved.");
        }
    }
}
