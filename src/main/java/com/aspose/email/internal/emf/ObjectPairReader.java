/*
 * Reads an int32 index followed by a complete path from PathReader, whose own padding ends the
 * pair.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.ObjectPair;
import com.aspose.email.internal.io.MapiStreamReader;

class ObjectPairReader {

    public static ObjectPair readObjectPair(MapiStreamReader reader) {
        ObjectPair pair = new ObjectPair();
        pair.setIndex(reader.readInt32());
        pair.setPath(PathReader.readPath(reader));
        return pair;
    }
}
