/*
 * Holds an immutable name and type pair. Both constructors reject a null name, and the
 * one-argument form sets the type to an empty string.
 */
package com.spire.pdf.packages;

public class TypedName2 implements NamedType
{
    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getType()
    {
        return type;
    }
    
    private String type;
    private String name;

    @Override
    public boolean hasName()
    {
        // Never throws on null, because the constructor rejects a null name. Only an empty name
        // yields false.
        return name.length() > 0;
    }

    public TypedName2(String name, String type)
    {
        if (name == null)
        {
            throw new NullArgumentException("name");
        }

        if (type == null)
        {
            throw new NullArgumentException("type");
        }

        this.name = name;
        this.type = type;
    }

    public TypedName2(String name)
    {
        this(name, StringUtils.EMPTY_STRING);
    }
}
