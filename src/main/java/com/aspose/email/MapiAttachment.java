package com.aspose.email;

import com.aspose.email.internal.io.FileUtils;
import com.aspose.email.internal.numerics.ObjectExt;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.streams.ActionHelper;
import com.aspose.email.internal.streams.StreamAction;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.InvalidOperationException;
import com.aspose.email.system.io.FileStream;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.OutputStream;

/**
* Represents an Mapi Attachment.
 
*/
public class MapiAttachment extends MapiPropertyContainer {
    private String longFileName;
    private String resolvedFileName;
    
    private MapiMessageItemBase parentItem;
    
    protected MapiNamedPropertyMappingStorage namedPropertyMappingStorage;



    MapiAttachment() {
    }
    
    /**
    * Creates an instance of MapiAttachment
    * 
    * @param filename of attachment name.
    * @param data of attachment bytes.
    */
    MapiAttachment(String itemId, String filename, byte[] data, int sequence) {
        this(itemId, filename, data, null, sequence);
    }
    
    /**
    * Creates an instance of MapiAttachment
    * 
    * @param filename of attachment name.
    * @param data of attachment bytes.
    */
    MapiAttachment(String itemId, String filename, byte[] data, String contentType, int sequence) {
        this(filename, data, sequence, 1, false, 0);
        setItemId(itemId);
        if (!StringHelper.isNullOrEmpty(contentType))
        {
            MapiProperty contentTypeProperty = MapiProperty.createMapiPropertyFromBytes(923664414L + 1, EncodingProvider.getDefault().getBytes(contentType));
            setProperty(contentTypeProperty);
        }
        setLongProperty(236978179L, getProperties().containsKey(236978179L) ? getPropertiesSize() : getPropertiesSize() + 4);
    }

    /**
    * Creates an instance of MapiAttachment
    * 
    * @param filename of attachment name.
    * @param data of attachment bytes.
    */
    MapiAttachment(String filename, byte[] data, int sequence, int format, boolean preserveDates, int cachedCodePage) {
        this();
        this.cachedCodePage = cachedCodePage;
        initBinaryAttachment(filename, data, sequence, format, preserveDates);
    }

    /**
    * Creates an instance of MapiAttachment
    * 
    * @param filename of attachment name.
    * @param data of attachment bytes.
    */
    MapiAttachment(String filename, String contentId, byte[] data, int sequence, int format, boolean preserveDates) {
        this();
        initContentIdAttachment(filename, contentId, data, sequence, format, preserveDates);
    }

    MapiAttachment(String filename, MapiMessage mapiMessage, int sequence, int format, boolean preserveDates) {
        this();
        ArgumentValidator.requireNonNull(mapiMessage, MessageDecoder.decode(new byte[] {}));
        longFileName = filename;
        cachedCodePage = mapiMessage.cachedCodePage;
        initMessageAttachment(filename, mapiMessage, sequence, format, preserveDates);
    }

    /**
    * Gets itemId
    * 
    * @return itemId
    */
    public String getItemId() {
        MapiProperty itemId = getProperty(KnownPropertyList.OBJECT_URI);
        return itemId != null ? itemId.getString() : null;
    }

    /**
    * Sets itemId.
    * 
    * @param value The itemId to set.
    */
    final void setItemId(String value) {
        setProperty(KnownPropertyList.OBJECT_URI, value);
    }

    /**
    * Gets the extension of the file indicated by <see cref="MapiAttachment.getFileName()"/>.
    * 
    * @return The extension of the file name indicated by <see cref="MapiAttachment.getFileName()"/>.
    */
    public final String getExtension() {
        return tryGetPropertyString(922943518L);
    }

    /**
    * Gets MessagePropertyStream.
    * 
    * @return MessagePropertyStream.
    */
    public final MapiPropertyStream getPropertyStream() {
        return new MapiAttachmentPropertyStream(getProperties());
    }

    /**
    * Gets collection of sub storages.
    * 
    * @return Collection of sub storages.
    */
    public final MapiPropertyCollection getSubStorages() {
        return getPersistableProperties();
    }

