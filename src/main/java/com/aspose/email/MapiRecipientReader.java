/*
 * Parses a byte array of recipient records into a MapiRecipientCollection. A leading 32-bit count
 * is read first, then records are read until the stream ends, each a 32-bit property count
 * followed by that many property values. When isRecipientsFolder is false, an extra 32-bit word is
 * skipped after each count. Parsing stops at the first RuntimeException, whose message is traced,
 * and the recipients completed so far are returned.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.Trace;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.system.io.MemoryStream;

class MapiRecipientReader {

    /**
     * Reads with isRecipientsFolder set to true.
     */
    static MapiRecipientCollection readRecipients(byte[] data) {
        return readRecipients(data, true);
    }

    static MapiRecipientCollection readRecipients(byte[] data, boolean isRecipientsFolder) {
        final long R_OFFSET = (long) 2399141888l;
        final long PR_RECIPIENT_TYPE = 805306371l;

        MemoryStream memstream = new MemoryStream(data);
        MapiStreamReader reader = new MapiStreamReader(memstream);

        MapiRecipientCollection recipients = new MapiRecipientCollection(null);

        int index = 0;
        try {
            long recipientsCount = reader.readUInt32();

            if (!isRecipientsFolder) {
                reader.readUInt32();
            }

            // The loop is bounded by the stream length, not by recipientsCount.
            while (reader.getStream().getPosition() < reader.getStream().getLength()) {
                long propertyCount = reader.readUInt32();

                if (!isRecipientsFolder) {
                    reader.readUInt32();
                }

                MapiRecipient recipient = new MapiRecipient();

                while ((propertyCount & 0xffffffffL) > 0) {
                    MapiPropertyValue pv = new MapiPropertyValue(reader, isRecipientsFolder);

                    MapiProperty prop = pv.toMapiProperty();

                    int propertyType = pv.getType();

                    switch (propertyType) {
                        case 3:
                        case 30:
                        case 258:
                            // Properties of types 3, 30 and 258 are marked signed, and all others
                            // are kept as read.
                            prop.setSigned(true);
                            break;
                        default:
                            break;
                    }

                    recipient.setProperty(prop);
                    // Both computed properties are set again after every property read. The first
                    // holds R_OFFSET plus three times the leading count, e.g. count 2 gives
                    // R_OFFSET + 6. The second holds the recipient's zero-based index.
                    recipient.setProperty(MapiProperty.createMapiPropertyFromBytes(267780354L, ByteConverter.toBytes(R_OFFSET + (recipientsCount & 0xffffffffL) * 3)));
                    recipient.setProperty(MapiProperty.createMapiPropertyFromLong(PR_RECIPIENT_TYPE, index & 0xffffffffL, 0));

                    propertyCount--;
                }

                // A recipient is added only after all its properties are read, so one cut short by
                // an exception is dropped.
                recipients.addMapiRecipient(recipient);
                index++;
            }
        } catch (RuntimeException e) {
            Trace.write(e.getMessage());
        } finally {
            // The reader is closed on both the normal and the exception path.
            reader.close();
        }

        return recipients;
    }
}
