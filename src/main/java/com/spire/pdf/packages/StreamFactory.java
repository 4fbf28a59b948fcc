package com.spire.pdf.packages;

public interface StreamFactory extends ItemCollection2 {
    ContentStream createStream(ParseContext context, boolean firstStream);
}
