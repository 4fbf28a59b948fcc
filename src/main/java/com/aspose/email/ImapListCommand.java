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
        if (getResponses() == null || getResponses().length < 1) {
            throw new ImapException("Empty response was received");
        }

        ImapResponseLine lastLine = getResponses()[getResponses().length - 1];
        if (lastLine.getStatusCode() != 0) {
            throw new ImapException(lastLine.getStatusCode(), lastLine.getText());
        }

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

        List<String> mailboxNames = new List<String>();
        getFolderInfo().setParsing(false);
        for (String item : list) {
            String tListItem = StringHelper.trim(item);

            if (StringHelper.startsWith(item, StringDecoder.decode(new byte[]{}), true, com.aspose.email.internal.globalization.CultureHelper.getCulture())) {
                tListItem = StringHelper.normalize(StringHelper.trim(StringHelper.substringFrom(item, StringDecoder.decode(new byte[]{}).length())));
            }
            String[] array = StringHelper.split(tListItem, new char[]{}, (short) 1);

            mailboxNames.addRange(Array.toGenericList(array));
            for (String trimChars : array) {

                String[] arr = StringHelper.split(trimChars, new char[]{}, (short) 1);

                String val = arr[0];

                String canonical;

                switch (flagLookup.lookup(StringHelper.normalize(val))) {
                    case 0:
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
                            getFolderInfo().setAttributes(getFolderInfo().getAttributes() | 1);
                        }

                        break;
                    case 16:
                        if (getFolderInfo().getFlag16() == null) {
                            getFolderInfo().setFlag16(true);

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
                        canonical = StringHelper.normalize(arr[1]); 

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

        getSession().setMailboxNames(mailboxNames.toArray(new String[0]));
    }

    private static final NameTable flagLookup
            = new NameTable(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), "",
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{})); 

}
