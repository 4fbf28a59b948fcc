package com.aspose.email;

/**
 * The kinds of EWS items the MAPI converter builds messages of.
 */
final class EwsItemKind extends com.aspose.email.system.Enum {
    /** A message. */
    public static final int Message = 0;

    /** A post item. */
    public static final int PostItem = 1;

    /** A message already built. */
    public static final int Built = 2;

    static {
        // Registers the names so the enum support can map values to names and back.
        com.aspose.email.system.Enum.register(new Values());
    }

    private static class Values extends com.aspose.email.system.Enum.SimpleEnum {
        Values() {
            super(EwsItemKind.class, Integer.class);
            // Names and numbers must match the constants above, so a new constant needs a line
            // here too.
            addConstant("Message", 0L);
            addConstant("PostItem", 1L);
            addConstant("Built", 2L);
        }
    }
}
