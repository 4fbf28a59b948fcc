/*
 * Models the XPS Path element for XML reading and writing: each public field is bound by its
 * annotation either to an attribute or to a child property element in the XPS namespace. Fill,
 * Data, Clip, RenderTransform, OpacityMask and Stroke each come in two forms, a string attribute
 * and a "Path.*" property element holding a Brush, Geometry or Transform object. The constructor
 * gives the numeric and line-style fields their starting values, so a new path is opaque and has a
 * one-unit stroke with flat caps and mitred joins.
 */
package com.spire.pdf.exporting.xps.schema;

import com.spire.ms.System.Xml.XmlAttributeAttribute;
import com.spire.ms.System.Xml.XmlElementAttribute;
import com.spire.ms.System.Xml.XmlRootAttribute;
import com.spire.ms.System.Xml.XmlTypeAttribute;

/**
 * A geometry drawn with a fill and a stroke.
 */
@XmlTypeAttribute(namespace = "http://schemas.microsoft.com/xps/2005/06")
@XmlRootAttribute(elementName = "Path", namespace = "http://schemas.microsoft.com/xps/2005/06", isNullable = false)
public class Path {
    @XmlAttributeAttribute
    public String Data;
    @XmlAttributeAttribute
    public String Fill;
    @XmlAttributeAttribute
    public String RenderTransform;
    @XmlAttributeAttribute
    public String Clip;
    /**
     * Opacity is a primitive double, so it is never absent. The constructor starts it at 1.0,
     * fully opaque, and a caller that forgets to set it still gets a visible path.
     */
    @XmlAttributeAttribute
    public double Opacity;
    @XmlAttributeAttribute
    public String OpacityMask;
    @XmlAttributeAttribute
    public String Stroke;
    @XmlAttributeAttribute
    public String StrokeDashArray;
    @XmlAttributeAttribute
    public String StrokeDashCap;
    @XmlAttributeAttribute
    public double StrokeDashOffset;
    @XmlAttributeAttribute
    public String StrokeEndLineCap;
    @XmlAttributeAttribute
    public String StrokeStartLineCap;
    @XmlAttributeAttribute
    public String StrokeLineJoin;
    @XmlAttributeAttribute
    public double StrokeMiterLimit;
    @XmlAttributeAttribute
    public double StrokeThickness;
    @XmlAttributeAttribute
    public String Name;
    /**
     * The XML name holds a dot, which a Java field name cannot, so attributeName maps this field
     * to "FixedPage.NavigateUri".
     */
    @XmlAttributeAttribute(attributeName = "FixedPage.NavigateUri")
    public String FixedPageNavigateUri;
    /**
     * The key under which a ResourceDictionary holds this path. It is written in the
     * resource-dictionary-key namespace instead of the element's own namespace.
     */
    @XmlAttributeAttribute(form = 1, namespace = "http://schemas.microsoft.com/xps/2005/06/resourcedictionary-key")
    public String Key;
    @XmlElementAttribute(elementName = "Path.RenderTransform")
    public Transform PathRenderTransform;
    @XmlElementAttribute(elementName = "Path.Clip")
    public Geometry PathClip;
    @XmlElementAttribute(elementName = "Path.OpacityMask")
    public Brush PathOpacityMask;
    @XmlElementAttribute(elementName = "Path.Fill")
    public Brush PathFill;
    @XmlElementAttribute(elementName = "Path.Stroke")
    public Brush PathStroke;
    @XmlElementAttribute(elementName = "Path.Data")
    public Geometry PathData;

    /**
     * Line caps are stored as enum constant names, so LineCap.Flat.name() writes "Flat". Renaming
     * a LineCap constant would change the written attribute value. The join, by contrast, is a
     * plain literal.
     */
    public Path() {
        this.Opacity = 1.0D;
        this.StrokeDashCap = LineCap.Flat.name();
        this.StrokeEndLineCap = LineCap.Flat.name();
        this.StrokeStartLineCap = LineCap.Flat.name();
        this.StrokeLineJoin = "Miter";
        this.StrokeMiterLimit = 10.0D;
        this.StrokeThickness = 1.0D;
    }
}
