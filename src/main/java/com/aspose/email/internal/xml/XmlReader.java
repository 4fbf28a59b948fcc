package com.aspose.email.internal.xml;

import com.aspose.email.system.io.Stream;
import org.w3c.dom.Node;

/// <summary>
/// A forward-only XML reader: PropertyReader under the name its users call.
/// </summary>
public class XmlReader extends PropertyReader {
    public XmlReader(Stream stream) {
        super(stream);
    }

    /**
     * Starts from an existing DOM node instead of a stream. Only subclasses and this package can
     * call it.
     */
    protected XmlReader(Node root) {
        super(root);
    }
}
