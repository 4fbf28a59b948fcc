/*
 * Importance levels 0 to 2 as integer constants. The static block registers their names so the
 * enum system's generic lookups and isDefined checks recognise exactly these three values.
 */
package com.aspose.email;

public final class MapiImportance extends com.aspose.email.system.Enum {
    /**
     * The private constructor prevents instances; only the static constants are meant for use.
     */
    private MapiImportance() {
    }

    public static final int Low = 0x00000000;

    public static final int Normal = 0x00000001;

    public static final int High = 0x00000002;

    static {
        com.aspose.email.system.Enum.register(new Values());
    }

    private static class Values extends com.aspose.email.system.Enum.SimpleEnum {
        Values() {
            super(MapiImportance.class, Integer.class);
            addConstant(StringDecoder.decode(new byte[]{}), 0L);
            addConstant(StringDecoder.decode(new byte[]{}), 1L);
            addConstant(StringDecoder.decode(new byte[]{}), 2L);
        }
    }
}
