/*
 * Reads an image attribute as an int32 length followed by a block of that length read by
 * BlockReader, so the length field must be read before the data.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.ImageAttribute;
import com.aspose.email.internal.emfio.BlockReader;
import com.aspose.email.internal.io.MapiStreamReader;

public class ImageAttributeReader {

    public static ImageAttribute readImageAttribute(MapiStreamReader reader) {
        ImageAttribute attribute = new ImageAttribute();
        attribute.setLength(reader.readInt32());
        attribute.setData(BlockReader.readBlock(attribute.getLength(), reader));
        return attribute;
    }
}
