package com.aspose.email.internal.ai;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.xml.XmlWriter;
import com.aspose.email.system.io.Stream;
import java.io.OutputStreamWriter;

/// <summary>
/// An XML writer to a stream in a given encoding (.NET XmlTextWriter(Stream, Encoding)).
/// </summary>
public class StructuredWriter extends XmlWriter {
    public StructuredWriter(Stream stream, EncodingProvider encoding) {
        // The same encoding gives both the charset of the bytes and the name the XML writer is
        // given.
        super(new OutputStreamWriter(Stream.toJavaOutput(stream), EncodingProvider.toCharset(encoding)), false, encoding.getWebName());
    }
}
