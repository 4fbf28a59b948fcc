package com.aspose.email;

class AttachmentNodeFactory extends MapiNodeFactory {
    public static AttachmentNodeFactory getInstance3() {
        return INSTANCE;
    }

    private final static AttachmentNodeFactory INSTANCE = new AttachmentNodeFactory(false);

    private final static AttachmentNodeFactory EMBEDDED = new AttachmentNodeFactory(true);

    /**
     * Gets the factory of the entries of an attached object's storage: the property stream of an embedded
     * message has the 24-byte header (MS-OXMSG 2.4.1.2), that of an attachment storage the 8-byte one.
     */
    public static AttachmentNodeFactory getEmbeddedInstance() {
        return EMBEDDED;
    }

    private final boolean embedded;

    private AttachmentNodeFactory(boolean embedded) {
        this.embedded = embedded;
    }

    @Override
    public MapiPropertyParser createContainerValue() {
        return embedded ? new ContainerPropertyParser() : new RawBytesPropertyWriter();
    }

    @Override
    public MapiPropertyParser createRecordValue() {
        return new PropertyValueNode();
    }

    /**
     * The property stream of the attachment is read as such; any other entry by the reader its name gives
     * (so that its tag is known before it is read).
     */
    @Override
    public MapiPropertyParser createFromName(String name) {
        MapiPropertyParser parser = super.createFromName(name);
        if (parser instanceof PropertyValueNode) {
            return PropertyValueFactory.getInstance().createFromName(name);
        }
        return parser;
    }

    @Override
    public MapiPropertyParser createStreamValue() {

        return new PropertyValueNode();
    }
}
