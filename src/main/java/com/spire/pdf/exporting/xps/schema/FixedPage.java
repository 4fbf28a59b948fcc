/*
 * Models one page. Its size is held in attributes, it may have a resource dictionary, and its
 * top-level drawing elements are in Items, each a Path, Glyphs or Canvas; canvases can hold
 * further content.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlElementMoreAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * One page of a fixed document: its size, resources and content.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "FixedPage", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class FixedPage {
    /**
     * Width and Height have no constructor default, so they stay 0.0 until they are set.
     */
    @XmlAttributeAttribute
    public double Width;
    @XmlAttributeAttribute
    public double Height;
    /**
     * ContentBox and BleedBox are kept as raw attribute text; this class does not parse them.
     */
    @XmlAttributeAttribute
    public String ContentBox;
    @XmlAttributeAttribute
    public String BleedBox;
    @XmlAttributeAttribute
    public String Name;
    @XmlElementAttribute(elementName = "FixedPage.Resources")
    public Resources FixedPageResources;
    @XmlElementMoreAttribute({@XmlElementAttribute(elementName = "Path", type = Path.class), @XmlElementAttribute(elementName = "Glyphs", type = Glyphs.class), @XmlElementAttribute(elementName = "Canvas", type = Canvas.class)})
    public Object[] Items;
}
