/*
 * Reads int32 values one by one; readIntArray fills length entries in stream order, consuming 4
 * bytes each, and returns an empty array for length 0.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.io.MapiStreamReader;

public class PrimitiveReader {
    
    public static int readInt(MapiStreamReader reader) {
        return reader.readInt32();
    }
    
    public static int[] readIntArray(int length, MapiStreamReader reader) {
        int[] array = new int[length];
        
        for(int i = 0; i < array.length; i++) {
            array[i] = readInt(reader);
        }
        
        return array;
    }
}
