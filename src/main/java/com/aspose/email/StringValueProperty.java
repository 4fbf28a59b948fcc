package com.aspose.email;

/// header field having mime type value.
class StringValueProperty extends HeaderField {
    /// Value part.
    private MediaType mediaType;
    
    public MediaType getMediaType()
    {
        return mediaType;
    }
    
    
    public StringValueProperty() {
        super(MIME_TYPE_FIELD);
        mediaType = new MediaType(MediaType.DEFAULT_TYPE, 1);
    }
    
    /**
     * Initializes a new instance of this class.
     * 
     * @param parameter Collection of parameters the header field consists of.
     * @param value Value to store.
     */
    public StringValueProperty(ParameterCollection parameter, String value) {
        super(MIME_TYPE_FIELD, parameter);
        this.setValue(value);
    }
    
    /**
     * Sets header's value.
     * 
     */
    @Override
    protected void setValue(String value) {
        mediaType = new MediaType(value);
    }
    
    /**
     * Gets header's value.
     * 
     */
    @Override
    protected String getValue() {
        return this.getMediaType().toString();
    }
}
