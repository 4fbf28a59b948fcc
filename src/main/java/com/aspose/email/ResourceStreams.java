/*
 * Opens a resource stored next to this class by name through the resource manager, or reads it
 * whole into a byte array.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.resources.ResourceManager;
import com.aspose.email.system.io.Stream;

/** 
 Data files resource stream accessors.
*/
class ResourceStreams
{
    public final static String streamName = zbit.a(new byte[]{});

    public static Stream openStream(String name)
    {
        return ResourceManager.getInstance().getStream(ArrayHelper.fromClass(ResourceStreams.class), name);
    }

    public static byte [] readBytes(String name)
    {
        Stream stream = openStream(name);
        MapiStreamReader reader = new MapiStreamReader(stream);
        try
        {
            // Reads the whole stream in one call, so its length must fit in an int; the finally
            // block disposes the reader even when the read throws.
            return reader.readBytes((int)stream.getLength());
        }
        finally
        {
            if (reader != null) reader.dispose();
        }
    }
}
