/*
 * Base class for reading one property from a 16-byte entry plus the streams in a
 * PropertyDictionary. read calls the subclass's readProperty, which runs the base checks through
 * super and then decodes the value. applyNamedInfo then resolves the GUID and the name or numeric
 * id of named properties from the named-property storage in info. Shared helpers take the tag from
 * bytes 0 to 3 and the kind from byte 4, and readValue turns raw bytes into a Java value for a
 * type code. Each stream read here is followed by a rewind to position 0.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.system.Array;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.List;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.exceptions.InvalidDataException;
import com.aspose.email.system.io.MemoryStream;

abstract class MessageObjectPropertyReader {
    protected MessageObjectPropertyReader() {
    }

    public final MessageObjectProperty read(PropertyDictionary properties, PropertyDictionary info,
            EncodingContext injectedContext, byte[] data) {
        return applyNamedInfo(readProperty(properties, injectedContext, data), info);
    }

    /**
     * Only validates: properties and injectedContext must be non-null and data exactly 16 bytes,
     * or an argument exception is thrown. It returns null, so subclasses call it and build the
     * result themselves.
     */
    protected MessageObjectProperty readProperty(PropertyDictionary properties, EncodingContext injectedContext,
            byte[] data) {
        if (properties == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }

        if (data == null || data.length != 16) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}));
        }

        if (injectedContext == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[] {}));
        }
        return null;
    }

    private static MessageObjectProperty applyNamedInfo(MessageObjectProperty value, PropertyDictionary info) {
        // Unnamed properties pass through unchanged.
        if (value.getNamed()) {
            PropertyDictionary namedPropertiesNode = info.getSubProperties(MessageTexts.getNamedPropertyStorageName());
            if (namedPropertiesNode == null) {
                throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
            }

            MemoryStream stream = namedPropertiesNode.getStream(MessageTexts.getEntryStreamName());
            if (stream == null) {
                throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
            }
            // Named ids start at 32768, so id 0x8002 gives index 2, which is the 8-byte record at
            // position 16 of the entry stream.
            int guidIndex = value.getId() - 32768;

            byte[] entry = new byte[8];
            stream.setPosition(8 * guidIndex);
            stream.read(entry, 0, 8);
            stream.setPosition(0);
            // The record holds a 32-bit name offset or numeric id, followed by a 16-bit word. Bit
            // 0 of that word says which of the two the first value is, and the upper bits choose
            // the GUID.
            long nameOrId = BitConverter.toUInt32(entry, 0);
            int index = BitConverter.toUInt16(entry, 4) & 0xFFFF;
            int kindIndex = (index) >> (1);
            // GUID choices 1 and 2 map to fixed property sets. Any other value v reads the 16-byte
            // GUID at 16 * (v - 3) in the GUID stream, so v = 4 reads bytes 16 to 31.
            if (kindIndex == 1) {
                value.setRawGuid(MapiGuidConstants.PS_MAPI.copy());
            } else if (kindIndex == 2) {
                value.setRawGuid(MapiGuidConstants.PS_PUBLIC_STRINGS.copy());
            } else {
                stream = namedPropertiesNode.getStream(MessageTexts.getGuidStreamName());
                if (stream == null)
                    throw new InvalidDataException(StringDecoder.decode(new byte[] {}));

                byte[] guid = new byte[16];
                stream.setPosition(16 * (kindIndex - 3));
                stream.read(guid, 0, 16);
                stream.setPosition(0);
                value.setRawGuid(new Guid(guid));
            }

            // With bit 0 set, nameOrId is a byte offset into the string stream, where a 32-bit
            // length is followed by the name bytes.
            if (((index) & (1)) > 0) {
                stream = namedPropertiesNode.getStream(MessageTexts.getStringStreamName());
                if (stream == null)
                    throw new InvalidDataException(StringDecoder.decode(new byte[] {}));

                int streamNameLength = StreamIntReader.readInt32At(stream, nameOrId);
                // The length must be non-negative and the name must end within the stream, or
                // InvalidDataException is thrown.
                if (streamNameLength < 0 || nameOrId + 4 + streamNameLength > stream.getLength())
                    throw new InvalidDataException(StringDecoder.decode(new byte[] {}));
                byte[] nameBytes = new byte[streamNameLength];
                stream.setPosition(nameOrId + 4);
                stream.read(nameBytes, 0, streamNameLength);
                stream.setPosition(0);
                // The name bytes are decoded with the Unicode encoding and the kind is set to 1.
                // Otherwise the number is kept as the name id.
                value.setName(EncodingProvider.getUnicode().getString(nameBytes));
                value.setPropertyKind(1);
            } else {
                value.setNameId(nameOrId);
            }
        }
        return value;
    }

    protected static int getKind(byte[] data) {
        return (data[4]) & 0xFF;
    }

    /**
     * Masked to keep the 32-bit value unsigned. The high 16 bits are the property id and the low
     * 16 bits the type.
     */
    protected static long getTag(byte[] data) {
        return (BitConverter.toUInt32(data, 0)) & 0xFFFFFFFFL;
    }

    /**
     * Decodes the bytes from offset according to propertyType. Unknown codes throw
     * ArgumentOutOfRangeException.
     */
    protected static Object readValue(byte[] data, int offset, int propertyType, EncodingContext injectedContext) {
        Object result = null;

        switch (propertyType) {
        case 2:
            result = BitConverter.toInt16(data, offset);
            break;
        case 3:
        // Types 3 and 10 both decode as a 32-bit int.
        case 10:
            result = BitConverter.toInt32(data, offset);
            break;
        case 4:
            result = BitConverter.toSingle(data, offset);
            break;
        case 5:
            result = (double) BitConverter.toDouble(data, offset);
            break;
        // Types 6, 13 and 20 all become an 8-byte Long.
        case 6:
            result = new Long(BitConverter.toInt64(data, offset));
            break;
        case 13:
            result = new Long(BitConverter.toInt64(data, offset));
            break;
        case 20:
            result = new Long(BitConverter.toInt64(data, offset));
            break;
        case 7:
            // The double is an OLE Automation date: a count of days added to the base date built
            // on the next line, so 1.5 adds a day and a half.
            double days = ((double) BitConverter.toDouble(data, offset));
            DateTime dateTime = new DateTime(1899, 12, 30);
            dateTime.addDays(days);
            result = dateTime.Clone();
            break;
        case 72:
            // Builds the Guid from the data array passed in.
            result = new Guid(data);
            break;
        case 11:
            // Only the single byte at offset decides the boolean.
            result = Base64Utils.toBoolean(data[offset]);
            break;
        case 64:
            // The 64-bit value is a Windows FILETIME, converted to a UTC DateTime.
            result = DateTime.fromFileTimeUtc(BitConverter.toInt64(data, offset)).Clone();
            break;
        case 31:
            // Decodes everything from offset to the end of the array, then strips trailing NUL
            // characters.
            result = StringHelper.trimEnd(EncodingProvider.getUnicode().decode(data, offset,
                    Array.boxing(data).getLength() - offset), new char[] { '\0' });
            break;
        case 30:
            // 8-bit strings use the injected encoding, or the default code page encoding when none
            // is set.
            EncodingProvider encoding = injectedContext.getEncoding();
            if (encoding == null)
                encoding = CodePageUtils.getDefaultEncoding();
            result = StringHelper.trimEnd(encoding.decode(data, offset,
                    Array.boxing(data).getLength() - offset), new char[] { '\0' });
            break;
        case 258:
            // Copies the remaining bytes from offset to the end of the array.
            byte[] array = new byte[data.length - offset];
            Array.copy(Array.boxing(data), offset, Array.boxing(array), 0, array.length);
            result = array;
            break;

        default:
            throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[] {}),
                    StringDecoder.decode(new byte[] {}));
        }
        return result;
    }

    /**
     * Reads a multi-valued fixed-size property stored as back-to-back values in the stream named
     * after the tag. The count is length / value size, so a 10-byte stream of 4-byte values gives
     * 2 items and drops the last 2 bytes. Each item is decoded with the element type from
     * getPropertyId, and no stream gives an empty list.
     */
    protected final <T> MessageObjectProperty readArray(PropertyDictionary properties,
            EncodingContext injectedContext, byte[] data) {
        readProperty(properties, injectedContext, data);
        long tag = getTag(data);
        int propertyType = (int) ((tag) & (0xFFFF));
        MemoryStream stream = properties.getStream(MessageTexts.getStreamName(tag));
        List<T> propertyValue = new List<T>();
        if (stream != null) {
            int valueSize = PropertyTypeHelper.getValueSize(propertyType);
            byte[] data1 = new byte[valueSize];

            int count = (int) ((stream.getLength() / valueSize));
            for (int i = 0; i < count; i++) {
                // Each read advances through the stream, and one buffer is reused for every item.
                stream.read(data1, 0, valueSize);
                propertyValue.addItem((T) readValue(data1, 0, PropertyTypeHelper.getPropertyId(propertyType),
                        injectedContext));
            }
            stream.setPosition(0);
        }

        return new MessageObjectProperty((int) (tag >> 16), propertyType, getKind(data), propertyValue);
    }
}
