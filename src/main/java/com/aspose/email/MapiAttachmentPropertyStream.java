/*
 * Serializes a collection of attachment properties into a memory stream: an 8-byte zeroed header,
 * then one record per property that has an encoded value.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.system.collections.generic.IGenericCollection;
import com.aspose.email.system.io.MemoryStream;

/*
  Represents attachment properties storage
*/
public class MapiAttachmentPropertyStream extends MapiPropertyStream
{
    public MapiAttachmentPropertyStream() { }

    MapiAttachmentPropertyStream(MapiPropertyCollection properties)
    {
        this.properties = properties;
    }

    @Override
    protected MemoryStream _getContent()
    {
        MemoryStream stream = new MemoryStream();
            
        final int bytesToSkip = 8;
        byte[] arr = new byte[bytesToSkip];
        stream.write(arr, 0, arr.length);
            
        byte[] value = null;

        // Each record is a 4-byte tag, then a byte 6 for signed or 2 otherwise, three zero bytes,
        // and the value zero-padded to 8 bytes, so a 4-byte value gives a 16-byte record.
        for (MapiProperty property : (IGenericCollection<MapiProperty>)properties.getValues())
        {
            value = getEncodedValue(property);
            // A property whose encoded value is null is left out entirely.
            if (value == null)
                continue;

            MapiObjectProperty objectProperty = ArrayHelper.<MapiObjectProperty>tryCast(property, MapiObjectProperty.class);
            // For object properties, byte 4 of the encoded value is overwritten with 1 or 4, so
            // that value must be at least 5 bytes long.
            if (objectProperty != null)
            {
                if (objectProperty.isOutlookMessage())
                {
                    value[4] = (byte)1;
                }
                else
                {
                    // set default value
                    value[4] = (byte)4;
                }
            }

            byte[] keyInByte = getLittleEndianBytes(property.getTag());
            // Only the first 4 of the tag bytes are written.
            stream.write(keyInByte, 0, 4);
                
            if (property.isSigned())
                stream.writeByte((byte)6);
            else
                stream.writeByte((byte)2);
                
            stream.writeByte((byte)0);
            stream.writeByte((byte)0);
            stream.writeByte((byte)0);
            stream.write(value, 0, value.length);
            StreamUtil.writeZeros(stream, (8 - value.length));
        }

        return stream;
    }
}
