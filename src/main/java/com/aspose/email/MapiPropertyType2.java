/*
 * Registers a flagged enum backed by Byte whose constants are added once, when the class is first
 * initialized; the type exists only for this registration and has no instances. Each constant
 * pairs a decoded name with a value, and the values cover 0x0 through 0x20, each once.
 */
package com.aspose.email;

import com.aspose.email.system.Enum;

/* package */ final class MapiPropertyType2 extends Enum {
    static {
        // The anonymous subclass's instance initializer adds the constants before Enum.register
        // receives the object, so the registered enum is already complete.
        Enum.register(new Enum.FlaggedEnum(MapiPropertyType2.class, Byte.class) {
            {
                addConstant(StringDecoder.a(new byte[]{}), 0x17);
                addConstant(StringDecoder.a(new byte[]{}), 0x19);
                addConstant(StringDecoder.a(new byte[]{}), 0x6);
                addConstant(StringDecoder.a(new byte[]{}), 0x3);
                addConstant(StringDecoder.a(new byte[]{}), 0x4);
                addConstant(StringDecoder.a(new byte[]{}), 0x1a);
                addConstant(StringDecoder.a(new byte[]{}), 0x2);
                addConstant(StringDecoder.a(new byte[]{}), 0x16);
                addConstant(StringDecoder.a(new byte[]{}), 0x13);
                addConstant(StringDecoder.a(new byte[]{}), 0x14);
                addConstant(StringDecoder.a(new byte[]{}), 0x12);
                addConstant(StringDecoder.a(new byte[]{}), 0xf);
                addConstant(StringDecoder.a(new byte[]{}), 0x10);
                addConstant(StringDecoder.a(new byte[]{}), 0x18);
                // Constants are not added in value order; 0x0 sits in the middle of the list.
                addConstant(StringDecoder.a(new byte[]{}), 0x0);
                addConstant(StringDecoder.a(new byte[]{}), 0x1c);
                addConstant(StringDecoder.a(new byte[]{}), 0x1f);
                addConstant(StringDecoder.a(new byte[]{}), 0x1);
                addConstant(StringDecoder.a(new byte[]{}), 0x1b);
                addConstant(StringDecoder.a(new byte[]{}), 0x20);
                addConstant(StringDecoder.a(new byte[]{}), 0x7);
                addConstant(StringDecoder.a(new byte[]{}), 0x8);
                addConstant(StringDecoder.a(new byte[]{}), 0xe);
                addConstant(StringDecoder.a(new byte[]{}), 0xa);
                addConstant(StringDecoder.a(new byte[]{}), 0x9);
                addConstant(StringDecoder.a(new byte[]{}), 0xd);
                addConstant(StringDecoder.a(new byte[]{}), 0x1e);
                addConstant(StringDecoder.a(new byte[]{}), 0x5);
                addConstant(StringDecoder.a(new byte[]{}), 0xb);
                addConstant(StringDecoder.a(new byte[]{}), 0xc);
                addConstant(StringDecoder.a(new byte[]{}), 0x11);
                addConstant(StringDecoder.a(new byte[]{}), 0x15);
                addConstant(StringDecoder.a(new byte[]{}), 0x1d);
            }
        });
    }

    /**
     * The private constructor keeps the type from being instantiated; only its static block
     * matters.
     */
    private MapiPropertyType2() {}

}
