package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * An XMP language alternative (XMP part 1, 8.2.2.4): an rdf:Alt array whose items are the same text
 * in several languages, each marked with xml:lang ("x-default" for the default).
 */
public class LangAltProperty extends XmpArrayProperty {
    public LangAltProperty(XmpMetadata metadata, XmlNode2 parent, String prefix, String name, String namespaceUri) {
        // The array type is always ALT here; the caller chooses only where the property sits and
        // what it is called.
        super(metadata, parent, prefix, name, namespaceUri, XmpArrayType.ALT);
    }
}
