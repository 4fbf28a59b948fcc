/*
 * Checks a LIST reply, takes every line before the final status line, and parses each into mailbox
 * names and folder flags. handleResponse requires at least one line and a final status of exactly
 * 0. parseFlags cuts an optional prefix, splits each line into tokens, records all of them as the
 * session's mailbox names, and looks up each token's first word in flagLookup. Indexes 0 to 16
 * mark a flag as seen in the shared FolderListInfo, some also setting attribute or extra-flag
 * bits; index 17 reads the token's second word as a special-use attribute bit.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.system.Array;
import com.aspose.email.system.collections.generic.List;

class ImapListCommand extends ImapCommand {

    public ImapListCommand(CompletableRequest request) {
        super(StringDecoder.decode(new byte[]{}), request);
    }

    private volatile String[] mailboxNames;

    @Override
    public void handleResponse() {
        // A null or empty reply throws before any parsing.
        if (getResponses() == null || getResponses().length < 1) {
            throw new ImapException("Empty response was received");
        }

        ImapResponseLine lastLine = getResponses()[getResponses().length - 1];
        // Any nonzero status on the final line throws with that code and the line text.
        if (lastLine.getStatusCode() != 0) {
            throw new ImapException(lastLine.getStatusCode(), lastLine.getText());
        }

        // The final line is the command's status and is left out; for example four responses give
        // three text lines.
        String[] strings = new String[getResponses().length - 1];
        for (int i = 0; i < getResponses().length - 1; i++) {
            strings[i] = getResponses()[i].getText();
        }

        mailboxNames = strings;

        parseFlags(mailboxNames);
    }

    private void parseFlags(String[] list) {
        if (list == null) {
            return;
        }

        // Shadows the field of the same name; it gathers every token from every line.
        List<String> mailboxNames = new List<String>();
        // Marks the info as past its initial state, which starts as true.
        getFolderInfo().setParsing(false);
        for (String item : list) {
            // Without the prefix the trimmed line is used as it is.
            String tListItem = StringHelper.trim(item);

            // The prefix is tested on the untrimmed line, ignoring case under the current culture;
            // on a match it is cut and the rest is trimmed and normalized.
            if (StringHelper.startsWith(item, StringDecoder.decode(new byte[]{}), true, com.aspose.email.internal.globalization.CultureHelper.getCulture())) {
                tListItem = StringHelper.normalize(StringHelper.trim(StringHelper.substringFrom(item, StringDecoder.decode(new byte[]{}).length())));
            }
            // Every token produced here is also added to the mailbox name list.
            String[] array = StringHelper.split(tListItem, new char[]{}, (short) 1);

            mailboxNames.addRange(Array.toGenericList(array));
            for (String trimChars : array) {

                String[] arr = StringHelper.split(trimChars, new char[]{}, (short) 1);

                // The first word selects the flag; any later words are its arguments.
                String val = arr[0];

                String canonical;

                // The normalized word's index in flagLookup picks the case; an index with no case
                // below leaves the info unchanged.
                switch (flagLookup.lookup(StringHelper.normalize(val))) {
                    case 0:
                        // The null test means only the first occurrence counts, so a flag repeated
                        // on later lines changes nothing.
                        if (getFolderInfo().getFlag0() == null) {
                            getFolderInfo().setFlag0(true);
                        }

                        break;
                    case 1:
                        if (getFolderInfo().getFlag1() == null) {
                            getFolderInfo().setFlag1(true);
                        }

                        break;
                    case 2:
                        if (getFolderInfo().getFlag2() == null) {
                            getFolderInfo().setFlag2(true);
                        }

                        break;
                    case 3:
                        if (getFolderInfo().getFlag3() == null) {
                            getFolderInfo().setFlag3(true);
                        }

                        break;
                    case 4:
                        if (getFolderInfo().getFlag4() == null) {
                            getFolderInfo().setFlag4(true);
                        }

                        break;
                    case 5:
                        if (getFolderInfo().getFlag5() == null) {
                            getFolderInfo().setFlag5(true);
                        }

                        break;
                    case 6:
                        if (getFolderInfo().getFlag6() == null) {
                            getFolderInfo().setFlag6(true);
                        }

                        break;
                    case 7:
                        if (getFolderInfo().getFlag7() == null) {
                            getFolderInfo().setFlag7(true);
                        }

                        break;
                    case 8:
                        if (getFolderInfo().getFlag8() == null) {
                            getFolderInfo().setFlag8(true);
                        }

                        break;
                    case 9:
                        if (getFolderInfo().getFlag9() == null) {
                            getFolderInfo().setFlag9(true);
                        }

                        break;
                    case 10:
                        if (getFolderInfo().getFlag10() == null) {
                            getFolderInfo().setFlag10(true);
                        }

                        break;
                    case 11:
                        if (getFolderInfo().getFlag11() == null) {
                            getFolderInfo().setFlag11(true);
                        }

                        break;
                    case 12:
                        if (getFolderInfo().getFlag12() == null) {
                            getFolderInfo().setFlag12(true);
                        }

                        break;
                    case 13:
                        if (getFolderInfo().getFlag13() == null) {
                            getFolderInfo().setFlag13(true);
                        }

                        break;
                    case 14:
                        if (getFolderInfo().getFlag14() == null) {
                            getFolderInfo().setFlag14(true);
                        }

                        break;
                    case 15:
                        if (getFolderInfo().getFlag15() == null) {
                            getFolderInfo().setFlag15(true);
                            // Index 15 also sets attribute bit 0x1, only the first time it is
                            // seen.
                            getFolderInfo().setAttributes(getFolderInfo().getAttributes() | 1);
                        }

                        break;
                    case 16:
                        if (getFolderInfo().getFlag16() == null) {
                            getFolderInfo().setFlag16(true);

                            // Extra flags are zeroed, then each argument is looked up; index 18
                            // sets bit 1 and moves extraValue from its unset -1 to 1.
                            getFolderInfo().setExtraFlags(0);
                            for (int i = 1; i < arr.length; i++) {
                                canonical = StringHelper.normalize(arr[i]);

                                switch (flagLookup.lookup(canonical)) {
                                    case 18:
                                        getFolderInfo().setExtraFlags(getFolderInfo().getExtraFlags() | 1);
                                        if (getFolderInfo().getExtraValue() == -1) {
                                            getFolderInfo().setExtraValue(1);
                                        }

                                        break;
                                }
                            }
                        }

                        break;
                    case 17:
                        // Unlike the other cases this one is not limited to the first occurrence,
                        // so each such token can add a bit.
                        canonical = StringHelper.normalize(arr[1]); 

                        // Attribute bits by index: 21 gives 0x2, 19 gives 0x4, 20 gives 0x8, 24
                        // gives 0x10, 22 or 23 give 0x20, 26 gives 0x40, 25 gives 0x80 and 15
                        // gives 0x100; for example 21 then 25 from attributes 0 yields 0x82.
                        switch (flagLookup.lookup(canonical)) {
                            case 24:
                                getFolderInfo().setAttributes(getFolderInfo().getAttributes() | 0x10);
                                break;
                            case 21:
                                getFolderInfo().setAttributes(getFolderInfo().getAttributes() | 0x002);
                                break;
                            case 19:
                                getFolderInfo().setAttributes(getFolderInfo().getAttributes() | 0x004);
                                break;
                            case 20:
                                getFolderInfo().setAttributes(getFolderInfo().getAttributes() | 0x008);
                                break;
                            case 26:
                                getFolderInfo().setAttributes(getFolderInfo().getAttributes() | 0x040);
                                break;
                            case 22:
                            case 23:
                                getFolderInfo().setAttributes(getFolderInfo().getAttributes() | 0x020);
                                break;
                            case 25:
                                getFolderInfo().setAttributes(getFolderInfo().getAttributes() | 0x080);
                                break;
                            case 15:
                                getFolderInfo().setAttributes(getFolderInfo().getAttributes() | 0x100);
                                break;
                        }
                        break;
                }
            }
        }

        // Replaces the session's mailbox names with every token gathered, including the flag
        // tokens.
        getSession().setMailboxNames(mailboxNames.toArray(new String[0]));
    }

    /**
     * Holds 27 names with indexes 0 to 26; the case numbers in parseFlags are positions in this
     * argument list, so adding or reordering entries shifts every case.
     */
    private static final NameTable flagLookup
            = new NameTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "",
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));

    /**
     * One instance per command, so flags and bits add up across all lines of a reply.
     */
    private final FolderListInfo folderInfo = new FolderListInfo();

    /**
     * Gets what the LIST answer told: the flags seen (null until seen), the folder attributes
     * (special-use bits) and the extra flags of the flag that takes arguments.
     */
    public final FolderListInfo getFolderInfo() {
        // Returns the same mutable object that parseFlags fills.
        return folderInfo;
    }

    /**
     * What a LIST answer told.
     */
    static final class FolderListInfo {
        /**
         * One slot for each index from 0 to 16, the cases that record a first sighting.
         */
        private final Boolean[] flags = new Boolean[17];
        /**
         * Starts true and is set to false when parseFlags begins.
         */
        private volatile boolean parsing = true;
        /**
         * Bit set filled by index 15 and by the second word of index 17 tokens.
         */
        private int attributes;
        private int extraFlags;
        /**
         * -1 means unset; only an index 18 argument under index 16 changes it, to 1.
         */
        private int extraValue = -1;

        boolean isParsing() { return parsing; }
        void setParsing(boolean value) { parsing = value; }
        int getAttributes() { return attributes; }
        void setAttributes(int value) { attributes = value; }
        int getExtraFlags() { return extraFlags; }
        void setExtraFlags(int value) { extraFlags = value; }
        int getExtraValue() { return extraValue; }
        void setExtraValue(int value) { extraValue = value; }

        /**
         * Each numbered getter and setter pair reads or writes the flags slot with the same
         * number.
         */
        Boolean getFlag0() { return flags[0]; }
        void setFlag0(Boolean value) { flags[0] = value; }

        Boolean getFlag1() { return flags[1]; }
        void setFlag1(Boolean value) { flags[1] = value; }

        Boolean getFlag2() { return flags[2]; }
        void setFlag2(Boolean value) { flags[2] = value; }

        Boolean getFlag3() { return flags[3]; }
        void setFlag3(Boolean value) { flags[3] = value; }

        Boolean getFlag4() { return flags[4]; }
        void setFlag4(Boolean value) { flags[4] = value; }

        Boolean getFlag5() { return flags[5]; }
        void setFlag5(Boolean value) { flags[5] = value; }

        Boolean getFlag6() { return flags[6]; }
        void setFlag6(Boolean value) { flags[6] = value; }

        Boolean getFlag7() { return flags[7]; }
        void setFlag7(Boolean value) { flags[7] = value; }

        Boolean getFlag8() { return flags[8]; }
        void setFlag8(Boolean value) { flags[8] = value; }

        Boolean getFlag9() { return flags[9]; }
        void setFlag9(Boolean value) { flags[9] = value; }

        Boolean getFlag10() { return flags[10]; }
        void setFlag10(Boolean value) { flags[10] = value; }

        Boolean getFlag11() { return flags[11]; }
        void setFlag11(Boolean value) { flags[11] = value; }

        Boolean getFlag12() { return flags[12]; }
        void setFlag12(Boolean value) { flags[12] = value; }

        Boolean getFlag13() { return flags[13]; }
        void setFlag13(Boolean value) { flags[13] = value; }

        Boolean getFlag14() { return flags[14]; }
        void setFlag14(Boolean value) { flags[14] = value; }

        Boolean getFlag15() { return flags[15]; }
        void setFlag15(Boolean value) { flags[15] = value; }

        Boolean getFlag16() { return flags[16]; }
        void setFlag16(Boolean value) { flags[16] = value; }
    }
}
