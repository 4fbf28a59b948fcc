package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

class MessageTexts {

    public static String first() {
        return StringDecoder.decode(new byte[]{});
    }

    public static String second() {
        return StringDecoder.decode(new byte[]{});
    }

    public static String third() {
        return StringDecoder.decode(new byte[]{});
    }

    public static String fourth() {
        return StringDecoder.decode(new byte[]{});
    }

    public static String formatLong(long length) {
        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { length });
    }

    public static String formatLong(long length, int bytes) {
        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { length, bytes });
    }

    public static String formatInt(int value) {
        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { value });
    }

    public static String formatIndex(int value) {
        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { value });
    }

    public static String fifth() {
        return StringDecoder.decode(new byte[]{});
    }

    public static String sixth() {
        return StringDecoder.decode(new byte[]{});
    }

    // storage and stream names of a message file (MS-OXMSG)

    public static String getPropertiesStreamName() {
        return "__properties_version1.0";
    }

    public static String getEmbeddedStorageName() {
        return "__substg1.0_3701000D";
    }

    public static String getRecipientStorageName(int index) {
        return String.format("__recip_version1.0_#%08X", index);
    }

    public static String getAttachmentStorageName(int index) {
        return String.format("__attach_version1.0_#%08X", index);
    }
}
