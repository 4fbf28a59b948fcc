/*
 * Turns an EWS item into a MapiMessage. The constructor records in kind whether the item is a post
 * item or a message, and build dispatches on that value to one of two builders. Each builder
 * starts from EwsMapiHelper.createMessage and then copies only the EWS fields that are non-null
 * onto MAPI properties, so absent fields leave the matching properties untouched. Mailboxes become
 * address type, email, SMTP, name and entry id properties. Recipients are appended as
 * MapiRecipient rows, and reply-to addresses are packed into a binary entries blob. The item is
 * fixed at construction, so for kinds 0 and 1 each call to build makes a new message.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.EmailAddressType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.ItemType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.MessageType;
import com.aspose.email.microsoft.schemas.exchange.services._2006.types.PostItemType;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.EnumExtensions;

class EwsItemToMapiConverter {
    private final ItemType item;
    private MapiMessage message = null;
    /**
     * 0 selects the message builder and 1 the post item builder; an item matching neither type
     * keeps the default 0 and takes the message path.
     */
    private int kind;
    private int state = 1;

    public EwsItemToMapiConverter(ItemType item) {
        super();
        // A null item is rejected here, so the builders never see a null item.
        if (item == null) {
            throw new AsposeArgumentNullException("Parameter can not be null");
        }
        // PostItemType is tested first, so an item that passes both checks is built as a post
        // item.
        if (ArrayHelper.isInstance(item, PostItemType.class)) {
            this.kind = 1;
        } else if (ArrayHelper.isInstance(item, MessageType.class)) {
            this.kind = 0;
        }
        this.item = item;
    }

    public final MapiMessage build() {
        // The kind set in the constructor picks the builder; a value outside the listed cases
        // falls through to the out-of-range exception below, whose message names the kind through
        // EwsItemKind.
        switch (this.kind) {
            case 0: {
                return this.buildMessage();
            }
            case 1: {
                return this.buildPostItem();
            }
            case 2:
                return this.message;
        }
        throw new AsposeArgumentOutOfRangeException("Unexpected value is discovered: {0}", EnumExtensions.toString(EwsItemKind.class, this.kind));
    }

    /**
     * Fills the read flag, conversation, message id, sent-representing and sender properties from
     * a post item; unlike buildMessage it copies no recipients, reply-to or received-by data.
     */
    private MapiMessage buildPostItem() {
        MapiMessage message = EwsMapiHelper.createMessage(this.item);
        final PostItemType postItem = ArrayHelper.asType(this.item, PostItemType.class);
        if (postItem != null) {
            // The read flag is merged into the existing flags: applyFlag gets the IsRead value,
            // mask 1 and the current flags, and its result replaces the message flags.
            if (postItem.isIsRead() != null) {
                message.setMessageFlags(EwsMapiHelper.applyFlag(postItem.isIsRead(), 1L, message.getFlags()));
            }
            if (postItem.getConversationIndex() != null) {
                message.setProperty(KnownPropertyList.CONVERSATION_INDEX, postItem.getConversationIndex());
            }
            if (postItem.getConversationTopic() != null) {
                message.setProperty(KnownPropertyList.CONVERSATION_TOPIC, postItem.getConversationTopic());
            }
            if (postItem.getInternetMessageId() != null) {
                message.setProperty(KnownPropertyList.INTERNET_MESSAGE_ID, postItem.getInternetMessageId());
            }
            if (postItem.getFrom() != null) {
                final EmailAddressType mailbox = postItem.getFrom().getItem();
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_ADDRESS_TYPE, mailbox.getRoutingType());
                // The EWS email address is written to both the email address and the SMTP address
                // properties, whatever the routing type says.
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_EMAIL_ADDRESS, mailbox.getEmailAddress());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_SMTP_ADDRESS, mailbox.getEmailAddress());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_NAME, mailbox.getName());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_ENTRY_ID, EwsMapiHelper.createEntryId(mailbox));
            }
            if (postItem.getSender() != null) {
                final EmailAddressType mailbox = postItem.getSender().getItem();
                message.setProperty(KnownPropertyList.SENDER_ADDRESS_TYPE, mailbox.getRoutingType());
                message.setProperty(KnownPropertyList.SENDER_EMAIL_ADDRESS, mailbox.getEmailAddress());
                message.setProperty(KnownPropertyList.SENDER_SMTP_ADDRESS, mailbox.getEmailAddress());
                message.setProperty(KnownPropertyList.SENDER_NAME, mailbox.getName());
                message.setProperty(KnownPropertyList.SENDER_ENTRY_ID, EwsMapiHelper.createEntryId(mailbox));
            }
            if (postItem.getExtendedProperty() != null) {
                EwsMapiHelper.setExtendedProperties(this.item.getExtendedProperty(), message);
            }
        }
        return message;
    }

    /**
     * Message counterpart of buildPostItem: besides the shared fields it adds received-by and
     * received-representing mailboxes, reply-to entries, the response-requested flag and the To,
     * Bcc and Cc recipient rows.
     */
    private MapiMessage buildMessage() {
        MapiMessage message = EwsMapiHelper.createMessage(this.item);
        final MessageType msg = ArrayHelper.asType(this.item, MessageType.class);
        if (msg != null) {
            if (msg.isIsRead() != null) {
                message.setMessageFlags(EwsMapiHelper.applyFlag(msg.isIsRead(), 1L, message.getFlags()));
            }
            if (msg.getConversationIndex() != null) {
                message.setProperty(KnownPropertyList.CONVERSATION_INDEX, msg.getConversationIndex());
            }
            if (msg.getConversationTopic() != null) {
                message.setProperty(KnownPropertyList.CONVERSATION_TOPIC, msg.getConversationTopic());
            }
            if (msg.getInternetMessageId() != null) {
                message.setProperty(KnownPropertyList.INTERNET_MESSAGE_ID, msg.getInternetMessageId());
            }
            if (msg.getReceivedBy() != null) {
                final EmailAddressType mailbox = msg.getReceivedBy().getItem();
                // A wrapper that holds no mailbox writes nothing, so none of the five received-by
                // properties is set half way.
                if (mailbox != null) {
                    message.setProperty(KnownPropertyList.RECEIVED_BY_ADDRESS_TYPE, mailbox.getRoutingType());
                    message.setProperty(KnownPropertyList.RECEIVED_BY_EMAIL_ADDRESS, mailbox.getEmailAddress());
                    message.setProperty(KnownPropertyList.RECEIVED_BY_SMTP_ADDRESS, mailbox.getEmailAddress());
                    message.setProperty(KnownPropertyList.RECEIVED_BY_NAME, mailbox.getName());
                    message.setProperty(KnownPropertyList.RECEIVED_BY_ENTRY_ID, EwsMapiHelper.createEntryId(mailbox));
                }
            }
            if (msg.getReceivedRepresenting() != null) {
                final EmailAddressType mailbox = msg.getReceivedRepresenting().getItem();
                if (mailbox != null) {
                    message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_ADDRESS_TYPE, mailbox.getRoutingType());
                    message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_EMAIL_ADDRESS, mailbox.getEmailAddress());
                    message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_SMTP_ADDRESS, mailbox.getEmailAddress());
                    message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_NAME, mailbox.getName());
                    message.setProperty(KnownPropertyList.RECEIVED_REPRESENTING_ENTRY_ID, EwsMapiHelper.createEntryId(mailbox));
                }
            }
            // The reply-to mailboxes are packed into the reply recipient entries and names
            // properties by setReplyRecipients.
            if (msg.getReplyTo() != null) {
                this.setReplyRecipients(msg.getReplyTo().getMailbox(), message);
            }
            if (msg.getFrom() != null) {
                final EmailAddressType mailbox = msg.getFrom().getItem();
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_ADDRESS_TYPE, mailbox.getRoutingType());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_EMAIL_ADDRESS, mailbox.getEmailAddress());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_SMTP_ADDRESS, mailbox.getEmailAddress());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_NAME, mailbox.getName());
                message.setProperty(KnownPropertyList.SENT_REPRESENTING_ENTRY_ID, EwsMapiHelper.createEntryId(mailbox));
            }
            if (msg.getSender() != null) {
                final EmailAddressType mailbox = msg.getSender().getItem();
                message.setProperty(KnownPropertyList.SENDER_ADDRESS_TYPE, mailbox.getRoutingType());
                message.setProperty(KnownPropertyList.SENDER_EMAIL_ADDRESS, mailbox.getEmailAddress());
                message.setProperty(KnownPropertyList.SENDER_SMTP_ADDRESS, mailbox.getEmailAddress());
                message.setProperty(KnownPropertyList.SENDER_NAME, mailbox.getName());
                message.setProperty(KnownPropertyList.SENDER_ENTRY_ID, EwsMapiHelper.createEntryId(mailbox));
            }
            if (msg.isIsResponseRequested() != null) {
                message.setProperty(KnownPropertyList.RESPONSE_REQUESTED, msg.isIsResponseRequested());
            }
            // Recipients are added in To, Bcc, Cc order, and each row id is the recipient count at
            // the time of adding, so two To, one Bcc and one Cc get rows 0 and 1, then 2, then 3.
            // Kinds 1, 2 and 3 are the MAPI To, Cc and Bcc recipient types.
            if (msg.getToRecipients() != null) {
                this.addRecipients(msg.getToRecipients(), 1, message);
            }
            if (msg.getBccRecipients() != null) {
                this.addRecipients(msg.getBccRecipients(), 3, message);
            }
            if (msg.getCcRecipients() != null) {
                this.addRecipients(msg.getCcRecipients(), 2, message);
            }
            if (msg.getExtendedProperty() != null) {
                EwsMapiHelper.setExtendedProperties(this.item.getExtendedProperty(), message);
            }
        }
        return message;
    }

    /**
     * Appends one MapiRecipient per address with the given kind, a row id equal to the current
     * recipient count and the message's code page; an empty iterable adds nothing.
     */
    private void addRecipients(Iterable<EmailAddressType> recipients, int kind, final MapiMessage message) {
        for (EmailAddressType recipient : recipients) {
            MapiRecipient mapiRecipient = new MapiRecipient(recipient.getEmailAddress(), recipient.getRoutingType(), recipient.getName(), kind, message.getRecipients().size(), 1, message.getCodePage());
            message.getRecipients().addMapiRecipient(mapiRecipient);
        }
    }

    // Builds the reply recipient entries blob (count, size, then length-prefixed entry ids) and the joined names.
    private void setReplyRecipients(Iterable<EmailAddressType> recipients, final MapiMessage message) {
        // data stays null until the first mailbox is read, so with no reply-to mailboxes neither
        // property is set.
        byte[] data = null;
        String names = StringHelper.EMPTY;
        int count = 0;
        for (EmailAddressType mailbox : recipients) {
            count++;
            byte[] item = EwsMapiHelper.createEntryId(mailbox);
            // Each mailbox contributes a 4-byte entry id length, the entry id, then a 2-byte
            // value; an entry id of 20 bytes gives 4 + 20 + 2 = 26 bytes.
            byte[] part1 = ByteArrayJoiner.concat(new byte[][]{BitConverter.getBytesInt32(item.length), item});
            byte[] part2 = ByteArrayJoiner.concat(new byte[][]{part1, BitConverter.getBytesUInt16(ArrayHelper.convert(Integer.valueOf(0), 9))});
            data = ByteArrayJoiner.concat(new byte[][]{data, part2});
            // Every name is followed by a semicolon, so names A and B give A;B;.
            names = names + mailbox.getName() + ";";
        }
        if (data != null && names.length() > 0) {
            // The blob is the 4-byte count, the 4-byte total data length and the data; entry ids
            // of 20 and 30 bytes give parts of 26 and 36 bytes, so count 2, length 62 and 8 + 62 =
            // 70 bytes in all.
            final byte[] part1 = ByteArrayJoiner.concat(new byte[][]{BitConverter.getBytesInt32(count), BitConverter.getBytesInt32(data.length), data});
            message.setProperty(KnownPropertyList.REPLY_RECIPIENT_ENTRIES, part1);
            message.setProperty(KnownPropertyList.REPLY_RECIPIENT_NAMES, StringHelper.trimEnd(names, new char[]{}));
        }
    }
}