    /**
    * Gets the 8.3 filename of the attachment. For example, it would be Music1.mp3.
    * 
    * @return 8.3 attachment file name
    */
    public final String getFileName() {
        int codePage = getParentCodePage();

        if (codePage > 0)
        {
            return tryGetPropertyString(923009054L, codePage);
        }
        return tryGetPropertyString(923009054L);
    }

    /**
    * Gets the long name of the file.
    * 
    * @return long name of the file.
    */
    public final String getLongFileName() {
        int codePage = getParentCodePage();

        if (codePage > 0)
        {
            return tryGetPropertyString(923205662L, codePage);
        }
        return longFileName;
    }

    /**
    * Gets the display name of the attachment.
    * 
    * @return An attachment's display name.
    */
    public final String getDisplayName() {
        int codePage = getParentCodePage();

        if (codePage > 0)
        {
            return tryGetPropertyString(805371934L, codePage);
        }
        return tryGetPropertyString(805371934L);
    }

    /**
    * Gets Multipurpose Internet Mail Extensions (MIME) tag that corresponds with this attachment.
    * 
    * @return Multipurpose Internet Mail Extensions (MIME) tag
    */
    public final String getMimeTag() {
        return tryGetPropertyString(923664414L);
    }

    /**
    * Gets binary data.
    */
    public final byte[] getBinaryData() {
        return getPropertyBytes(922812674L);
    }

    /**
    * Sets the binary data.
    * 
    * @param value The value to set.
    */
    public final void setBinaryData(byte[] value) {
        if (value == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        }

        setDataProperty(922812674L, value);
    }

    /**
    * Gets attachment content as Dictionary.
    */
    public final Object getContent() {
        PropertyDictionary propDictionary = new PropertyDictionary();

        for (MapiProperty prop : (IGenericCollection<MapiProperty>) getProperties().getValues()) {
            if (!prop.isVariableSize())
                continue;

            String key = StringHelper.format(MessageDecoder.decode(new byte[] {}), prop.getTag());

            switch ((int) (prop.getTag() & 0xffff)) {
            case 0x1102:
                MemoryStream multiStream = new MemoryStream();

                try {
                    int i = 0;
                    for (Object mvsrc : prop.getMVEntries()) {

                        byte[] mv = ObjectExt.fromObject(mvsrc, byte[].class);
                        if (mv != null) {
                            byte[] offsetData = new byte[8];

                            byte[] lengthData = BitConverter.getBytesInt32(mv.length);
                            ArrayCopier.copy(Array.boxing(lengthData), 0, Array.boxing(offsetData), 0, 4);

                            multiStream.write(offsetData, 0, offsetData.length);

                            String subKey = StringHelper.format(MessageDecoder.decode(new byte[] {}), key, i++);
                            MemoryStream subStream = new MemoryStream(mv);
                            propDictionary.addStream(subKey, subStream);
                        }
                    }

                    propDictionary.addStream(key, new MemoryStream(multiStream.toArray()));
                } finally {
                    if (multiStream != null)
                        multiStream.dispose();
                }
                break;
            default:
                MemoryStream stream = new MemoryStream(prop.getData());
                propDictionary.addStream(key, stream);
                break;
            }
        }

        MapiPropertyStream propStream = new MapiAttachmentPropertyStream(getProperties());
        propDictionary.addItem(propStream.getName(), propStream.getContent());
        return propDictionary;
    }

    /**
    * Resolves the filename of the attachment.
    * 
    * @return file name as string.
    */
    final String resolveFileName() {
        if (StringHelper.isNullOrEmpty(resolvedFileName)) {
            resolvedFileName = tryGetPropertyString(923926558L);

            if (StringHelper.isNullOrEmpty(resolvedFileName) && !StringHelper.isNullOrEmpty(getLongFileName()))
                resolvedFileName = StringHelper.replace(getLongFileName(), " ", "_");

            if (StringHelper.isNullOrEmpty(resolvedFileName))
                resolvedFileName = StringHelper.concat(new String[] {MessageDecoder.decode(new byte[] {}), Guid.newGuid().format("")});
        }

        return resolvedFileName;
    }

