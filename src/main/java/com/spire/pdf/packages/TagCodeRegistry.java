package com.spire.pdf.packages;

@AnnotationMarker
public final class TagCodeRegistry extends EnumBase {

    public static final int CODE_TWO =2;
    public static final int CODE_ONE =1;
    public static final int CODE_ZERO =0;
    public static final int CODE_THREE =3;

    static {
        EnumBase.register(new EnumRegistration(TagCodeRegistry.class, Integer.class) {
            {
                put(CodeNames.of(""), CODE_THREE);
                put(ErrorMessages41.of(""), CODE_TWO);
                put(CodeNames.of(""), CODE_ZERO);
                put(ErrorMessages41.of(""), CODE_ONE);
            }
        });
    }
}
