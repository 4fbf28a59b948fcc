/*
 * Supplies fixed texts of three kinds: decoded message strings, messages formatted with numeric
 * arguments, and the storage and stream names used inside a message file. The name builders take a
 * property tag or an index and write it as eight upper-case hex digits.
 */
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

    /**
     * Each format method fills its decoded pattern with its arguments in the order given.
     */
    public static String formatLong(long length) {
        return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { length });
    }

    /**
     * The length is passed as the first argument and the byte count as the second.
     */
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

    /**
     * %08X pads the index to eight upper-case hex digits, so index 10 gives
     * __recip_version1.0_#0000000A.
     */
    public static String getRecipientStorageName(int index) {
        return String.format("__recip_version1.0_#%08X", index);
    }

    /**
     * Uses the same eight-digit hex suffix as recipient storages, so index 0 gives
     * __attach_version1.0_#00000000.
     */
    public static String getAttachmentStorageName(int index) {
        return String.format("__attach_version1.0_#%08X", index);
    }

    // the stream of a property's value (strings, binary and multi-valued properties)
    public static String getStreamName(long propertyTag) {
        // The mask keeps only the low 32 bits. Without it a negative long such as -1 would print
        // as sixteen F's; with it, it prints as FFFFFFFF.
        return String.format("__substg1.0_%08X", propertyTag & 0xFFFFFFFFL);
    }

    // the stream of one value of a multi-valued property of variable length
    public static String getStreamName(long propertyTag, int index) {
        // The value index also takes eight hex digits, so tag 0x1234001F with index 2 gives
        // __substg1.0_1234001F-00000002.
        return String.format("__substg1.0_%08X-%08X", propertyTag & 0xFFFFFFFFL, index);
    }

    // the named property mapping storage and its streams

    public static String getNamedPropertyStorageName() {
        return "__nameid_version1.0";
    }

    public static String getGuidStreamName() {
        return "__substg1.0_00020102";
    }

    public static String getEntryStreamName() {
        return "__substg1.0_00030102";
    }

    public static String getStringStreamName() {
        return "__substg1.0_00040102";
    }
}
