package com.spire.pdf.packages;

/**
 * The tokens of an nth-expression ("2n+1", "-n+3", "4") as TokenIterator.tokenize reads them, in
 * the order written.
 */
public class TokenEnumerable extends com.spire.ms.System.Collections.Generic.List<Token>
{
}
