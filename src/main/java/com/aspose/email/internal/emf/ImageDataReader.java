/*
 * Reads an image record that may be split over chunks: a new record reads its object id and data
 * type, then hands the payload to a raster or bitmap reader by type, while a continuation reuses
 * the earlier record and its data. Type 0 payloads are skipped, and unknown types raise
 * MetafileException.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.BitmapData;
import com.aspose.email.internal.emfdata.ImageData;
import com.aspose.email.internal.emfdata.ImageRecord;
import com.aspose.email.internal.emfdata.RasterImageData;
import com.aspose.email.internal.emftypes.ImageDataType;
import com.aspose.email.internal.exceptions.MetafileException;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.lang.StringUtil;
import com.aspose.email.system.Enum;

public class ImageDataReader {

    private final ImageRecord image;
    private final int dataOffset;
    private final int dataEnd;

    public ImageDataReader(ImageRecord image, int dataOffset, int dataEnd) {
        this.image = image;
        this.dataOffset = dataOffset;
        this.dataEnd = dataEnd;
    }

    public final ImageRecord read(MapiStreamReader reader) {
        ImageRecord image;
        ImageData imageData;
        int size;
        int position;

        if (this.image == null) {
            image = new ImageRecord();
            image.setObjectId(ObjectIdReader.readObjectId(reader));
            image.setDataType(reader.readInt32());
            imageData = null;
            // The object id and data type took 8 bytes, so both sizes shrink by 8 before reaching
            // the payload reader; e.g. dataOffset 100 and dataEnd 1000 pass on 92 and 992.
            size = dataOffset - 8;
            position = dataEnd - 8;
        } else {
            image = this.image;
            imageData = this.image.getData();
            // A continuation chunk carries no header, so dataOffset is passed unchanged in both
            // slots.
            size = dataOffset;
            position = dataOffset;
        }

        ImageData data = null;

        switch (image.getDataType()) {
            case 0:
                // skip the payload; origin 1 is the current position
                reader.getBaseStream().seek(size, 1);
                break;
            case 1:
                // The casts rely on the data type stored from the first chunk matching the data
                // object kept in the record.
                data = new RasterImageDataReader((RasterImageData) imageData, size, position).read(reader);
                break;
            case 2:
                data = new BitmapReader((BitmapData)imageData, size, position).read(reader);
                break;
            default:
                throw new MetafileException(StringUtil.concat(new String[]{"Unknown image data type: ",
                        Enum.getName(ImageDataType.class, image.getDataType())}));
        }

        image.setData(data);
        return image;
    }
}
