package com.spire.pdf.packages;

/**
 * A member of a type as the XML serializer maps it (.NET XmlReflectionMember): its name, its type
 * and the XML attributes that direct its mapping.
 */
public class ReflectionMember
{
    private final String name;
    private final RuntimeType2 type;
    private final XmlAttributes attributes;

    /**
     * The values are kept as given and none is checked; the member never changes after
     * construction.
     */
    public ReflectionMember(String name, RuntimeType2 type, XmlAttributes attributes)
    {
        this.name = name;
        this.type = type;
        this.attributes = attributes;
    }

    public String getName()
    {
        return this.name;
    }

    public RuntimeType2 getType()
    {
        return this.type;
    }

    public XmlAttributes getAttributes()
    {
        return this.attributes;
    }
}
