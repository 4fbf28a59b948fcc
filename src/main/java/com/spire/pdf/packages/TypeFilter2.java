package com.spire.pdf.packages;

/**
 * Picks types from a list: whether a type matches the given criteria.
 */
public interface TypeFilter2
{
    boolean matches(RuntimeType2 type, Object filterCriteria);
}
