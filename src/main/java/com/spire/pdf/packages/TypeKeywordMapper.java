package com.spire.pdf.packages;

/**
 * Turns a type's name into the Pascal-case word that a generic type's XML name is built from (its
 * first letter upper case), as TypeRegistry2 names a generic type by its arguments.
 */
public final class TypeKeywordMapper
{
    private TypeKeywordMapper()
    {
    }

    /**
     * Only the first character changes: "int" gives "Int" and "myType" gives "MyType". Null and
     * empty names come back as they are.
     */
    public static String toKeyword(String name)
    {
        if (name == null || name.length() == 0)
        {
            return name;
        }
        // Upper-casing uses the culture from ContextHolder.getCachedInvariant, not the default
        // locale.
        return CharacterUtils.toUpperCaseIn(name.charAt(0), ContextHolder.getCachedInvariant()) + name.substring(1);
    }
}
