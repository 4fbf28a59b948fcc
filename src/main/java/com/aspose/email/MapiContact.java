package com.aspose.email;

import com.aspose.email.internal.regex.PathSplitter;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.streams.OutputStreamAction;
import com.aspose.email.internal.streams.OutputStreamRunner;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.exceptions.NotSupportedException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

/// <summary>
/// Represents an Outlook contact item
/// </summary>
public final class MapiContact extends MapiMessageItemBase {
    static final String messageClass = StringDecoder.decode(new byte[]{});

    private String itemId;
    private String fileAs;
    private String contactGuid;
    private MapiContactNamePropertySet nameInfo;
    private MapiContactTelephonePropertySet telephones;
    private MapiContactProfessionalPropertySet professionalInfo;
    private MapiContactElectronicAddressPropertySet electronicAddresses;
    private MapiContactPhysicalAddressPropertySet physicalAddresses;
    private MapiContactEventPropertySet events;
    private MapiContactPersonalInfoPropertySet personalInfo;
    private MapiContactPhoto photo;
    private MapiContactOtherPropertySet otherFields;

    /// <summary>
    /// Initializes a new instance of the <see cref="MapiContact"/> class.
    /// </summary>
    public MapiContact() {
        this.setOtherFields(new MapiContactOtherPropertySet());
        this.setNameInfo(new MapiContactNamePropertySet());
        this.setPhysicalAddresses(new MapiContactPhysicalAddressPropertySet());
        this.setPersonalInfo(new MapiContactPersonalInfoPropertySet());
        this.setProfessionalInfo(new MapiContactProfessionalPropertySet());
        this.setEvents(new MapiContactEventPropertySet());
        this.setTelephones(new MapiContactTelephonePropertySet());
        this.setElectronicAddresses(new MapiContactElectronicAddressPropertySet());

        this.setProperty(MapiProperty.createMapiPropertyFromLong(873267203L, 265849L));
        this.setsIMapiMessageItemMembers(messageClass, StringHelper.EMPTY, StringHelper.EMPTY);
        this.setMessageFlags(8L);
        if (LicenseChecker.isLicensed())
            Metered.reportOperation();
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MapiContact"/> class with the specified parameters.
    /// Properties Subject and DisplayName are set to <paramref name="displayName"/>.
    /// </summary>
    /// <param name="displayName">The display name of the contact.</param>
    /// <param name="electonicAddress">The email address.</param>
    public MapiContact(String displayName, String electonicAddress) {
        this();

        this.setSubject(displayName);
        this.nameInfo.setDisplayName(displayName);
        if (electonicAddress != null) {
            this.electronicAddresses.setEmail1(MapiContactElectronicAddress.to_MapiContactElectronicAddress(electonicAddress));
            this.electronicAddresses.getEmail1().setDisplayName(StringHelper.format(StringDecoder.decode(new byte[]{}),
                    new Object[]{displayName, electonicAddress}));
        }
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MapiContact"/> class with the specified parameters.
    /// </summary>
    /// <param name="displayName">The display name of the contact.</param>
    /// <param name="electonicAddress">The email address.</param>
    /// <param name="companyName">Business company name.</param>
    public MapiContact(String displayName, String electonicAddress, String companyName) {
        this(displayName, electonicAddress);
        this.professionalInfo.setCompanyName(companyName);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="MapiContact"/> class with the specified parameters.
    /// </summary>
    /// <param name="displayName">The display name of the contact.</param>
    /// <param name="electonicAddress">The email address.</param>
    /// <param name="companyName">Business company name.</param>
    /// <param name="primaryTelephoneNumber">Primary telephone number.</param>
    public MapiContact(String displayName, String electonicAddress, String companyName, String primaryTelephoneNumber) {
        this(displayName, electonicAddress, companyName);
        this.telephones.setPrimaryTelephoneNumber(primaryTelephoneNumber);
    }

    MapiContact(MapiMessage msg) {
        super(msg.getProperties());
        if (!StringHelper.equalsIgnoreCase(msg.getMessageClass(), StringDecoder.decode(new byte[]{})))
            throw new InvalidOperationException(StringDecoder.decode(new byte[]{}));

        this.setNamedPropertyMapping(msg.getNamedPropertyMapping());
        this.otherFields = new MapiContactOtherPropertySet(msg);
        this.nameInfo = new MapiContactNamePropertySet(msg);
        this.personalInfo = new MapiContactPersonalInfoPropertySet(msg);
        this.professionalInfo = new MapiContactProfessionalPropertySet(msg);
        this.telephones = new MapiContactTelephonePropertySet(msg);
        this.electronicAddresses = new MapiContactElectronicAddressPropertySet(msg);
        this.physicalAddresses = new MapiContactPhysicalAddressPropertySet(msg);
        this.events = new MapiContactEventPropertySet(msg);
        this.photo = MapiContactPhoto.fromMapiMessage(msg);

        if (msg.getProperties().containsKey(1728512030L))
            this.setFileAs(msg.getProperties().get_Item(1728512030L).getString());

        for (MapiAttachment attachment : msg.getAttachments())
            this.attachments.addMapiAttachment(attachment.copy());
    }

    MapiContact(VCardPropertyList properties) {
        this();
        if (properties == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        this.nameInfo = new MapiContactNamePropertySet(properties);
        this.personalInfo = new MapiContactPersonalInfoPropertySet(properties);
        this.professionalInfo = new MapiContactProfessionalPropertySet(properties);
        this.telephones = new MapiContactTelephonePropertySet(properties);
        this.electronicAddresses = new MapiContactElectronicAddressPropertySet(properties);
        this.physicalAddresses = new MapiContactPhysicalAddressPropertySet(properties);
        this.events = new MapiContactEventPropertySet(properties);
        this.otherFields = new MapiContactOtherPropertySet(properties);

        if (properties.hasName(StringDecoder.decode(new byte[]{}))) {
            VCardPhoto vCardPhoto = new VCardPhoto(properties.getByName(StringDecoder.decode(new byte[]{})));
            this.photo = MapiContactPhoto.fromVCardPhoto(vCardPhoto);
        }

        if (properties.hasName(StringDecoder.decode(new byte[]{}))
                && properties.getByName(StringDecoder.decode(new byte[]{})).getValueLocation() == 0) {
            // The property text is parsed again as a nested vCard
            String sourceCode = StringHelper.replace(StringHelper.replace(
                    properties.getByName(StringDecoder.decode(new byte[]{})).getValue(), "\n",
                    StringDecoder.decode(new byte[]{}))
                    , StringDecoder.decode(new byte[]{}), ";");
            VCardPropertyList vCardPropertyList;
            MemoryStream memoryStream = new MemoryStream(EncodingProvider.getDefault().getBytes(sourceCode));
            try {
                vCardPropertyList = VCardIO.load(memoryStream, EncodingProvider.getDefault());
            } finally {
                if (memoryStream != null)
                    memoryStream.dispose();
            }
            if (vCardPropertyList.hasName(""))
                this.professionalInfo.setAssistant(vCardPropertyList.getByName("").getValue());
            if (vCardPropertyList.hasName(StringDecoder.decode(new byte[]{})))
                this.telephones.setAssistantTelephoneNumber(vCardPropertyList.getByName(StringDecoder.decode(new byte[]{})).getValue());
        }

        this.setsIMapiMessageItemMembers(messageClass, this
                .personalInfo.getNotes(), this.getNameInfo().getDisplayName());
    }

    ///<summary>
    /// Gets the item ID.
    ///</summary>
    @Override
    public final String getItemId() {
        return itemId;
    }

    @Override
    final void setItemId(String value) {
        itemId = value;
    }

    // the change key (PidTagChangeKey) in Base64, or null when the contact has none
    final String getChangeKey() {
        MapiProperty property = this.getProperties().containsKey(0x65E20102L) ? this.getProperties().get_Item(0x65E20102L) : null;
        return property != null && property.getData() != null ? java.util.Base64.getEncoder().encodeToString(property.getData()) : null;
    }

    // the entry identifier (PidTagEntryId) as hexadecimal text, or null when the contact has none
    final String getEntryId() {
        MapiProperty property = this.getProperties().containsKey(0x0FFF0102L) ? this.getProperties().get_Item(0x0FFF0102L) : null;
        if (property == null || property.getData() == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : property.getData()) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }

    final String getContactGuid() {
        return contactGuid;
    }

    final void setContactGuid(String value) {
        contactGuid = value;
    }

    final String getFileAs() {
        return fileAs;
    }

    final void setFileAs(String value) {
        fileAs = value;
    }

    /// <summary>
    /// Gets or sets properties for storing the contacts name information
    /// </summary>
    public final MapiContactNamePropertySet getNameInfo() {
        return nameInfo;
    }

    public final void setNameInfo(MapiContactNamePropertySet value) {
        if (value == null)
            value = new MapiContactNamePropertySet();

        nameInfo = value;
    }

    /// <summary>
    /// Gets or sets properties for storing the contacts personal information
    /// </summary>
    public final MapiContactPersonalInfoPropertySet getPersonalInfo() {
        return personalInfo;
    }

    public final void setPersonalInfo(MapiContactPersonalInfoPropertySet value) {
        if (value == null)
            value = new MapiContactPersonalInfoPropertySet();

        personalInfo = value;
    }

    /// <summary>
    /// Gets or sets the professional information.
    /// </summary>
    public final MapiContactProfessionalPropertySet getProfessionalInfo() {
        return professionalInfo;
    }

    public final void setProfessionalInfo(MapiContactProfessionalPropertySet value) {
        if (value == null)
            value = new MapiContactProfessionalPropertySet();

        professionalInfo = value;
    }

    /// <summary>
    /// Gets or sets the telephones.
    /// </summary>
    public final MapiContactTelephonePropertySet getTelephones() {
        return telephones;
    }

    public final void setTelephones(MapiContactTelephonePropertySet value) {
        if (value == null)
            value = new MapiContactTelephonePropertySet();

        telephones = value;
    }

    /// <summary>
    /// Gets or sets the properties for storing the contact's electronic addresses
    /// </summary>
    public final MapiContactElectronicAddressPropertySet getElectronicAddresses() {
        return electronicAddresses;
    }

    public final void setElectronicAddresses(MapiContactElectronicAddressPropertySet value) {
        if (value == null)
            value = new MapiContactElectronicAddressPropertySet();

        electronicAddresses = value;
    }

    /// <summary>
    /// Gets or sets the contacts physical addresses
    /// </summary>
    public final MapiContactPhysicalAddressPropertySet getPhysicalAddresses() {
        return physicalAddresses;
    }

    public final void setPhysicalAddresses(MapiContactPhysicalAddressPropertySet value) {
        if (value == null)
            value = new MapiContactPhysicalAddressPropertySet();

        physicalAddresses = value;
    }

    /// <summary>
    /// Gets and sets events like birthday, anniversary, etc ...
    /// </summary>
    public final MapiContactEventPropertySet getEvents() {
        return events;
    }

    public final void setEvents(MapiContactEventPropertySet value) {
        if (value == null)
            value = new MapiContactEventPropertySet();

        events = value;
    }

    /// <summary>
    /// Gets or sets other fields.
    /// </summary>
    public final MapiContactOtherPropertySet getOtherFields() {
        return otherFields;
    }

    public final void setOtherFields(MapiContactOtherPropertySet value) {
        if (value == null)
            value = new MapiContactOtherPropertySet();

        otherFields = value;
    }

    /// <summary>
    /// The photo for the contact.
    /// </summary>
    public final MapiContactPhoto getPhoto() {
        return photo;
    }

    public final void setPhoto(MapiContactPhoto value) {
        photo = value;
    }

    /// <summary>
    /// Loads VCard file in the <see cref="MapiContact"/> object.
    /// </summary>
    /// <param name="filePath">VCard file name.</param>
    public static MapiContact fromVCard(String filePath) {
        if (StringHelper.isNullOrEmpty(filePath))
            throw new ArgumentException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));

        return new MapiContact(VCardIO.load(filePath));
    }

    /// <summary>
    /// Loads VCard file in the <see cref="MapiContact"/> object.
    /// </summary>
    /// <param name="filePath">VCard file name.</param>
    /// <param name="encoding">The file encoding.</param>
    public static MapiContact fromVCard(String filePath, Charset encoding) {
        return loadVCardFile(filePath, EncodingProvider.fromCharset(encoding));
    }

    static MapiContact loadVCardFile(String filePath, EncodingProvider encoding) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }
        return new MapiContact(VCardIO.load(filePath, encoding));
    }

