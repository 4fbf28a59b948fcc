/*
 * Declares a non-instantiable enum type whose static block registers five Integer-backed
 * constants, valued 0 through 4, with the shared Enum registry.
 */
package com.aspose.email;

final class ValueKind extends com.aspose.email.system.Enum {
    private ValueKind() {
        super();
    }

    static {
        // Registration runs once, when the class is first initialized, so the constants exist only
        // after ValueKind is loaded.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(ValueKind.class, Integer.class) {
			{
                addConstant(MessageDecoder.decode(new byte[] {}), 0L);
                addConstant(MessageDecoder.decode(new byte[] {}), 1L);
                addConstant(MessageDecoder.decode(new byte[] {}), 2L);
                addConstant(MessageDecoder.decode(new byte[] {}), 3L);
                addConstant(MessageDecoder.decode(new byte[] {}), 4L);
            }
        });
    }
}
