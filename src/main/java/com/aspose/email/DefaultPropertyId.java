package com.aspose.email;

class DefaultPropertyId extends NamedNode2 {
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
    public DefaultPropertyId(HeaderFieldCollection parent) {
        super(defaultKey, parent);
    }

}
