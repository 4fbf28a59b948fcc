package com.aspose.email;

class AttachmentNodeFactory extends MapiNodeFactory {
    public static AttachmentNodeFactory getInstance3() {
        return INSTANCE;
    }

    private final static AttachmentNodeFactory INSTANCE = new AttachmentNodeFactory();

    private AttachmentNodeFactory() {
    }

    @Override
    public MapiPropertyParser createContainerValue() {
        return new RawBytesPropertyWriter();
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
