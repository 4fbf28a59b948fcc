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
        return new ContainerValueNode();
    }

    @Override
    public MapiPropertyParser createRecordValue() {
        return new PropertyValueNode();
    }

    @Override
    public MapiPropertyParser createStreamValue() {

        return new PropertyValueNode();
    }
}
