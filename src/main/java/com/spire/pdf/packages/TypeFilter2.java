package com.spire.pdf.packages;

/**
 * Picks types for {@link RuntimeType2#findInterfaces}: whether a type matches the criteria the
 * caller gives (the TypeFilter delegate of .NET reflection; the layout's TypeFilter is another
 * class).
 */
public interface TypeFilter2
{
    /**
     * Returns true when the type is to be kept, judged against filterCriteria.
     */
    boolean matches(RuntimeType2 type, Object filterCriteria);
}
