package com.aspose.email;

class DefaultSessionCommand extends ProtocolCommand {
    // the standard time subcomponent of a time zone
    static final String DEFAULT_KIND = "STANDARD";

    /**
     * Initializes a new instance
     */
    public DefaultSessionCommand() {
        super(DEFAULT_KIND);
    }

    /**
     * Initializes a new instance of ProtocolCommand with the parameters.
     *
     * @param headers The message header
     */
    public DefaultSessionCommand(HeaderFieldCollection headers) {
        super(DEFAULT_KIND, headers);
    }

    /**
     * The offset from UTC in use during standard time (TZOFFSETTO), or null when it is not given.
     */
    final TypeProperty getBiasProperty() {
        for (HeaderField field : getProperties()) {
            if (field instanceof TypeProperty) {
                return (TypeProperty) field;
            }
        }
        return null;
    }
}
