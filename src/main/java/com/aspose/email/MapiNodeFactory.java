/*
 * Supplies property handlers for MAPI storage entries. Container values get a
 * RawBytesPropertyWriter, and record and stream values get a BinaryPropertyHandler, with a new
 * object on each call. getInstance and getInstance2 both return the same shared INSTANCE, so their
 * callers get identical behavior.
 */
package com.aspose.email;

class MapiNodeFactory extends PropertyHandlerFactory {
    MapiNodeFactory() {
    }

    public static MapiNodeFactory getInstance() {
        return INSTANCE;
    }

    private static final MapiNodeFactory INSTANCE = new MapiNodeFactory();

    /**
     * Gets the factory of the entries of a recipient storage.
     */
    public static MapiNodeFactory getInstance2() {
        return INSTANCE;
    }

    @Override
    public MapiPropertyParser createContainerValue() {
        return new RawBytesPropertyWriter();
    }

    @Override
    public MapiPropertyParser createRecordValue() {
        return new BinaryPropertyHandler();
    }

    @Override
    public MapiPropertyParser createStreamValue() {
        return new BinaryPropertyHandler();
    }
}
