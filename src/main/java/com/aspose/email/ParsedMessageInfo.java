/*
 * Turns one parsed response folder into an Exchange message summary: the folder's name becomes the
 * unique URI, and properties inside matching items are routed by their position in a name table to
 * the sender, recipients, subject, dates, flags and type. The caller passes a one-element array
 * that receives the object and reads the boolean to learn whether anything was recognized;
 * ParsedMessageInfoCollection drives it once per folder. Runtime exceptions are caught per
 * property or per item, so a bad value does not stop the remaining items.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.DebugLog;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;

/**
 * Instances come only from parseMessageInfo, since the constructor is private.
 */
class ParsedMessageInfo extends ExchangeMessageInfo {
    private ParsedMessageInfo() {
    }
    // Fills result[0] from the folder's items; returns whether any field was set.
    static boolean parseMessageInfo(ResponseFolder folder, ParsedMessageInfo[] result) {
        // Cleared first so the early return leaves the caller's slot null; a later false return
        // still leaves a fresh, empty object there.
        result[0] = null;
        boolean found = false;
        // Without items nothing can be parsed and no object is created.
        if (folder == null || folder.getItems() == null || folder.getItems().length == 0 ) {
            return false;
        }
        result[0] = new ParsedMessageInfo();
        // A folder name alone is enough for a true result, even if no item yields a field.
        if (folder.getName() != null ) {
            result[0].setUniqueUri(folder.getName());
            found = true;
        }
        for (ResponseItem item : folder.getItems()) {
            // Each item has its own catch, so an exception skips only that item's remaining
            // properties and the loop moves on.
            try {
                // Only items whose name matches the pattern and that carry a non-empty property
                // list are read; others are passed over.
                if (item.getName() != null && StringHelper.matches(item.getName(), StringDecoder.decode(new byte[] {}))
                        && item.getList() != null && item.getList().getItems() != null && item.getList().getItems().length > 0 ) {
                    for (NamedValue3 property : item.getList().getItems()) {
                        if (property.getName() == null )
                            continue;
                        // The table position of the normalized property name picks the field; a
                        // name outside the table matches no case and is ignored. Each case reads
                        // the content from getType after entity decoding and sets found before
                        // parsing, so a value that fails to parse still counts.
                        switch (ParsedMessageInfo.fieldDescriptor.indexOf(StringHelper.normalize(property.getName()))) {
                            case 0: {
                                found = true;
                                // If decoding encoded words throws, the entity-decoded text is
                                // stored as it is.
                                String text = WebEncoder.decodeEntities(property.getType());
                                try {
                                    result[0].setFromAddress(MailAddressParser.decodeEncodedWords(text));
                                }
                                catch (RuntimeException runtimeException) {
                                    result[0].setFromAddress(text);
                                }

                            }
                            break;
                            case 8: {
                                found = true;
                                try {
                                    // True only when the text is exactly "1"; "0", "true" or any
                                    // other text gives false.
                                    result[0].setHasAttachments("1".equals(WebEncoder.decodeEntities(property.getType())));
                                }
                                catch (RuntimeException ex) {
                                    DebugLog.write(ex.getMessage());
                                }

                            }
                            break;
                            case 9: {
                                found = true;
                                // This case has no catch of its own, so a failure here ends the
                                // item's remaining properties through the outer catch.
                                result[0].setRead("1".equals(WebEncoder.decodeEntities(property.getType())));
                            }
                            break;
                            case 2: {
                                found = true;
                                try {
                                    // Repeated To properties add further recipients, as CC and BCC
                                    // do below, while the single-valued fields keep the last value
                                    // seen.
                                    result[0].getTo().add(WebEncoder.decodeEntities(property.getType()));
                                }
                                catch (RuntimeException ex) {
                                    // On failure the text and the message's unique URI are logged;
                                    // CC and BCC failures are dropped without a log.
                                    DebugLog.write(WebEncoder.decodeEntities(property.getType()));
                                    DebugLog.write(result[0].getUniqueUri());
                                }

                            }
                            break;
                            case 3: {
                                found = true;
                                try {
                                    result[0].getCC().add(WebEncoder.decodeEntities(property.getType()));
                                }
                                catch (RuntimeException runtimeException) {
                                }

                            }
                            break;
                            case 4: {
                                found = true;
                                try {
                                    result[0].getBcc().add(WebEncoder.decodeEntities(property.getType()));
                                }
                                catch (RuntimeException runtimeException) {
                                }

                            }
                            break;
                            case 1: {
                                found = true;
                                try {
                                    // The text is parsed into a scratch collection and only its
                                    // first address becomes the sender; text yielding no address
                                    // leaves the sender unchanged.
                                    MailAddressCollection addresses = new MailAddressCollection();
                                    addresses.add(WebEncoder.decodeEntities(property.getType()));
                                    if (addresses.size() > 0 ) {
                                        result[0].setSender(addresses.get_Item(0));
                                    }
                                }
                                catch (RuntimeException runtimeException) {
                                }

                            }
                            break;
                            case 5: {
                                found = true;
                                try {
                                    result[0].setSubject(WebEncoder.decodeEntities(property.getType()));
                                }
                                catch (RuntimeException runtimeException) {
                                }

                            }
                            break;
                            case 6: {
                                found = true;
                                try {
                                    // A date string that DateTime.parse rejects leaves the
                                    // received date as it was; the sent date below behaves the
                                    // same way.
                                    result[0].setReceivedDate((DateTime.parse(WebEncoder.decodeEntities(property.getType()))).Clone());
                                }
                                catch (RuntimeException runtimeException) {
                                }

                            }
                            break;
                            case 7: {
                                found = true;
                                try {
                                    result[0].setSentDate((DateTime.parse(WebEncoder.decodeEntities(property.getType()))).Clone());
                                }
                                catch (RuntimeException runtimeException) {
                                }

                            }
                            break;
                            case 10: {
                                found = true;
                                String text = WebEncoder.decodeEntities(property.getType());
                                // Three recognized texts map to types 1, 5 and 2, checked in that
                                // order; any other text gives 0.
                                if (StringHelper.areEqual(text, StringDecoder.decode(new byte[] {}))) {
                                    result[0].setMessageInfoType(1);
                                }
                                else if (StringHelper.areEqual(text, StringDecoder.decode(new byte[] {}))) {
                                    result[0].setMessageInfoType(5);
                                }
                                else if (StringHelper.areEqual(text, StringDecoder.decode(new byte[] {}))) {
                                    result[0].setMessageInfoType(2);
                                }
                                else {
                                    result[0].setMessageInfoType(0);
                                }

                            }
                            break;
                        }
                    }
                }

            }
            catch (RuntimeException runtimeException) {
            }

        }
        // True if the folder had a name or any recognized property was met, whether or not its
        // value parsed.
        return found;
    }
    /**
     * A property's position in this table is its case number above, so inserting or reordering
     * entries reroutes every later field; the literal "cc" sits at position 3, the CC case.
     */
    final private static NameTable fieldDescriptor = new NameTable(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), "", "cc",
            StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}),
            StringDecoder.decode(new byte[] {}));
}