    /// <summary>
    /// Loads VCard file in the <see cref="MapiContact"/> object.
    /// </summary>
    /// <param name="stream">The file stream.</param>
    public static MapiContact fromVCard(InputStream stream) {
        return loadVCardStream(Stream.fromJava(stream));
    }

    static MapiContact loadVCardStream(Stream stream) {
        if (stream == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        if (!stream.canRead())
            throw new NotSupportedException(StringDecoder.decode(new byte[]{}));

        return new MapiContact(VCardIO.load(stream));
    }

    /// <summary>
    /// Loads VCard file in the <see cref="MapiContact"/> object.
    /// </summary>
    /// <param name="stream">The file stream.</param>
    /// <param name="encoding">The file encoding.</param>
    public static MapiContact fromVCard(InputStream stream, Charset encoding) {
        return loadVCardStreamWithEncoding(Stream.fromJava(stream), EncodingProvider.fromCharset(encoding));
    }

    static MapiContact loadVCardStreamWithEncoding(Stream stream, EncodingProvider encoding) {
        if (stream == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        if (!stream.canRead())
            throw new NotSupportedException(StringDecoder.decode(new byte[]{}));

        return new MapiContact(VCardIO.load(stream, encoding));
    }

    /// <summary>
    /// Generates and returns a view of the contact as a <see cref="MapiMessage"/> object.
    /// </summary>
    public final MapiMessage getUnderlyingMessage() {
        MapiMessage message = MapiMessage.fromPropertyCollection(this.getProperties(), true);
        return message;
    }

    /// <summary>
    /// VCard format is used by default.
    /// </summary>
    /// <param name="filePath">The name of file.</param>
    public final void save(String filePath) {
        save(filePath, VCardSaveOptions.getDefault());
    }

    /// <summary>
    /// Saves the contact to specified file path in specified format.
    /// </summary>
    /// <param name="filePath">The file name.</param>
    /// <param name="saveFormat">The save to file format.</param>
    public final void save(String filePath, int saveFormat) {
        switch (saveFormat) {
            case 0:
                save(filePath, VCardSaveOptions.getDefault());
                break;
            case 2:
                toMapiMessage().save(filePath);
                break;
            default:
                throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }
    }

    /// <summary>
    /// Save contact with specified options.
    /// </summary>
    /// <param name="filePath">The name of file.</param>
    /// <param name="saveOptions">Options for saving a contact file with format <see cref="ContactSaveOptions"/>.</param>
    public final void save(String filePath, ContactSaveOptions saveOptions) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}),
                    StringDecoder.decode(new byte[]{}));
        }

        if (saveOptions == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        FileStream stream = new FileStream(filePath, 2, 2);
        try {
            writeWithOptions(stream, saveOptions);
            if (LicenseChecker.isLicensed())
                Metered.reportStreamLength(stream);
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    ///<summary>
    ///Writes this contact in VCard format to stream.
    ///<param name="stream">The stream.</param>
    ///</summary>
    public final void save(OutputStream stream) {
        OutputStreamRunner.run(new OutputStreamAction(stream) {
            @Override
            public final void execute(Stream ms) {
                writeVCard(ms);
            }
        });
    }

    void writeVCard(Stream stream) {
        writeWithOptions(stream, VCardSaveOptions.getDefault());
    }

    ///<summary>Writes this contact to given stream in specified format.</summary>
    ///<param name="stream">The stream.</param>
    ///<param name="saveFormat">The save to file format.</param>
    public final void save(OutputStream stream, int saveFormat) {
        OutputStreamRunner.run(new OutputStreamAction(stream) {
            @Override
            public final void execute(Stream ms) {
                writeFormatted(ms, saveFormat);
            }
        });
    }

    void writeFormatted(Stream stream, int saveFormat) {
        switch (saveFormat) {
            case 0:
                writeWithOptions(stream, VCardSaveOptions.getDefault());
                break;
            case 1:
                writeWithOptions(stream, WebDavContactSaveOptions.getDefault());
                break;
            case 2:
                toMapiMessage().saveMsgStream(stream);
                break;
            default:
                throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }
    }

    ///<summary>
    ///Saves the instance of contact to stream.
    ///<param name="stream">The stream.</param>
    ///<param name="saveOptions">Options for saving a contact file with format <see cref="ContactSaveOptions"/></param>
    ///</summary>
    public final void save(OutputStream stream, ContactSaveOptions saveOptions) {
        OutputStreamRunner.run(new OutputStreamAction(stream) {
            @Override
            public final void execute(Stream ms) {
                writeWithOptions(ms, saveOptions);
            }
        });
    }

    void writeWithOptions(Stream stream, ContactSaveOptions options) {
        if (stream == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        if (options == null)
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));

        if (!stream.canWrite())
            throw new NotSupportedException(StringDecoder.decode(new byte[]{}));

        switch (options.getSaveFormat()) {
            case 0: {
                VCardSaveOptions vCardOptions = com.aspose.email.internal.runtime.ArrayHelper.as(options, VCardSaveOptions.class);
                if (vCardOptions == null)
                    throw new ArgumentException(StringDecoder.decode(new byte[]{}));
                if (!com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.runtime.ArrayHelper.typeOf(VCardVersion.class), vCardOptions.getVersion()))
                    throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
                VCardPropertyList propList = new ContactStore(this).toVCard();
                VCardIO.save(stream, propList, vCardOptions);
            }
            break;
            case 1: {
                MemoryStream memoryStream = com.aspose.email.internal.runtime.ArrayHelper.as(new ContactStore(this).toStream(), MemoryStream.class);
                byte[] data = memoryStream.toArray();
                stream.write(data, 0, data.length);
            }
            break;
            case 2:
                toMapiMessage().saveMsgStream(stream);
                break;
            default:
                throw new NotSupportedException(StringDecoder.decode(new byte[]{}));
        }
    }

    /// <summary>
    /// Sets the body of the message item.
    /// </summary>
    /// <param name="content">The contents string of the message body.</param>
    /// <param name="contentType">Store body in plain text, compressed RTF, or HTML format.</param>
    @Override
    public void setBodyContent(String content, int contentType) {
        ArgumentValidator.validate(content, StringDecoder.decode(new byte[]{}));
        if (contentType == 1 && StringHelper.startsWith(content, StringDecoder.decode(new byte[]{}))) {
            content = new PathSplitter(StringDecoder.decode(new byte[]{}))
                    .transform(content, StringHelper.EMPTY);
        }
        super.setBodyContent(content, contentType);
    }

    @Override
    MapiMessage toMapiMessage() {
        MapiMessage message = super.toMapiMessage();
        if (!StringHelper.isNullOrEmpty(getPersonalInfo().getNotes())) {
            switch (getPersonalInfo().getBodyType()) {
                case 0:
                    message.setBodyContent(getPersonalInfo().getNotes(), 0);
                    break;
                case 1: {
                    String text = getPersonalInfo().getNotes();
                    if (StringHelper.startsWith(text, StringDecoder.decode(new byte[]{}))) {
                        text = new PathSplitter(StringDecoder.decode(new byte[]{}))
                                .transform(getPersonalInfo().getNotes(), StringHelper.EMPTY);
                    }
                    message.setBodyContent(text, 1);
                }
                break;
                case 2:
                    message.setBodyContent(getPersonalInfo().getNotes(), 2);
                    break;
            }
        }

        String subject = this.getSubject();
        if (subject == null)
            subject = nameInfo.getDisplayName();

        if (subject == null)
            subject = StringHelper.EMPTY;
        message.setSubject(subject);
        getOtherFields().writeToMessage(message);
        getNameInfo().writeToMessage(message);
        personalInfo.writeToMessage(message);
        getProfessionalInfo().saveToMessage(message);
        telephones.saveToMessage(message);
        electronicAddresses.saveToMessage(message);
        physicalAddresses.writeToMessage(message);
        events.saveToMessage(message);
        if (photo != null)
            photo.saveToMessage(message);

        for (MapiAttachment attachment : attachments) {
            if (!isPhotoAttachment(attachment))
                message.getAttachments().addMapiAttachment(attachment.copy());
        }

        if (message.getAttachments().size() != 0) {
            message.setLongProperty(236650507L, 1L);
            message.setMessageFlags(message.getFlags() | 0x10L);
        }

        return message;
    }

    private boolean isPhotoAttachment(MapiAttachment attachment) {
        return photo != null && Arrays.equals(this.photo.getData(), attachment.getBinaryData());
    }
}
