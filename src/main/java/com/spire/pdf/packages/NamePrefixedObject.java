/*
 * Wraps an element's owner and value and reports its name with a fixed prefix in front; by Java
 * string concatenation, a null prefix shows up as "null".
 */
package com.spire.pdf.packages;

public class NamePrefixedObject extends ClassElement
{
    private String prefix;

    @Override
    public String getName()
    {
        return prefix + super.getName();
    }

    public NamePrefixedObject(ClassElement obj, String prefix)
    {
        super(obj.getOwner(), obj.getValue());
        this.prefix = prefix;
    }
}
