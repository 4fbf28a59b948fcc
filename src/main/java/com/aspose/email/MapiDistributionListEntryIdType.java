/*
 * Integer codes for the entry ID type held in the low nibble of a member's flag byte; registering
 * them lets setEntryIdType reject values such as 1 or 2.
 */
package com.aspose.email;

public final class MapiDistributionListEntryIdType extends com.aspose.email.system.Enum {
    /**
     * Only OneOff IDs are written unwrapped; every other type is wrapped by buildContactEntryId.
     */
    public static final int OneOff = 0x00000000;

    public static final int Contact = 0x00000003;

    public static final int DistributionList = 0x00000004;

    public static final int GalMailUser = 0x00000005;

    public static final int GalDistributionList = 0x00000006;

    static {
        com.aspose.email.system.Enum.register(new Values());
    }

    private static class Values extends com.aspose.email.system.Enum.SimpleEnum {
        Values() {
            super(MapiDistributionListEntryIdType.class, Integer.class);
            addConstant(StringDecoder.decode(new byte[]{}), 0L);
            addConstant(StringDecoder.decode(new byte[]{}), 3L);
            addConstant(StringDecoder.decode(new byte[]{}), 4L);
            addConstant(StringDecoder.decode(new byte[]{}), 5L);
            addConstant(StringDecoder.decode(new byte[]{}), 6L);
        }
    }
}
