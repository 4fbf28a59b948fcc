/*
 * Declares three operations, each reading from a TokenReader3 parser.
 */
package com.spire.pdf.packages;

public interface ObjectResolver
{
    PointData resolveNext(TokenReader3 parser);

    PointData resolve(TokenReader3 parser);

    ColorStyle transform(TokenReader3 parser);
}
