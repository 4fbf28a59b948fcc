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
}
