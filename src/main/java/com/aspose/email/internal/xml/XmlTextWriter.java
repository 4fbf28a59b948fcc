package com.aspose.email.internal.xml;

import com.aspose.email.internal.io.StringWriter;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.io.Stream;
import java.io.OutputStreamWriter;

/// <summary>
/// An XML writer to a text writer (.NET System.Xml.XmlTextWriter); formatting 1 indents.
/// </summary>
public class XmlTextWriter extends XmlWriter {
    public XmlTextWriter(StringWriter writer) {
        // No declaration is written automatically. If writeStartDocument is called, it names
        // utf-16, the encoding of Java strings.
        super(writer.toJavaWriter(), false, "utf-16");
    }

    /// <summary>Writes to a stream in an encoding (UTF-8 when null).</summary>
    public XmlTextWriter(Stream stream, EncodingProvider encoding) {
        // The same default picks both the charset and the declared name, so the declaration
        // matches the bytes written.
        super(new OutputStreamWriter(Stream.toJavaOutput(stream),
                EncodingProvider.toCharset(encoding == null ? EncodingProvider.getUtf8() : encoding)),
                false, (encoding == null ? EncodingProvider.getUtf8() : encoding).getWebName());
    }

    /// <summary>0 None, 1 Indented.</summary>
    public void setFormatting(int formatting) {
        // Any value other than 1 turns indenting off.
        setIndent(formatting == 1);
    }
}
