/*
 * Read-only contract that exposes a weight, enabled and visible flags, and schema color, font,
 * render-mode and attribute objects, all through getters.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaAttribute;

public interface AttributeSource
{

    public abstract int getWeight();

    public abstract SchemaElement getColorSpec();

    public abstract boolean isEnabled();

    public abstract boolean isVisible();

    public abstract SchemaSimpleType getFontSpec();

    public abstract SchemaType getRenderMode();

    public abstract XmlSchemaAttribute getSchemaAttribute();
}
