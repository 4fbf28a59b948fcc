/*
 * Holds the page elements that alternate content offers when a reader understands none of its
 * choices.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * The content of markup-compatibility alternate content used when no choice is understood.
 */
@XmlTypeAttribute(namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006")
@XmlRootAttribute(elementName = "Fallback", namespace = "http://schemas.openxmlformats.org/markup-compatibility/2006", isNullable = false)
public class Fallback {
    /**
     * Entries may be Path, Glyphs or Canvas objects, the same child set that a page or canvas
     * takes.
     */
    @XmlElementMoreAttribute({@XmlElementAttribute(elementName = "Path", type = Path.class), @XmlElementAttribute(elementName = "Glyphs", type = Glyphs.class), @XmlElementAttribute(elementName = "Canvas", type = Canvas.class)})
    public Object[] Items;
}
