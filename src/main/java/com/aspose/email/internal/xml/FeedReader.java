package com.aspose.email.internal.xml;

import com.aspose.email.system.io.Stream;

/// <summary>
/// A reader of an Atom feed: an XML reader under the name its users call.
/// </summary>
public class FeedReader extends XmlReader {
    /**
     * Adds nothing to XmlReader; the stream passes straight on.
     */
    public FeedReader(Stream stream) {
        super(stream);
    }
}
