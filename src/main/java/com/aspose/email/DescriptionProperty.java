package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

/**
 *   Description key class.
 */
class DescriptionProperty extends PropertyKey implements Toggleable
{
    static final String DESCRIPTION_KEY = "DESCRIPTION";

    /**
     *   Initializes a new instance of the {@link DescriptionProperty} class.
     */
	public DescriptionProperty()
    {
        super(DESCRIPTION_KEY); 
    }

    /**
     *   Initializes a new instance of the {@link DescriptionProperty} class.
     *   @param value A String value
     */
	public DescriptionProperty(String value)
    {
        super(DESCRIPTION_KEY); 
        this.setValue(value);    
    }

    /**
     *   Initializes a new instance of the {@link DescriptionProperty} class.
     *   @param parameters Parameters
     *   @param value A String value
     */
	public DescriptionProperty(ParameterCollection parameters, String value)
    {
        super(DESCRIPTION_KEY,parameters);
        this.setValue(value);
    }

    /**
     *   Stores value of current key.
     */
    private String value; 

    /**
     *   Sets value of current key.
     *   @param inputValue A String value
     */
    @Override protected void setValue(String inputValue)
    {
        this.value = (inputValue != null ? 
            StringHelper.replace(
                inputValue,
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {})) :
            null);
    }

    /**
     *   Gets value of current key.
     *   @return {@link String} -- the current value
     */
    @Override protected String getValue()
    {
        return this.value;
    }

    /**
     *   The enabled state.
     */
    private boolean enabled = true; 

    /** 
     *   Gets a value indicating whether this instance is enabled.
     * @return  true if this instance is enabled; otherwise, false.
     */
    @Override public boolean isEnabled()
    {
        return this.enabled;
    }

    @Override public void setEnabled(boolean value) {
        this.enabled = value;
    }
}
