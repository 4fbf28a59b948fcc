package com.aspose.email.internal.text;

/// <summary>
/// The US-ASCII encoding (code page 20127).
/// </summary>
public class AsciiEncoding extends EncodingProvider {
    public AsciiEncoding() {
        // Characters above U+007F encode as '?', the default replacement.
        super(20127);
    }
}
