/*
 * Defines three int kind constants and registers a name for each with EnumBase once, when the
 * class is initialized, storing the values as Long; the private constructor blocks instantiation.
 */
package com.spire.pdf.packages;

public final class KindRegistry extends EnumBase {
    private KindRegistry() {}

    public static final int KIND_ZERO = 0;

    public static final int KIND_ONE = 1;

    public static final int KIND_TWO = 2;

    static {
        EnumBase.register(new EnumRegistration(KindRegistry.class, Integer.class) {
            {
                put(ResourceCatalog.create(""), Long.valueOf((long) KIND_ZERO));
                put(CameraTypeAltNames.create(""), Long.valueOf((long) KIND_ONE));
                put(ResourceCatalog.create(""), Long.valueOf((long) KIND_TWO));
            }
        });
    }
}
