package com.aspose.email.internal.emfdata;

import com.aspose.email.internal.emfplusobjects.EmfPlusObject;

/**
 * An image object: version, image data type and the bitmap or metafile data.
 */
public class ImageRecord extends EmfPlusObject {
    private ObjectId objectId;
    // 0 unknown, 1 bitmap, 2 metafile
    private int dataType;
    private ImageData data;

    public ObjectId getObjectId() {
        return objectId;
    }

    public void setObjectId(ObjectId value) {
        objectId = value;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int value) {
        dataType = value;
    }

    /**
     * The concrete type varies (RasterImageData is one kind), so check dataType before casting.
     */
    public ImageData getData() {
        return data;
    }

    public void setData(ImageData value) {
        data = value;
    }
}
