package com.aspose.email;

class DefaultPropertyId extends PropertyId {
    /**
     * Initializes a new instance of the DefaultPropertyId class.
     */
    public DefaultPropertyId() {
        super(defaultKey);
        this.getProperties().add(new DefaultHeaderSet());
    }

    /**
     * Initializes a new instance of the DefaultPropertyId class.
     * 
     * @param parent The parent.
     */
    public DefaultPropertyId(PropertyList parent) {
        super(defaultKey, parent);
    }

}
