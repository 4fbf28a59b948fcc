/*
 * Reads an object id as one int32 boxed into an Integer, consuming 4 bytes.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.ObjectId;
import com.aspose.email.internal.io.MapiStreamReader;

class ObjectIdReader {

    public static ObjectId readObjectId(MapiStreamReader reader) {
        ObjectId objectId = new ObjectId();
        objectId.setValue(Integer.valueOf(reader.readInt32()));
        return objectId;
    }
}
