package com.aspose.email.internal.xml;

import com.aspose.email.internal.io.StringWriter;

/// <summary>
/// An XML writer to a text writer (.NET System.Xml.XmlTextWriter); formatting 1 indents.
/// </summary>
public class XmlTextWriter extends XmlWriter {
    public XmlTextWriter(StringWriter writer) {
        super(writer.toJavaWriter(), false, "utf-16");
    }

    /// <summary>0 None, 1 Indented.</summary>
    public void setFormatting(int formatting) {
        setIndent(formatting == 1);
    }
}
