/*
 * Builds a MapiMessage from a parsed node tree and the byte array its node values are read from.
 * convert checks the version, and only version 3 reaches buildMessage. buildMessage walks the
 * root's children, looks up each child's name in attributeTable to pick a case, reads the value
 * from rawData, and sets properties, recipients, attachments, flags and the body. Address lists
 * and file lists arrive as strings; parseAddresses and addAttachments wrap them in a format
 * template and read them node by node with PropertyReader. The flag bits and the choice of body
 * are gathered during the loop and applied only after it ends.
 */
package com.aspose.email;

import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.globalization.CultureHelper;
import com.aspose.email.internal.io.TextSource;
import com.aspose.email.internal.numerics.NumberParser;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.xml.PropertyReader;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.NotImplementedException;

/// <summary>
/// Converts a parsed node tree into a MapiMessage
/// </summary>
class NodeMessageConverter
{
    /// <summary> The parsed document (root node) </summary>
    protected TextNode tnefDocument;

    // The format version; only version 3 is supported
    protected int version;

    // The raw data the node values are read from
    protected byte[] rawData;

    /**
     * The fields keep their defaults, including version 0, so convert on an instance built this
     * way throws NotImplementedException, and buildMessage would return null anyway because both
     * the document and the data are null.
     */
    public NodeMessageConverter()
    {
        tnefDocument = null;
        rawData = null;

    }

    public NodeMessageConverter(TextNode tnefDocument, byte[] rawData)
    {
        // Version 3 is the only value for which convert builds a message, so this constructor is
        // the one that yields a usable converter.
        this.version = 3;
        this.rawData = rawData;
        this.tnefDocument = tnefDocument;
    }

    /** 
     * Converts the current document into a message. 
     * 
     * @return The message built from the current document, or null if it cannot be built 
     */
    MapiMessage convert()
    {
        // Versions 0 to 2 throw NotImplementedException, 3 builds the message, and any other value
        // falls out of the switch to the ArgumentOutOfRangeException below.
        switch (version)
        {
            case 0:
                throw new NotImplementedException();
            case 1:
                throw new NotImplementedException();
            case 2:
                throw new NotImplementedException();
            case 3:
                return buildMessage();

        }
        throw new ArgumentOutOfRangeException();
    }

