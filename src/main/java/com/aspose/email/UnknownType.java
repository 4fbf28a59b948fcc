/*
 * NamedNode2 that adds nothing, passing name and properties straight through.
 */
package com.aspose.email;

class UnknownType extends NamedNode2
{
    public UnknownType(String name, HeaderFieldCollection properties)
    {
        super(name, properties);
    }
}
