/*
 * Numbered operating system platform constants, registered with the enum registry once, when the
 * class loads, under the same names and values as the int fields.
 */
package com.aspose.email.internal.numerics;

/**
 * Operating system platforms, by number.
 */
public final class PlatformId extends com.aspose.email.system.Enum {
    private PlatformId() {
    }

    public static final int Win32S = 0;
    public static final int Win32Windows = 1;
    public static final int Win32NT = 2;
    public static final int WinCE = 3;
    public static final int Unix = 4;
    public static final int Xbox = 5;
    public static final int MacOSX = 6;

    static {
        // Each registered name and value mirrors one of the int constants above; changing one side
        // without the other makes the fields and the registry disagree.
        com.aspose.email.system.Enum.register(new com.aspose.email.system.Enum.SimpleEnum(PlatformId.class, Integer.class) {
            {
                addConstant("Win32S", 0L);
                addConstant("Win32Windows", 1L);
                addConstant("Win32NT", 2L);
                addConstant("WinCE", 3L);
                addConstant("Unix", 4L);
                addConstant("Xbox", 5L);
                addConstant("MacOSX", 6L);
            }
        });
    }
}