    /** 
     * Builds the message from the node tree and the raw data 
     */
    private MapiMessage buildMessage()
    {
        // No document or no data available 
        if (tnefDocument == null || rawData == null)
            return null;

        // The root node has an unexpected name 
        if (!(StringDecoder.decode(new byte[] {}).equals(tnefDocument.getName())))
            return null;

        // The message bodies 
        String messageTextBody = null;
        // Both bodies are kept in locals rather than set at once, because the choice between them
        // depends on the preferred flag, and that flag may come before or after the bodies in the
        // child order.
        String messageRtfBody = null;
        boolean rtfBodyPreferred = false;

        // Process all attributes in the root node (this is stored as the message object) 
        MapiMessage msg = new MapiMessage(1);

        // The flags start from the message's current value, and each flag attribute below passes
        // them through FlagUtils.setFlag. The result is written back once, after the loop.
        long mflag = msg.getFlags();

        // Children are handled in document order. A repeated attribute overwrites the body locals,
        // the preferred flag and the flags; each repeated recipient list adds more recipients.
        for (TextNode attribute : tnefDocument.getChildren())
        {
            // getIndex turns the child's name into the case number. An index that matches no case
            // is skipped, so unknown attributes add nothing to the message.
            switch (attributeTable.getIndex(attribute.getName()))
            {

                // The message body 
                case 0:
                    // Entities in the text are decoded before the text is stored; the body itself
                    // is set only after the loop.
                    messageTextBody = WebEncoder.decodeEntities(attribute.readString(rawData));
                    break;

                // The senders name
                case 1:
                    // Only the first parsed address is used. An empty list sets no sender
                    // property, and the same address string fills both the email and the SMTP
                    // property.
                    List<MapiElectronicAddress> senders = parseAddresses(attribute.readString(rawData));
                    if (senders.size() > 0)
                    {
                        msg.setProperty(KnownPropertyList.SENT_REPRESENTING_ADDRESS_TYPE, senders.get_Item(0).getAddressType());
                        msg.setProperty(KnownPropertyList.SENT_REPRESENTING_EMAIL_ADDRESS, senders.get_Item(0).getEmailAddress());
                        msg.setProperty(KnownPropertyList.SENT_REPRESENTING_SMTP_ADDRESS, senders.get_Item(0).getEmailAddress());
                        msg.setProperty(KnownPropertyList.SENT_REPRESENTING_NAME, senders.get_Item(0).getDisplayName());
                        msg.setProperty(KnownPropertyList.SENT_REPRESENTING_ENTRY_ID, FlagUtils.toEntryId(senders.get_Item(0)));
                    }
                    break;

                // Flag status
                case 2:
                    int flagStatus = attribute.readInt(rawData);
                    msg.setProperty(KnownPropertyList.FLAG_STATUS, Integer.valueOf(flagStatus));
                    break;

                // The alternative body 
                case 3:
                    messageRtfBody = WebEncoder.decodeEntities(attribute.readString(rawData));
                    break;

                // Internet message id
                case 4:
                    String id = attribute.readString(rawData);
                    msg.setProperty(KnownPropertyList.INTERNET_MESSAGE_ID, id);
                    break;

                // Last modification time
                case 5:
                    // DateTime.MinValue counts as "no time given", so that value leaves the
                    // property unset. The same check applies to the delivery and submit times
                    // below.
                    DateTime modificationTime = attribute.readDateTime(rawData).Clone();
                    if (DateTime.op_Inequality(modificationTime, DateTime.MinValue))
                        msg.setProperty(KnownPropertyList.LAST_MODIFICATION_TIME, modificationTime.Clone());
                    break;

                // Delivery time
                case 6:
                    DateTime deliveryTime = attribute.readDateTime(rawData).Clone();
                    if (DateTime.op_Inequality(deliveryTime, DateTime.MinValue))
                        msg.setProperty(KnownPropertyList.MESSAGE_DELIVERY_TIME, deliveryTime.Clone());
                    break;

                // Client submit time
                case 7:
                    DateTime clientSubmitTime = attribute.readDateTime(rawData).Clone();
                    if (DateTime.op_Inequality(clientSubmitTime, DateTime.MinValue))
                        msg.setProperty(KnownPropertyList.CLIENT_SUBMIT_TIME, clientSubmitTime.Clone());
                    break;

                // Message subject
                case 8:
                    String subject = attribute.readString(rawData);
                    msg.setProperty(KnownPropertyList.TAG_SUBJECT, subject);
                    break;

                // Conversation index 
                case 9:
                    // A null result leaves the conversation index unset instead of storing null.
                    byte[] data = attribute.readBytes(rawData);
                    if (data != null)
                        msg.setProperty(KnownPropertyList.CONVERSATION_INDEX, data);
                    break;

                // Conversation topic
                case 10:
                    String topic = attribute.readString(rawData);
                    msg.setProperty(KnownPropertyList.CONVERSATION_TOPIC, topic);
                    break;

                // Recipient list of type 1
                case 11:
                    // Cases 11 to 13 differ only in the recipient type passed on (1, 2 or 3).
                    // addRecipients uses that type to choose the display property.
                    addRecipients(parseAddresses(attribute.readString(rawData)), 1, msg);
                    break;

                // Recipient list of type 2
                case 12:
                    addRecipients(parseAddresses(attribute.readString(rawData)), 2, msg);
                    break;

                // Recipient list of type 3
                case 13:
                    addRecipients(parseAddresses(attribute.readString(rawData)), 3, msg);
                    break;

                // Read but not used
                case 14:
                    // The value is read and thrown away; no property is set. Cases 16, 17, 20, 22
                    // and 24 to 26 do the same with their readers.
                    attribute.readInt(rawData);
                    break;

                // Whether the alternative body is preferred
                case 15:
                    // This only records the preference. It matters only if an alternative body is
                    // also present when the loop ends.
                    rtfBodyPreferred = attribute.readBoolean(rawData);
                    break;

                // Read but not used
                case 16:
                    attribute.readBoolean(rawData);
                    break;

                // Read but not used
                case 17:
                    attribute.readInt(rawData);
                    break;

                // Message flag 0x1
                case 18:
                    // The boolean read here is folded into bit 0x1 of the running flags. Cases 19
                    // and 23 do the same for bits 0x20 and 0x8.
                    mflag = FlagUtils.setFlag(attribute.readBoolean(rawData), 1L, mflag);
                    break;

                // Message flag 0x20
                case 19:
                    mflag = FlagUtils.setFlag(attribute.readBoolean(rawData), 32L, mflag);
                    break;

                // Read but not used
                case 20:
                    attribute.readBoolean(rawData);
                    break;

                // Priority
                case 21:
                    int priority = attribute.readInt(rawData);
                    msg.setProperty(KnownPropertyList.PRIORITY, Integer.valueOf(priority));
                    break;

                // Read but not used
                case 22:
                    attribute.readInt(rawData);
                    break;

                // Message flag 0x8
                case 23:
                    mflag = FlagUtils.setFlag(attribute.readBoolean(rawData), 8L, mflag);
                    break;

                // Read but not used
                case 24:
                    attribute.readFlag(rawData);
                    break;

                // Read but not used
                case 25:
                    attribute.readBoolean(rawData);
                    break;

                // Read but not used
                case 26:
                    attribute.readFlag(rawData);
                    break;

                // Attached files
                case 27:
                    // The file list string is handed to addAttachments; a null or empty string
                    // adds no attachments.
                    addAttachments(attribute.readString(rawData), msg);
                    break;
            }
        }

        // Set the flags and the body
        msg.setMessageFlags(mflag);
        // The alternative body wins only if it is both preferred and present. If it is preferred
        // but missing, the text body is used. If neither body was read, no body is set.
        if (rtfBodyPreferred && messageRtfBody != null)
            msg.setBodyContent(messageRtfBody, 1);
        else if (messageTextBody != null)
            msg.setBodyContent(messageTextBody, 0);

        // The message is returned even if no child matched any case; it then holds only its
        // initial flags.
        return msg;
    }

