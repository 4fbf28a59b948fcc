/*
 * Integer codes for the contact address type held in bits 4-6 of a member's packed flag byte. The
 * static block registers them so setContactAddressType accepts only these values.
 */
package com.aspose.email;

public final class MapiDistributionListContactAddressType extends com.aspose.email.system.Enum {
    public static final int BusinessFax = 0;

    public static final int HomeFax = 1;

    public static final int PrimaryFax = 2;

    public static final int Email1 = 4;

    public static final int Email2 = 5;

    public static final int Email3 = 6;

    /**
     * None (3) is also what parseMember assigns when the contact flag is clear; registration
     * follows declaration order, not numeric order.
     */
    public static final int None = 3;

    static {
        com.aspose.email.system.Enum.register(new Values());
    }

    private static class Values extends com.aspose.email.system.Enum.SimpleEnum {
        Values() {
            super(MapiDistributionListContactAddressType.class, Integer.class);
            addConstant(StringDecoder.decode(new byte[]{}), 0L);
            addConstant(StringDecoder.decode(new byte[]{}), 1L);
            addConstant(StringDecoder.decode(new byte[]{}), 2L);
            addConstant(StringDecoder.decode(new byte[]{}), 4L);
            addConstant(StringDecoder.decode(new byte[]{}), 5L);
            addConstant(StringDecoder.decode(new byte[]{}), 6L);
            addConstant(StringDecoder.decode(new byte[]{}), 3L);
        }
    }
}
