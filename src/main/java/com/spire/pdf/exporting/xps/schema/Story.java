package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A story of the document structure: its name and the fragments, page by page, that make it up.
 * Its callers also use it as a hidden-string holder: {@link #message}, {@link #decode},
 * {@link #createMessage} and {@link #unscrambleString} are stand-ins that return the empty string.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure")
@XmlRootAttribute(elementName = "Story", namespace = "http://schemas.microsoft.com/xps/2005/06/documentstructure", isNullable = false)
public class Story {
    /**
     * Any value, null included, gives the empty string, so callers cannot tell inputs apart by the
     * result.
     */
    public static String message(String value) {
        return "";
    }

    public static String decode(String value) {
        return "";
    }

    public static String createMessage(String value) {
        return "";
    }

    public static String unscrambleString(String value) {
        return "";
    }

    /**
     * One reference per fragment, in page order; the story's content is these fragments in turn.
     */
    @XmlElementAttribute(elementName = "StoryFragmentReference")
    public StoryFragmentReference[] StoryFragmentReference;
    /**
     * The name fragments of this story refer to.
     */
    @XmlAttributeAttribute
    public String StoryName;
}