    /** 
     * Add recipients from a parsed address list to the message 
     * 
     * @param senders The recipients
     * @param recipientType The recipient type 
     * @param msg The message in which the addresses will be added
     */
    private void addRecipients(List<MapiElectronicAddress> senders, int recipientType, MapiMessage msg)
    {
        // The display string starts empty and is built up as a semicolon-separated list. For
        // example, display names A and B give "A;B".
        String addresses = StringHelper.EMPTY;

        for (MapiElectronicAddress address : senders)
        {

            // The recipient count read before each add is used as the new recipient's row index.
            // Indexes therefore keep counting up across all three lists; for example, two To
            // recipients and then one Cc get 0, 1 and 2.
            MapiRecipient recip = new MapiRecipient(address.getEmailAddress(), address.getAddressType(), address.getDisplayName(), recipientType, msg.getRecipients().size(), 1, msg.getCodePage());
            addresses = StringHelper.concat(addresses, StringHelper.areEqual(addresses, StringHelper.EMPTY) ? recip.getDisplayName() : StringHelper.concatArray(new String[] { ";", recip.getDisplayName() }));
            msg.getRecipients().addMapiRecipient(recip);
        }

        // The display property is set even when the list is empty, in which case it holds an empty
        // string. A type other than 1 to 3 adds the recipients but sets no display property.
        switch (recipientType)
        {
            case 1:
                msg.setProperty(KnownPropertyList.DISPLAY_TO, addresses);
                break;
            case 2:
                msg.setProperty(KnownPropertyList.DISPLAY_CC, addresses);
                break;
            case 3:
                msg.setProperty(KnownPropertyList.DISPLAY_BCC, addresses);
                break;
        }

    }

    /** 
     * Add attachments based on a file list 
     * 
     * @param fileList A formatted string with filenames 
     * @param msg The message in which to store the attachments
     */
    private void addAttachments(String fileList, MapiMessage msg)
    {
        // An empty or null list returns at once, before any parsing.
        if (StringHelper.isNullOrEmpty(fileList))
            return;

        // The counter is raised before each attachment is created, so the first attachment gets ID
        // 1, then 2, and so on.
        int attachmentID = 0;

        // The raw list is put into a format template so that PropertyReader can read it as a
        // single document.
        String addressData = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {fileList});
        PropertyReader r = PropertyReader.create(new TextSource(addressData));

