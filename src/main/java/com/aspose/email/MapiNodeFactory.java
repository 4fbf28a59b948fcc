package com.aspose.email;

class MapiNodeFactory extends PropertyHandlerFactory {
    private MapiNodeFactory() {
    }

    public static MapiNodeFactory getInstance() {
        return INSTANCE;
    }

    private static final MapiNodeFactory INSTANCE = new MapiNodeFactory();

    @Override
    public MapiPropertyHandler createContainerValue() {
        return new RawBytesPropertyWriter();
    }

    @Override
    public MapiPropertyHandler createRecordValue() {
        return new BinaryPropertyHandler();
    }

    @Override
    public MapiPropertyHandler createStreamValue() {
        return new BinaryPropertyHandler();
    }
}
