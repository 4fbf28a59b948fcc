package com.spire.pdf.packages;

public interface ObjectResolver
{
    ParsedObject resolveNext(TokenReader3 parser);

    ParsedObject resolve(TokenReader3 parser);
}
