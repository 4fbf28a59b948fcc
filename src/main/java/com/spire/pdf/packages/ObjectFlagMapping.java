/*
 * Registers names for two integer modes, 0 and 1, with EnumBase when the class loads, so each
 * value can be looked up by name; the private constructor prevents instances.
 */
package com.spire.pdf.packages;

@ModeSet
public final class ObjectFlagMapping extends EnumBase {
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;

    // Registers the name of each mode
    static {
        EnumBase.register(new EnumRegistration(ObjectFlagMapping.class, Integer.class) {
            {
                addMapping(MessageDecoder.decode(""), (long)MODE_0);
                addMapping(ErrorText8.getLabel(""), (long)MODE_1);
            }
        });    
    }

    private ObjectFlagMapping() {
    }
}
