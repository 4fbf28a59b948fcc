/*
 * Registers named content type codes with EnumBase when the class is initialized and mirrors them
 * as int constants. The literals in the table must be kept in step with TYPE_KEY, TYPE_MARK,
 * TYPE_NEXT and TYPE_NONE.
 */
package com.spire.pdf.packages;

public final class ContentTypes extends EnumBase
{

    static 
    {
        EnumBase.register(new EnumRegistration(ContentTypes.class, Integer.class) {{
            put("", (long) 0x4B);
            put("", (long) 0x4D);
            put("", (long) 0x4E);
            put(StringDecoder.decodeString(""), (long) 0);
        }});
    }

    private ContentTypes() { }

    public static final int TYPE_NONE = 0;
    public static final int TYPE_KEY = 0x4B;
    public static final int TYPE_MARK = 0x4D;
    public static final int TYPE_NEXT = 0x4E;

}
