package com.spire.pdf.packages;

/**
 * The context a pattern is matched in: it resolves the namespace prefixes of the pattern's node tests.
 */
public interface MatchContext extends INamespaceResolver
{
}
