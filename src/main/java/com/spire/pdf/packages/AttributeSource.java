package com.spire.pdf.packages;

import com.spire.ms.System.Xml.XmlSchemaAttribute;

public interface AttributeSource
{

    public abstract int getId();

    public abstract Frame getFrame();

    public abstract boolean isEnabled();

    public abstract boolean isVisible();

    public abstract NodeValue getValue();

    public abstract ValueRange getRange();

    public abstract XmlSchemaAttribute getSchemaAttribute();
}