    /**
    * Gets the object data of this attachment.
    * 
    * @return The object data of this attachment.
    */
    public final MapiObjectProperty getObjectData() {
        MapiObjectProperty objProperty = ObjectExt
                .fromObject(properties.get_Item(922812429L), MapiObjectProperty.class);

        if (objProperty == null)
            return null;

        return objProperty;
    }

    /**
    * Sets the named property mapping storage.
    * 
    * @param value namedPropertyMappingStorage
    */
    final void setNamedPropertyMappingStorage(MapiNamedPropertyMappingStorage value) {
        namedPropertyMappingStorage = value;
    }

    /**
    * Gets the named properties.
    * 
    * @return The named properties.
    */
    public final MapiPropertyCollection getNamedProperties() {
        if (namedPropertyMappingStorage != null)
            return properties.mapNamedProperties(namedPropertyMappingStorage);
        else if (parentItem != null)
            return properties.mapNamedProperties(parentItem.getNamedPropertyMapping());

        return new MapiPropertyCollection();
    }

    /**
    * Gets value indicating whether the attachment is hidden.
    * 
    * @return true if hidden; otherwise, false.
    */
    final boolean isHidden() {
        MapiProperty hiddenProperty = properties.get_Item(2147352587L);

        if (hiddenProperty == null)
            return false;

        return hiddenProperty.getBoolean();
    }

    /**
    * Saves the attachment to the file system.
    * 
    * @param fileName File System Name (Absolute or Relative path).
    */
    public final void save(String fileName) {
        if (fileName == null)
        {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        FileStream fs = FileUtils.openFileStream(fileName);

        try {
            writeContent(fs);
            if (LicenseChecker.isLicensed())
                Metered.reportStreamLength(fs);          
        } finally {
            if (fs != null)
                fs.dispose();
        }
    }

    public final void save(final OutputStream output) { ActionHelper.execute(new StreamAction(output) { 
            @Override
            public void invoke(Stream s) {
                MapiAttachment.this.writeTo(s);
            }
        });
    }

    void writeTo(Stream stream) {
        if (LicenseChecker.isLicensed())
            Metered.reportOperation();
        writeContent(stream);
    }

    /**
    * Writes the content of the attachment to the supplied stream.
    * 
    * @param stream target stream.
    */
    final void writeContent(Stream stream) {
        int fileNameKey = 3;
        int longFileNameKey = 5;
        if (stream == null)
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));

