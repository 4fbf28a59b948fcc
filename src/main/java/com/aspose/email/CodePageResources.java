/*
 * Loads named resources stored next to this class through the resource manager and reads each one
 * whole into a byte array. CodePageTables uses it to fill its byte map and char map caches.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;
import com.aspose.email.internal.io.MapiStreamReader;
import com.aspose.email.internal.resources.ResourceManager;
import com.aspose.email.system.io.Stream;

class CodePageResources
{
    /**
     * Resource name used for the byte map that CodePageTables.getByteMap loads.
     */
    public final static String byteMapResource = zbit.a(new byte[]{});
    public final static String charMapResource = zbit.a(new byte[]{});

    public static Stream openResource(String name)
    {
        return ResourceManager.getInstance().getStream(ArrayHelper.fromClass(CodePageResources.class), name);
    }

    public static byte [] readResource(String name)
    {
        Stream stream = openResource(name);
        MapiStreamReader reader = new MapiStreamReader(stream);
        try
        {
            // Reads the whole stream in one call, so the resource length must fit in an int; the
            // finally block disposes the reader even when the read throws.
            return reader.readBytes((int)stream.getLength());
        }
        finally
        {
            if (reader != null) reader.dispose();
        }
    }
}
