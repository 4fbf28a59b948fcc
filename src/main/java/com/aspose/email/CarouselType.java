/*
 * Integer constants for two display modes, Carousel 0 and Slides 1. A static block registers them
 * with the enum base under their names.
 */
package com.aspose.email;

public final class CarouselType extends com.aspose.email.system.Enum {


    private CarouselType() {
    }

    public static final int Carousel = 0;

    public static final int Slides = 1;

    static {
        register(new SimpleEnum(CarouselType.class, Integer.class) {
            {
                addConstant(MessageDecoder.decode(new byte[]{}), 0L);
                addConstant(MessageDecoder.decode(new byte[]{}), 1L);
            }
        });
    }
}
