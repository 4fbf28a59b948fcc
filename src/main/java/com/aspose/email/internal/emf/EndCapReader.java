package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfplusobjectreaders.CustomLineCapReader;
import com.aspose.email.internal.emfplusobjects.CustomLineCap;
import com.aspose.email.internal.io.MapiStreamReader;

class EndCapReader {

    /**
     * Reads the custom end cap of a pen: its size in bytes, then the custom line cap.
     */
    public static CustomLineCap readEndCap(MapiStreamReader reader) {
        // The size is read only to step past it. It is not used to bound the cap.
        reader.readInt32();
        return CustomLineCapReader.read(reader);
    }
}
