/*
 * Base writer for message property entries. writeProperty checks its arguments and writes one
 * fixed 16-byte header per property into destination; subclasses then put variable-length data
 * into named streams in the PropertyDictionary. writeHeader writes the tag and a flags word, then
 * either the value itself for fixed-size types or a byte size for types whose data lives in
 * streams, and pads to 16 bytes. writeMultiValue is the list path: header first, then every
 * element is encoded by writeValue into one stream keyed by the tag.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.Guid;
import com.aspose.email.system.BitConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.ArgumentOutOfRangeException;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

class MapiPropertyWriter {
    /**
     * Throws ArgumentNullException when properties, property or encodingContext is null;
     * destination goes straight to writeHeader unchecked.
     */
    public void writeProperty(PropertyDictionary properties, Stream destination, MessageObjectProperty property,
                              EncodingContext encodingContext) {
        if (properties == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (property == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }
        if (encodingContext == null) {
            throw new ArgumentNullException(StringDecoder.decode(new byte[]{}));
        }

        writeHeader(destination, property, encodingContext);
    }

    protected static void writeHeader(Stream destination, MessageObjectProperty property, EncodingContext encodingContext) {
        long headerPosition = destination.getPosition();

        // The tag goes out as 4 bytes, followed by a 4-byte field whose first byte is the low byte
        // of the flags and whose other three bytes are zero.
        destination.write(BitConverter.getBytesUInt32(property.getPropertyTag()), 0, 4);
        byte[] arr = new byte[4];
        arr[0] = (byte)property.getFlags();
        destination.write(arr, 0, 4);
        switch (property.getPropertyType()) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 11:
            case 13:
            case 20:
            case 64:
                // fixed-size values are stored directly in the header
                writeValue(destination, property.getValue(), property.getPropertyType());
                break;
            case 30: {
                // the stored size includes the string terminator
                EncodingProvider encoding = encodingContext.getEncoding() != null ? encodingContext.getEncoding(): EncodingDefaults.getDefaultEncoding();
                // A null context encoding falls back to the default one; if the text encodes to 3
                // bytes, 4 is stored.
                destination.write(BitConverter.getBytesInt32(encoding.getByteCount(property.toStringRepresentation()) + 1), 0, 4);
                break;
            }
            case 31:
                // If the text encodes to 6 Unicode bytes, 8 is stored.
                destination.write(BitConverter.getBytesInt32(EncodingProvider.getUnicode().getByteCount(property.toStringRepresentation()) + 2), 0, 4);
                break;
            case 72:
                // Only the size 16 goes into the header; StreamPropertyWriter writes the Guid
                // bytes themselves into a stream.
                destination.write(BitConverter.getBytesInt32(16), 0, 4);
                break;
            case 258:
                // Binary data stores its array length here, while BinaryPropertyWriter puts the
                // bytes in a stream.
                destination.write(BitConverter.getBytesInt32(property.getBytesValue().length), 0, 4);
                break;
            case 4098:
            case 4099:
            case 4100:
            case 4101:
            case 4102:
            case 4103:
            case 4116:
            case 4126:
            case 4127:
            case 4160:
            case 4168:
            case 4354:
                // List types store element count times the per-element size from
                // PropertyTypeHelper, e.g. three elements of type 4099 give 3 * 4 = 12.
                destination.write(BitConverter.getBytesInt32(property.toList().size() * PropertyTypeHelper.getValueSize(property.getPropertyType())), 0, 4);
                break;
            default:
                // Any other type is rejected; the accepted set is the same one
                // MapiPropertyWriterFactory.forType accepts.
                throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }

        final int headerLength = 16;
        // Padding is measured from the stream length, so the header must be written at the end of
        // destination. For example, type 3 writes 4 + 4 + 4 = 12 bytes and 4 zeros follow, while
        // type 5 writes 16 bytes and none follow.
        int bytesRemaining = (int)(headerPosition +  headerLength - destination.getLength());

        for(int i=0; i<bytesRemaining; i++)
            destination.writeByte((byte)0);
    }

    /**
     * Encodes one fixed-size value by type, casting value to the boxed class that type expects, so
     * an object of another class fails with ClassCastException. Type 72 is handled here for list
     * elements, although writeHeader never sends it.
     */
    protected static void writeValue(Stream destination, Object value, int propertyType) {
        switch (propertyType) {
            case 2:
                destination.write(BitConverter.getBytesInt16((Short) value), 0, 2);
                break;
            case 3:
            case 10:
                destination.write(BitConverter.getBytesInt32((Integer) value), 0, 4);
                break;
            case 4:
                destination.write(BitConverter.getBytesSingle((Float) value), 0, 4);
                break;
            case 5:
                destination.write(BitConverter.getBytesDouble((Double) value), 0, 8);
                break;
            case 6:
                destination.write(BitConverter.getBytesInt64((Long) value), 0, 8);
                break;
            case 7:
                // Type 7 is written as an OLE Automation double and type 64 as a UTC file time,
                // each computed on a clone of the DateTime.
                destination.write(BitConverter.getBytesDouble(((DateTime) value).Clone().toOADate()), 0, 8);
                break;
            case 11:
                // Type 11 writes a single byte, so 9 header bytes are written and 7 bytes of
                // padding follow.
                destination.writeByte((byte) (Base64Utils.toByte(value) & 0xff));
                break;
            case 13:
            case 20:
                destination.write(BitConverter.getBytesInt64((Long) value), 0, 8);
                break;
            case 64:
                destination.write(BitConverter.getBytesInt64(((DateTime) value).Clone().toFileTimeUtc()), 0, 8);
                break;
            case 72:
                destination.write(((Guid) value).toByteArray(), 0, 16);
                break;
            default:
                throw new ArgumentOutOfRangeException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
        }
    }

    /**
     * Unlike writeProperty it does no null checks. Elements are written back to back into one
     * stream, each with the type from getPropertyId, so elements of type 4103 use the type 7 date
     * encoding and elements of type 4168 are written as 16-byte Guids.
     */
    public final <T> void writeMultiValue(PropertyDictionary properties, Stream destination, MessageObjectProperty property,
                                EncodingContext context) {
        writeHeader(destination, property, context);

        MemoryStream instanceData;

        instanceData = new MemoryStream();

        for (Object val : property.toList()) {
            writeValue(instanceData, val, PropertyTypeHelper.getPropertyId(property.getPropertyType()));
        }

        properties.addStream(MessageTexts.getStreamName(property.getPropertyTag()), instanceData);
    }
}
