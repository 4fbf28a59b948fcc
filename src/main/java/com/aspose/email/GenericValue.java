/*
 * Named value whose text passes through HeaderTextUtils.unquote once at construction; getValue
 * returns that result.
 */
package com.aspose.email;

class GenericValue extends BaseName
{
    private final String value;

    public GenericValue(String name, String value)
    {
        super(name);
        this.value = HeaderTextUtils.unquote(value);
    }

    @Override
    protected String getValue()
    {
        return value;
    }
}
