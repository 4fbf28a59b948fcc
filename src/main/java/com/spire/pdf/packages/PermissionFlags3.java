/*
 * Integer flag constants, each a distinct power of two so they can be combined with bitwise OR.
 * All are registered with EnumBase by name when the class is initialised.
 */
package com.spire.pdf.packages;

@ReflectionSafe
public final class PermissionFlags3 { 

    public static final int FLAG_4 = 4;

    public static final int FLAG_16 = 16;

    public static final int FLAG_8 = 8;

    public static final int FLAG_32 = 32;

    public static final int FLAG_131072 = 131072;

    public static final int FLAG_1 = 1;

    public static final int FLAG_262144 = 262144;

    public static final int FLAG_65536 = 65536;

    public static final int FLAG_2 = 2;

    static {
        // The anonymous subclass's initializer block fills the registration before
        // EnumBase.register receives it. Each of the nine puts pairs one constant with a name
        // taken from TextCodes or OrderCodes.
        EnumBase.register(new FlagsRegistration(PermissionFlags3.class, Integer.class) {
            {
                put(TextCodes.decodeString(""), PermissionFlags3.FLAG_32);
                put(OrderCodes.decodeString(""), PermissionFlags3.FLAG_65536);
                put(TextCodes.decodeString(""), PermissionFlags3.FLAG_2);
                put(OrderCodes.decodeString(""), PermissionFlags3.FLAG_1);
                put(TextCodes.decodeString(""), PermissionFlags3.FLAG_16);
                put(OrderCodes.decodeString(""), PermissionFlags3.FLAG_4);
                put(TextCodes.decodeString(""), PermissionFlags3.FLAG_8);
                put("", PermissionFlags3.FLAG_131072);
                put(OrderCodes.decodeString(""), PermissionFlags3.FLAG_262144);
            }
        });
    }
}
