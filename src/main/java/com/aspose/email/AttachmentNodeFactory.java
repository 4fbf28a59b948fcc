package com.aspose.email;

class AttachmentNodeFactory extends MapiNodeFactory {
    public static AttachmentNodeFactory getInstance3() {
        return INSTANCE;
    }

    private final static AttachmentNodeFactory INSTANCE = new AttachmentNodeFactory();

    private AttachmentNodeFactory() {
    }

    @Override
    public MapiNode createContainerValue() {
        return new ContainerValueNode();
    }

    @Override
    public MapiNode createRecordValue() {
        return new PropertyValueNode();
    }

    @Override
    public MapiNode createStreamValue() {

        return new PropertyValueNode();
    }
}
