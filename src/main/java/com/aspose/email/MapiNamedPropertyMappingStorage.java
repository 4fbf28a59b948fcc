/*
 * Keeps the tables that map named MAPI properties to numeric property ids, stored as binary
 * properties of this container: a stream of 16-byte GUIDs under tag 131330, a stream of 8-byte
 * entries under tag 196866, a stream of length-prefixed strings under tag 262402, and hash bucket
 * properties. setNamedProperty appends one entry to these tables. It adds the namespace GUID
 * through findGuidIndex and addGuidIndex, and a string name through addStringEntry, then copies
 * the entry into its hash bucket. readNamedProperty works the other way: it finds an entry by
 * property id and resolves its GUID and name from the same streams. getNextAvailablePropertyId
 * derives the next id from the entry count, so ids taken from it just before each mapping line up
 * with the entry positions that readNamedProperty reads.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.DebugLog;
import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.numerics.ArrayCopier;
import com.aspose.email.internal.numerics.Converter;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.UInt32Helper;
import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.io.MemoryStream;

import java.util.UUID;

public final class MapiNamedPropertyMappingStorage extends MapiPropertyContainer {
    private final static Guid mapiGuid = new Guid(MessageDecoder.decode(new byte[] {}));
    final static Guid publicStringsGuid = new Guid(MessageDecoder.decode(new byte[] {}));

    public MapiNamedPropertyMappingStorage() {
    }

    /**
     * Builds the GUID stream by placing each listed GUID's 16 bytes one after another, and stores
     * the entry stream as given and the strings, with null replaced by an empty array. It then
     * merges every value of messageProperties, each cast to MapiNamedProperty. When a value's
     * computed tag already exists, its resolved bytes are appended to that property's data;
     * otherwise a new property is added under that tag.
     */
    MapiNamedPropertyMappingStorage(MapiPropertyCollection messageProperties,
            IGenericList<Guid> guids, byte[] entryStream, byte[] strings) {
        byte[] guidBytes = new byte[(guids.size() * 16)];
        for (int i = 0; i < guids.size(); i++) {
            ArrayCopier.copy(Array.boxing(guids.get_Item(i).toByteArray()), 0, Array.boxing(guidBytes), i * 16, 16);
        }
        getProperties().add(131330L, new MapiProperty(131330L, guidBytes));
        getProperties().add(196866L, new MapiProperty(196866L, entryStream));
        getProperties().add(262402L,
                strings == null ? new MapiProperty(262402L, new byte[0]) : new MapiProperty(262402L, strings));
        for (MapiProperty value : (IGenericCollection<MapiProperty>) messageProperties.getValues()) {
            MapiNamedProperty namedProperties = (MapiNamedProperty) value;
            if (getProperties().containsKey(namedProperties.computeTag())) {
                byte[] combinedValue = getProperties().get_Item(namedProperties.computeTag()).getData();
                getProperties().get_Item(namedProperties.computeTag()).setDataCopy(
                        MapiPropertyUtils.concatenatePair(combinedValue, namedProperties.toResolvedBytes()));
            } else {
                getProperties().add(namedProperties.computeTag(),
                        new MapiProperty(namedProperties.computeTag(), namedProperties.toResolvedBytes()));
            }
        }
    }

    public final String getName() {
        return MessageDecoder.decode(new byte[] {});
    }

    public final Object getContent() {
        return buildContent();
    }

    /**
     * Exposes every stored property as a separate stream, named by formatting its tag, with the
     * property's raw data as the content.
     */
    private PropertyDictionary buildContent() {
        PropertyDictionary dictionary = new PropertyDictionary();
        for (MapiProperty property : (IGenericCollection<MapiProperty>) getProperties().getValues()) {
            dictionary.addStream(
                    StringHelper.format(MessageDecoder.decode(new byte[] {}),
                            new Object[] { ArrayHelper.box(property.getTag()) }),
                    new MemoryStream(property.getData()));
        }
        return dictionary;
    }

    final MapiNamedProperty readNamedProperty(MapiProperty propertyValue) {
        ArgumentValidator.requireNonNull(propertyValue, MessageDecoder.decode(new byte[] {}));
        if (!propertyValue.isNamed()) {
            return null;
        }
        try {
            // Entries are 8 bytes each, indexed by the property id minus 0x8000. For example, tag
            // 0x80030003 gives (0x8003 - 0x8000) * 8 = 24.
            int entryIndex = (int) ((propertyValue.getTag() >> 16) - 32768L) * 8;
            byte[] entryStream = getProperties().get_Item(196866L).getData();
            if (entryIndex >= entryStream.length) {
                return null;
            }
            MapiNamedProperty name = new MapiNamedProperty();
            name.readHeader(entryStream, entryIndex);
            Guid namedPropertyGuid = new Guid();
            // Index 1 and index 2 resolve to fixed GUIDs. Index 3 and up address the GUID stream
            // at (index - 3) * 16, so index 5 reads bytes 32 to 47. Index 0 leaves an empty Guid.
            if (name.nameIndex == 1) {
                namedPropertyGuid = new Guid(MessageDecoder.decode(new byte[] {}));
            } else if (name.nameIndex == 2) {
                namedPropertyGuid = new Guid(MessageDecoder.decode(new byte[] {}));
            } else if (name.nameIndex >= 3) {
                byte[] guidBytes = new byte[16];
                Array.copy(Array.boxing(getProperties().get_Item(131330L).getData()), (name.nameIndex - 3) * 16,
                        Array.boxing(guidBytes), 0, guidBytes.length);
                namedPropertyGuid = new Guid(guidBytes);
            }

            String string;
            // For kind 1, lid is an offset into the string stream, where a 4-byte length is
            // followed by that many bytes of Unicode text. For any other kind, lid is the numeric
            // name and is formatted as text.
            if (name.getKind() == 1) {
                byte[] stringStream = getProperties().get_Item(262402L).getData();
                int stringStreamLength = (int) BitConverter.toUInt32(stringStream, (int) name.lid);
                string = EncodingProvider.getUnicode().getString(stringStream, (int) name.lid + 4, stringStreamLength);
            } else {
                string = UInt32Helper.format(name.lid, "");
            }

            name.initialize2(namedPropertyGuid.Clone(), string, propertyValue);
            return name;
        } catch (RuntimeException caught) {
            DebugLog.write(caught.getMessage());
            return null;
        }
    }

    /// <summary>
    /// Get the next available property Id without colliding with the existing.
    /// </summary>
    public final long getNextAvailablePropertyId(int dataType) {
        // Division binds before the OR, so the entry count is length / 8. With a 24-byte entry
        // stream and data type 0x0003, this gives (0x8003 << 16) | 0x0003 = 0x80030003. With no
        // properties at all, the count is 0.
        return (((0x8000L | ((getProperties().size() != 0) ?
                (getProperties().get_Item(196866L).getData()).length :
                0) / 8) << 16) |
                (dataType & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    /// <summary>
    /// Add a Mapi property key to be mapped from the specified namespace Guid and
    /// numerical nameId.
    /// </summary>
    public final void addNamedPropertyMapping(MapiProperty property, long nameId, UUID guid) {
        setNamedPropertyById(property, nameId, Guid.fromJava(guid));
    }

    void setNamedPropertyById(MapiProperty property, long nameId, Guid namespaceGUID) {
        setNamedProperty(property, nameId, namespaceGUID.Clone());
    }

    /// <summary>
    /// Add a Mapi property key to be mapped from the specified namespace Guid and
    /// string nameId.
    /// </summary>
    public final void addNamedPropertyMapping(MapiProperty property, String nameId, UUID guid) {
        setNamedPropertyByName(property, nameId, Guid.fromJava(guid));
    }

    /**
     * Only the string overload rejects a null name. The numeric overload always passes a boxed
     * long.
     */
    void setNamedPropertyByName(MapiProperty property, String nameId, Guid namespaceGUID) {
        if (nameId == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        setNamedProperty(property, nameId, namespaceGUID.Clone());
    }

    private void setNamedProperty(MapiProperty property, Object nameId, Guid namespaceGUID) {
        if (property == null) {
            throw new ArgumentNullException(MessageDecoder.decode(new byte[] {}));
        }

        if (!property.isNamed()) {
            throw new ArgumentException(MessageDecoder.decode(new byte[] {}));
        }

        // Any name that is not a String is treated as numeric and later cast to Long.
        boolean isLid = (ArrayHelper.as(nameId, String.class) == null);
        // Stored in the entry's last two bytes. readNamedProperty recovers the entry's position
        // from this same difference.
        long propertyId = property.getIdentifier() - 32768L;
        byte[] propstoreData = new byte[8];
        int guidIndex;

        // The two well-known namespaces get the fixed indexes 1 and 2. Any other GUID is looked up
        // or appended, and its zero-based stream position is shifted by 3. This matches the (index
        // - 3) * 16 read in readNamedProperty.
        if (namespaceGUID.compareTo(mapiGuid.Clone()) == 0) {
            guidIndex = 1;
        } else if (namespaceGUID.compareTo(publicStringsGuid.Clone()) == 0) {
            guidIndex = 2;
        } else {
            guidIndex = findGuidIndex(namespaceGUID.Clone());
            if (guidIndex == -1) {
                guidIndex = addGuidIndex(namespaceGUID.Clone());
            }

            guidIndex += 3;
        }

        // Bytes 0 to 3 hold the numeric name, or, for a string name, the offset of its record in
        // the string stream.
        if (isLid) {
            Array.copy(Array.boxing(BitConverter.getBytesInt64(((Long) nameId).longValue())), 0,
                    Array.boxing(propstoreData), 0, 4);
        } else {
            Array.copy(Array.boxing(BitConverter.getBytesInt64(addStringEntry((String) nameId))), 0,
                    Array.boxing(propstoreData), 0, 4);
        }

        // Get the offset into 0x30002 where we write this entry
        int writeOffset =
                ((getProperties().get_Item(196866L).getData() != null) ?
                        (getProperties().get_Item(196866L).getData()).length :
                        0);
        // Bytes 4 and 5 hold the GUID index shifted left by one, with the low bit set for a string
        // name. For example, GUID index 5 with a string name gives 11.
        Array.copy(Array.boxing(BitConverter.getBytesInt32((guidIndex << 1) | ((isLid) ? 0 : 1))), 0,
                Array.boxing(propstoreData), 4, 2);
        Array.copy(Array.boxing(BitConverter.getBytesInt64(propertyId)), 0, Array.boxing(propstoreData), 6, 2);

        // After all this time, now we write out 8 bytes
        {
            // The entry stream is replaced by a copy that is 8 bytes longer, with the new entry at
            // its old end.
            byte[] expandBytes = new byte[writeOffset + 8];
            if (getProperties().get_Item(196866L).getData() != null) {
                Array.copy(Array.boxing(getProperties().get_Item(196866L).getData()), 0,
                        Array.boxing(expandBytes), 0, writeOffset);
            }

            Array.copy(Array.boxing(propstoreData), 0, Array.boxing(expandBytes), writeOffset, 8);
            getProperties().get_Item(196866L).setDataCopy(expandBytes);
        }

        // Now append the entry to its hash bucket property, PropType(PT_BINARY)
        {
            byte[] hashbuffer = new byte[8];
            long newTag;
            // The bucket is 0x1000 plus (name XOR the shifted GUID index) mod 31, placed in the
            // upper 16 bits of the tag. For example, numeric name 10 with GUID index 1 gives 10 ^
            // 2 = 8, which yields tag 0x10080102.
            if (isLid) {
                newTag = ((Converter.toUInt16(Long.valueOf(
                        4096L + ((((Long) nameId).longValue() ^ (guidIndex << 1)) % 31L))) & 0xFFFF) << 16) | 0x0102;

                hashbuffer = propstoreData;
            } else {
                // For string names, the bucket uses the hash of the name's Unicode bytes with the
                // kind bit set. The bucket record keeps that hash in place of the string offset,
                // followed by entry bytes 4 to 7.
                long hashcode1 = MapiPropertyUtils.computeHash(EncodingProvider.getUnicode().getBytes((String) nameId));
                newTag = ((Converter.toUInt16(Long.valueOf(
                        4096L + (((hashcode1 & 0xFFFFFFFFL) ^ ((guidIndex << 1) | 0x0001)) % 31L))) & 0xFFFF) << 16)
                        | 0x0102;
                Array.copy(Array.boxing(BitConverter.getBytesUInt32(hashcode1)), 0, Array.boxing(hashbuffer), 0, 4);
                Array.copy(Array.boxing(propstoreData), 4, Array.boxing(hashbuffer), 4, 4);
            }

            // Entries that land in the same bucket are concatenated in one property, in the order
            // they were added.
            if (getProperties().containsKey(newTag)) {
                byte[] combinedValue = getProperties().get_Item(newTag).getData();
                getProperties().get_Item(newTag).setDataCopy(MapiPropertyUtils.concatenatePair(combinedValue, hashbuffer));
            } else {
                getProperties().add(newTag, new MapiProperty(newTag, hashbuffer));
            }
        }
    }

    /**
     * Appends the GUID's 16 bytes to the GUID stream. It returns the previous length divided by
     * 16, so a stream of 32 bytes yields index 2, which is stored in the entry as 5.
     */
    private int addGuidIndex(Guid guid) {
        byte[] guidBytes = guid.toByteArray();
        // the next write offset
        int writeOffset =
                (getProperties().get_Item(131330L).getData() != null) ?
                        (getProperties().get_Item(131330L).getData()).length :
                        0;
        byte[] guidNewOne = new byte[writeOffset + guidBytes.length];
        if (getProperties().get_Item(131330L).getData() != null) {
            Array.copy(Array.boxing(getProperties().get_Item(131330L).getData()), Array.boxing(guidNewOne),
                    (getProperties().get_Item(131330L).getData()).length);
        }

        Array.copy(Array.boxing(guidBytes), 0, Array.boxing(guidNewOne), writeOffset, guidBytes.length);
        getProperties().get_Item(131330L).setDataCopy(guidNewOne);

        // each guid takes 16 bytes, so the offset divided by 16 is the guid index
        return writeOffset >> 4;
    }

    private long addStringEntry(String entry) {
        byte[] stringBytes = EncodingProvider.getUnicode().getBytes(entry);
        // The padding is 1 to 4 zero bytes, never 0. A 6-byte name gets 2 bytes of padding, and an
        // 8-byte name gets a full 4 bytes.
        int finalOddPaddingBytes = 4 - ((stringBytes.length) % 4);
        byte[] finalOddPaddingBuffer = new byte[finalOddPaddingBytes];
        int writeOffset =
                ((getProperties().get_Item(262402L).getData() != null) ?
                        (getProperties().get_Item(262402L).getData()).length :
                        0);
        // Each record takes 4 length bytes plus the text plus padding. A 6-byte name therefore
        // adds 12 bytes, and the next record starts 12 bytes later.
        int newLength = 4 + stringBytes.length + finalOddPaddingBytes + writeOffset;
        byte[] stringNewOne = new byte[newLength];
        if (getProperties().get_Item(262402L).getData() != null) {
            Array.copy(Array.boxing(getProperties().get_Item(262402L).getData()), Array.boxing(stringNewOne),
                    (getProperties().get_Item(262402L).getData()).length);
        }

        Array.copy(Array.boxing(BitConverter.getBytesInt32(stringBytes.length)), 0, Array.boxing(stringNewOne),
                writeOffset, 4);
        Array.copy(Array.boxing(stringBytes), 0, Array.boxing(stringNewOne), (writeOffset + 4), stringBytes.length);
        if (finalOddPaddingBuffer.length != 0) {
            Array.copy(Array.boxing(finalOddPaddingBuffer), 0, Array.boxing(stringNewOne),
                    ((writeOffset + 4) + stringBytes.length), finalOddPaddingBuffer.length);
        }

        getProperties().get_Item(262402L).setDataCopy(stringNewOne);
        // offset of the new entry, starting at its four-byte length prefix
        return writeOffset;
    }

    // Returns the index of the guid in the guid stream, or -1 if it is not there.
    private int findGuidIndex(Guid guid) {
        // A null or empty GUID stream means no custom namespaces exist yet, so the caller appends
        // one.
        MapiProperty prop = getProperties().get_Item(131330L);

        if ((prop.getData() == null) ||
                (prop.getData()).length == 0) {
            return -1;
        }

        final int GUID_LENGTH = 16;
        // The stream is treated as whole 16-byte GUIDs, so its length must be a multiple of 16.
        Assertions.isTrue((prop.getData()).length % GUID_LENGTH == 0, MessageDecoder.decode(new byte[] {}));

        byte[] guidBytes = guid.toByteArray();
        for (int i = 0; i < (prop.getData()).length; i += GUID_LENGTH) {
            int j = 0;
            // Compares byte by byte and stops at the first mismatch. Only a run of all 16 bytes
            // counts as a match, and the first matching slot wins.
            for (; (j < GUID_LENGTH) && ((prop.getData())[i + j] == guidBytes[j]); j++) {
            }

            if (j == GUID_LENGTH) {
                return i / GUID_LENGTH;
            }
        }

        // No match
        return -1;
    }

    /**
     * The copy gets the same properties and cached code page, so later mappings added to either
     * object go into that object's own property set.
     */
    final MapiNamedPropertyMappingStorage duplicate() {
        MapiNamedPropertyMappingStorage msg = new MapiNamedPropertyMappingStorage();
        getProperties().copyPropertiesTo(msg.getProperties());
        msg.cachedCodePage = cachedCodePage;
        return msg;
    }

}
