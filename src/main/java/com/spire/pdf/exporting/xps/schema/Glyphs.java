/*
 * Models a Glyphs element, which draws a run of text on a page. The font, size, origin and
 * characters sit in attributes, and Indices holds the per-glyph index and advance text without
 * parsing it. Fill, clip, opacity mask and render transform each exist twice, once as an attribute
 * string and once as a property element. The constructor presets the bidi level, style simulations
 * and opacity.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A run of glyphs of one font: the characters, their glyph indices and advances, origin, size and fill.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "Glyphs", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class Glyphs {
    /**
     * Kept as text. The constructor sets "0", the left-to-right level.
     */
    @XmlAttributeAttribute
    public String BidiLevel;
    @XmlAttributeAttribute
    public String CaretStops;
    @XmlAttributeAttribute
    public String DeviceFontName;
    @XmlAttributeAttribute
    public String Fill;
    /**
     * Em size and the origin have no constructor default, so they read 0.0 until they are set.
     */
    @XmlAttributeAttribute
    public double FontRenderingEmSize;
    @XmlAttributeAttribute
    public String FontUri;
    @XmlAttributeAttribute
    public double OriginX;
    @XmlAttributeAttribute
    public double OriginY;
    @XmlAttributeAttribute
    public boolean IsSideways;
    @XmlAttributeAttribute
    public String Indices;
    @XmlAttributeAttribute
    public String UnicodeString;
    /**
     * The suffix keeps the field from obscuring the StyleSimulations type that the constructor
     * uses; the attribute name stays StyleSimulations.
     */
    @XmlAttributeAttribute(attributeName = "StyleSimulations")
    public String StyleSimulations_2;
    @XmlAttributeAttribute
    public String RenderTransform;
    @XmlAttributeAttribute
    public String Clip;
    /**
     * The constructor sets this to 1.0, so a run built in code without setting it is opaque.
     */
    @XmlAttributeAttribute
    public double Opacity;
    @XmlAttributeAttribute
    public String OpacityMask;
    @XmlAttributeAttribute
    public String Name;
    @XmlAttributeAttribute(attributeName = "FixedPage.NavigateUri")
    public String FixedPageNavigateUri;
    @XmlAttributeAttribute(form = 1, namespace = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key")
    public String Key;
    @XmlElementAttribute(elementName = "Glyphs.RenderTransform")
    public Transform GlyphsRenderTransform;
    @XmlElementAttribute(elementName = "Glyphs.Clip")
    public Geometry GlyphsClip;
    @XmlElementAttribute(elementName = "Glyphs.OpacityMask")
    public Brush GlyphsOpacityMask;
    /**
     * Holds the fill as a brush element, while Fill holds the attribute text.
     */
    @XmlElementAttribute(elementName = "Glyphs.Fill")
    public Brush GlyphsFill;

    public Glyphs() {
        this.BidiLevel = "0";
        this.StyleSimulations_2 = StyleSimulations.None.name();
        this.Opacity = 1.0D;
    }
}