        while (r.read())
        {
            // Only nodes of type 1 that carry attributes become attachments; all other nodes are
            // passed over.
            if (r.getNodeType() == 1 && r.getAttributeCount() > 0)
            {

                attachmentID++;

                String name = null;
                // If the name attribute is missing, the attachment is created with a null name.
                if (r.moveToAttribute(StringDecoder.decode(new byte[] {})))
                    name = r.getValue();

                // The attachment is created with empty content; only metadata from the list is
                // stored on it.
                MapiAttachment attachment = new MapiAttachment(name, new byte[0], attachmentID, 1, false, 0);
                attachment.setParentItem(msg);

                if (r.moveToAttribute(StringDecoder.decode(new byte[] {})))
                    attachment.setProperty(KnownPropertyList.ATTACH_EXTENSION, r.getValue());
                // A comma is turned into a dot and the value is parsed with the invariant culture,
                // so "12,5" and "12.5" both become 12.5, stored as a Float.
                if (r.moveToAttribute(StringDecoder.decode(new byte[] {})))
                    attachment.setProperty(KnownPropertyList.ATTACH_SIZE, Float.valueOf(NumberParser.parse(StringHelper.replace(r.getValue(), ',', '.'), CultureHelper.getInvariantCulture())));
                if (r.moveToAttribute(StringDecoder.decode(new byte[] {})))
                    attachment.setProperty(KnownPropertyList.ATTACH_CONTENT_ID, r.getValue());
                if (r.moveToAttribute(StringDecoder.decode(new byte[] {})))
                    attachment.setProperty(KnownPropertyList.ATTACH_MIME_TAG, r.getValue());
                if (r.moveToAttribute(StringDecoder.decode(new byte[] {})))
                    attachment.setProperty(KnownPropertyList.FLAT_URL_NAME, r.getValue());

                // Each attribute below that is missing leaves its property unset; the attachment
                // is still added.
                msg.getAttachments().addMapiAttachment(attachment);

            }
        }
    }

    /** 
     * Parses a formatted address list into a array of addresses 
     * 
     * @param addressList A formatted address list 
     */
    private List<MapiElectronicAddress> parseAddresses(String addressList)
    {
        // The list is returned empty if no node qualifies, which buildMessage and addRecipients
        // handle without error.
        List<MapiElectronicAddress> addresses = new List<MapiElectronicAddress>();
        String addressData = StringHelper.format(StringDecoder.decode(new byte[] {}), new Object[] {addressList});
        PropertyReader r = PropertyReader.create(new TextSource(addressData));

        while (r.read())
        {
            if (r.getNodeType() == 1 && r.getAttributeCount() > 0)
            {
                String addressType = null;
                String emailAddress = null;
                String displayName = null;

                // addressType stays null if the type attribute is missing. If the attribute is
                // present, its value is looked up in the same attributeTable. Index 28 maps to a
                // fixed decoded type, and any other value gives an empty string.
                if (r.moveToAttribute(StringDecoder.decode(new byte[] {})))
                {
                    switch (attributeTable.getIndex(r.getValue()))
                    {
                        case 28:
                            addressType = StringDecoder.decode(new byte[] {});
                            break;
                        default:
                            addressType = "";
                            break;
                    }
                }

                if (r.moveToAttribute(StringDecoder.decode(new byte[] {})))
                    emailAddress = r.getValue();
                if (r.moveToAttribute(StringDecoder.decode(new byte[] {})))
                    displayName = r.getValue();

                // If there is no display name, the email address is used. For example, an email
                // attribute of x with no display attribute gives a display name of x.
                displayName = displayName != null ? displayName : emailAddress;
                addresses.addItem(new MapiElectronicAddress(emailAddress, addressType, displayName));

            }
        }

        return addresses;
    }

    /**
     * buildMessage and parseAddresses both switch on the indexes this table returns, so the order
     * of these entries and the case numbers must be changed together.
     */
    private static final NameTable attributeTable = new NameTable(StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), StringDecoder.decode(new byte[] {}), "0");

}
