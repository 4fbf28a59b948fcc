package com.spire.pdf.packages;

public interface ObjectResolver
{
    ParsedObject resolveNext(DocumentReader parser);

    ParsedObject resolve(DocumentReader parser);
}