        byte[] data = null;
        if (getBinaryData() != null) {
            if (TextCodec.isValidRecord(getBinaryData()))
                stream.write(getBinaryData(), 128, getBinaryData().length - 128);
            else
                stream.write(getBinaryData(), 0, getBinaryData().length);
        } else if (getObjectData() != null && getObjectData().getData() != null) {
            if (getObjectData().getProperties().containsKey(3L)
                    && MessageDecoder.decode(new byte[] {}).equals(
                            getObjectData().getProperties().get_Item(3L).getName())) {
                data = getObjectData().getProperties().get_Item(3L).getData();
                stream.write(data, 0, data.length);
            } else if (getObjectData().getProperties().containsKey(5L)
                    && MessageDecoder.decode(new byte[] {}).equals(
                            getObjectData().getProperties().get_Item(5L).getName())) {
                data = getObjectData().getProperties().get_Item(5L).getData();
                stream.write(data, 0, data.length);
            } else if (getObjectData().isOutlookMessage()) {
                writeOutlookMessage(parentItem, stream);
            } else {
                data = getObjectData().getData();
                stream.write(data, 0, data.length);
            }
        } else {
            throw new InvalidOperationException(MessageDecoder.decode(new byte[] {}));
        }
    }

    @Override
    public void setProperty(MapiProperty property) {
        super.setProperty(property);

        if (property.getTag() == 923205662L || property.getTag() == 923205663L)
            longFileName = tryGetPropertyString(923205662L);
    }

    /**
    * Removes the property from the current attachment.
    * 
    * @param propertyTag int.
    */
    public final void removeProperty(long propertyTag) {
        getProperties().remove(propertyTag);
    }

    @Override
    public MapiPropertyParser createMapiNode(String name) {
        return AttachmentNodeFactory.getInstance3().createNode(name);
    }

    /**
    * Sets the parent item of the attachment.
    * 
    * @param value The parent item of the attachment.
    */
    final void setParentItem(MapiMessageItemBase value) {
        parentItem = value;
    }

    private void writeOutlookMessage(MapiMessageItemBase item, Stream stream) {
        MapiMessage embeddedMessage = MapiMessage.readEmbeddedMessage(getObjectData());

        if (namedPropertyMappingStorage != null)
            embeddedMessage.setNamedPropertyMapping(namedPropertyMappingStorage);
        else
            embeddedMessage.setNamedPropertyMapping(item.getNamedPropertyMapping());

        embeddedMessage.saveMsgStream(stream);
    }

    /**
    * Initializes attachment from binary data.
    * 
    * @param filename of attachment's file name.
    * @param data of Binary attachment data.
    */
    private void initBinaryAttachment(String filename, byte[] data, int sequence, int format, boolean preserveDates) {
        initBaseProperties(filename, sequence, format, preserveDates);

        setFileNames(filename, sequence, format);

        setLongProperty(268304387L, 7L);
        setLongProperty(923074563L, 1L);
        setDataProperty(922812674L, data);
        setLongProperty(236978179L, getProperties().containsKey(236978179L) ? getPropertiesSize() : getPropertiesSize() + 4);
    }

    /**
    * Initializes attachment from binary data.
    * 
    * @param filename of attachment's file name.
    * @param data of Binary attachment data.
    */
    private void initContentIdAttachment(String filename, String contentId, byte[] data, int sequence, int format, boolean preserveDates) {
        initAttachmentProperties(filename, contentId, sequence, format, preserveDates);

        setLongProperty(268304387L, 7L);
        setLongProperty(923074563L, 1L);
        setDataProperty(922812674L, data);
        setLongProperty(236978179L, getProperties().containsKey(236978179L) ? getPropertiesSize() : getPropertiesSize() + 4);
    }

    final int getPropertiesSize() {
        return getProperties().getTotalSize();
    }

    /**
    * Initializes attachment from nested MapiMessage .
    * 
    * @param filename of attachment's file name.
    * @param mapiMessage of nested MapiMessage.
    */
    private void initMessageAttachment(String filename, MapiMessage mapiMessage, int sequence, int format, boolean preserveDates) {
        initBaseProperties(filename, sequence, format, preserveDates);

        setLongProperty(268304387L, 7L);
        setLongProperty(923074563L, 5L);

        if (filename != null) {
            filename = StringHelper.endsWith(filename, MessageDecoder.decode(new byte[] {})) ? StringHelper.substring(filename, 0, filename.length() - 4) : filename;

            setStringProperty(805371934L, filename, format);
            setStringProperty(923009054L, filename, format);
        }

        // Set attached (embedded) message as Object Data
        MemoryStream mstream = new MemoryStream();
        mapiMessage.saveMsgStream(mstream);
        setProperty(MapiProperty.createMapiPropertyFromLong(236978179L, mstream.getLength()));

        MapiObjectProperty objectProp = new MapiObjectProperty(922812429L);
        objectProp.setData(mstream.toArray());

        for (MapiProperty property : (IGenericCollection<MapiProperty>) mapiMessage.getProperties().getValues()) {
            if (!property.isNamed() || mapiMessage.getNamedProperties().containsKey(property.getTag()))
                objectProp.getProperties().add(property.getTag(), property);
        }

        objectProp.setOleDocumentFormat(OleDocumentFormat.getMicrosoftOutlookMessage());

        setProperty(objectProp);
    }

    /**
    * Initializes base attachment properties.
    * 
    * @param filename of attached file's name.
    * @param contentId content id of the attachment.
    */
    private void initAttachmentProperties(String filename, String contentId, int sequence, int format, boolean preserveDates) {
        long attachFlagsTag = 924057603L;
        long linkIdTag = 2147090435L;
        long exceptionStartTimeTag = 2147156032L;
        long exceptionEndTimeTag = 2147221568L;
        long attachmentFlagsTag = 2147287043L;
        long laterAttachFlagsTag = 924057603L;
        // initialize property set
        setLongProperty(237043715L, sequence);
        setLongProperty(267649027L, 2L);
        setLongProperty(267845635L, 0L);
        setLongProperty(923467779L, 4294967295L);
        setProperty(MapiProperty.createMapiPropertyFromLong(924057603L, 0L, 6L));
        setProperty(MapiProperty.createMapiPropertyFromLong(2147090435L, 0L, 0L));
        setProperty(MapiProperty.createMapiPropertyFromLong(2147287043L, 0L, 0L));
        setDataProperty(267976962L, HtmlNames.toLittleEndian32(sequence));
        setStringProperty(805371934L, filename, format);
        setDataProperty(922878210L, new byte[0]);

        // stamp the current time unless the original dates are preserved
        if (!preserveDates) {
            setDateTimeProperty(805765184L, DateTime.getNow().Clone());
            setDateTimeProperty(805830720L, DateTime.getNow().Clone());
            setDateTimeProperty(2147156032L, DateTime.getNow().Clone());
            setDateTimeProperty(2147221568L, DateTime.getNow().Clone());
        }

        setLongProperty(873267203L, format == 1 ? 265849 : 134777);

        setStringProperty(923926558L, contentId, format);

        setProperty(MapiProperty.createMapiPropertyFromLong(924057603L, 4L, 0L));

        if (!StringHelper.isNullOrEmpty(filename))
            setStringProperty(923205662L, filename, format);
    }

    /**
    * Initializes base attachment properties.
    * 
    * @param filename of attached file's name.
    */
    private void initBaseProperties(String filename, int sequence, int format, boolean preserveDates) {
        long attachFlagsTag = 924057603L;
        long linkIdTag = 2147090435L;
        long exceptionStartTimeTag = 2147156032L;
        long exceptionEndTimeTag = 2147221568L;
        long attachmentFlagsTag = 2147287043L;
        // initialize property set
        setLongProperty(237043715L, sequence);
        setLongProperty(267649027L, 2L);
        setLongProperty(267845635L, 0L);
        setLongProperty(923467779L, 4294967295L);
        setProperty(MapiProperty.createMapiPropertyFromLong(924057603L, 0L, 6L));
        setProperty(MapiProperty.createMapiPropertyFromLong(2147090435L, 0L, 0L));
        setProperty(MapiProperty.createMapiPropertyFromLong(2147287043L, 0L, 0L));
        setDataProperty(267976962L, HtmlNames.toLittleEndian32(sequence));

        // stamp the current time unless the original dates are preserved
        if (!preserveDates) {
            setDateTimeProperty(805765184L, DateTime.getNow().Clone());
            setDateTimeProperty(805830720L, DateTime.getNow().Clone());
            setDateTimeProperty(2147156032L, DateTime.getNow().Clone());
            setDateTimeProperty(2147221568L, DateTime.getNow().Clone());
        }

        setLongProperty(873267203L, format == 1 ? 265849 : 134777);
    }

    /**
    * Sets all neccessary file names for the attachment.
    * 
    * @param filename of the attachment.
    * @param sequence of the attachment in attachment set of the message.
    */
    private void setFileNames(String filename, int sequence, int format) {
        if (filename != null && !MessageDecoder.decode(new byte[] {}).equals(filename))
            setStringProperty(805371934L, filename, format);

        if (filename == null)
            filename = StringHelper.format(MessageDecoder.decode(new byte[] {}), sequence + 1);

        if (MessageDecoder.decode(new byte[] {}).equals(filename)) {
            setStringProperty(923009054L, MessageDecoder.decode(new byte[] {}), format);
            setStringProperty(923205662L, MessageDecoder.decode(new byte[] {}), format);
        } else {
            String[] parts = StringHelper.split(filename, new char[] {});
            String ext = parts[parts.length - 1];

            // short name is limited to 12 characters, keeping the extension where it fits
            String shortName = filename.length() > 12
                    ? ((ext.length() > 0 && ext.length() < 12) ? StringHelper.concat(
                            new String[] {StringHelper.substring(filename, 0, 12 - ext.length() - 1), ".", ext})
                            : StringHelper.substring(filename, 0, 12))
                    : filename;

            longFileName = filename;

            setStringProperty(923009054L, shortName, format);
            setStringProperty(923205662L, longFileName, format);

            if (parts.length > 1 && ext.length() > 0)
                setStringProperty(922943518L, StringHelper.concat(new String[] {".", ext}), format);
        }
    }

    /**
    * Copies the current attachment.
    * 
    * @return MapiAttachment.
    */
    final MapiAttachment copy() {
        MapiAttachment copy = new MapiAttachment();
        copy.parentItem = this.parentItem;
        copy.longFileName = this.longFileName;

        getProperties().copyPropertiesTo(copy.getProperties());

        return copy;
    }

    /**
    * Gets the original file name of the attachment: the long file name, else the short one.
    */
    final String getOriginalFileName() {
        String name = getLongFileName();
        return StringHelper.isNullOrEmpty(name) ? getFileName() : name;
    }

    /**
    * Gets the content id of the attachment (PR_ATTACH_CONTENT_ID).
    */
    final String getAttachContentId() {
        return tryGetPropertyString(0x3712001EL);
    }

    final MemoryStream toMemoryStream() {
        MemoryStream stream = new MemoryStream();
        writeContent(stream);
        return stream;
    }

    final MapiMessage toMapiMessage() {
        MemoryStream stream = new MemoryStream();
        try {
            writeContent(stream);

            return MapiMessage.fromStreamMetered(stream);
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }

    /**
    * Retrieves the <see cref="com.aspose.email.MapiProperty"/> for the supplied property descriptor or null if it is not present.
    * 
    * @param pd The property descriptor to use.
    * @return <see cref="com.aspose.email.MapiProperty"/> or null.
    */
    @Override
    public MapiProperty getProperty(PropertyDescriptor pd) {
        MapiProperty mp = getProperties().getProperty(pd);
        if (mp != null)
            return mp;

        if (parentItem == null)
            return null;

        return parentItem.getProperty(pd);
    }

    /**
    * Sets a <see cref="com.aspose.email.MapiProperty"/> to the current MapiAttachment.
    * 
    * @param pd The property descriptor.
    * @param value The value to set.
    */
    @Override
    public void setProperty(PropertyDescriptor pd, Object value) {
        byte[] serializedValue = PropertyDescriptor.serializeValue(pd, value);

        PidLidPropertyDescriptor pidLidPd = ObjectExt.fromObject(pd, PidLidPropertyDescriptor.class);
        if (pidLidPd != null) {
            parentItem.setNamedBinaryPropertyById(pidLidPd.getDataType(), serializedValue, pidLidPd.getLongId(), pidLidPd.getPropertySetInternal().copy());
        } else if (ObjectExt.isInstance(pd, PidNamePropertyDescriptor.class)) {
            PidNamePropertyDescriptor atpd = (PidNamePropertyDescriptor)pd;
            parentItem.setNamedBinaryPropertyByName(atpd.getDataType(), serializedValue, atpd.getName(), atpd.getPropertySetHandle().copy());
        } else {
            if (ObjectExt.isInstance(pd, PidTagPropertyDescriptor.class)) {
                PidTagPropertyDescriptor tpd = (PidTagPropertyDescriptor)pd;

                if (getProperties().containsKey(tpd.getTag()))
                    getProperties().remove(tpd.getTag());

                setProperty(MapiProperty.createMapiPropertyFromBytes(tpd.getTag(), serializedValue));
            }
        }
    }

    private int getParentCodePage() {
        if (parentItem == null)
            return 0;

        if (!HtmlNames.hasSameCodePage(parentItem) && parentItem.getBodyType() == 0)
            return HtmlNames.getCodePage(parentItem);
        else
            return 0;
    }
}
