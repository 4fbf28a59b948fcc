/*
 * Predicate deciding whether a given NamedElement counts as a match.
 */
package com.spire.pdf.packages;

public interface CandidateMatcher
{
  public boolean matches(NamedElement nodeToEvaluate);
}
