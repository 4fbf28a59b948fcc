package com.aspose.email;

import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.IntegerHelper;

/**
 * Represents an integral parameter of a MIME entity.
 * 
 * 
 */
class IntegerParameter extends HeaderField
{
    private int value;

    /**
     * Gets the parameter value.
     * 
     * @return The parameter value.
     * 
     */
    public int getValue3()
    {
        return value;
    }

    /**
     * Initializes a new IntegerParameter instance.
     */
    public IntegerParameter()
    {
        super(INTEGER_KIND);
        this.value = 0;
    }

    /**
     * Initializes a new IntegerParameter instance and imports a value from its MIME representation.
     * 
     * @param owner The owning ParameterCollection reference.
     * @param text The value of this header field as MIME text.
     * 
     */
    public IntegerParameter(ParameterCollection owner, String text)
    {
        super(INTEGER_KIND, owner);
        setValue(text);
    }

    /**
     * Initializes a new IntegerParameter instance and sets its value.
     * 
     * @param value The parameter value.
     * 
     */
    public IntegerParameter(int value)
    {
        super(INTEGER_KIND);
        this.value = value;
    }

    /**
     * Imports the header field value from its MIME representation.
     * 
     * @param value The value of this header field as MIME text.
     * 
     */
    @Override
    protected void setValue(String value)
    {
        this.value = IntegerHelper.parseInt32(value);
    }

    /**
     * Serializes this header field to its MIME representation.
     * 
     * @return The MIME representation as a System.String.
     * 
     */
    @Override
    protected String getValue()
    {
        return Base64Utils.toText(Integer.valueOf(getValue3()));
    }
}
