package com.aspose.email;

import com.aspose.email.system.Enum;

/**
 * Indicates deletion type or policy when deleting a user, contact or appointment.
 */
public final class DeletionType extends com.aspose.email.system.Enum {
    /**
     * Use mail server's default mode to delete the object.
     */
    public static final int Default = 0;
    /**
     * Use move the object to the Recycle Bin (or its equivalent in different mail server, e.g. Deleted Items in Exchange).
     */
    public static final int MoveToDeletedItems = 1;
    /**
     * Completely delete the object from the mail server.
     */
    public static final int Permanently = 2;

    static {
        Enum.register(new Enum.SimpleEnum(DeletionType.class, Integer.class) {
            {
                addConstant(StringDecoder.decode(new byte[]{}), Default);
                addConstant(StringDecoder.decode(new byte[]{}), MoveToDeletedItems);
                addConstant(StringDecoder.decode(new byte[]{}), Permanently);
            }
        });
    }

    private DeletionType() {
    }
}
