/*
 * Copies one binary entry from a stream dictionary into a MAPI property container, reading exactly
 * the byte count that the directory entry declares.
 */
package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

class BinaryPropertyHandler extends PropertyHandler
{
    @Override
    public void writeProperty(MapiPropertyContainer c, DirectoryEntry p, PropertyDictionary distributionEntries)
    {
        ArgumentGuard.notNull(distributionEntries, StringDecoder.decode(new byte[]{}));

        MemoryStream is = distributionEntries.getStream(p.getName());
        // When the dictionary holds no stream under the entry's name, the container is left
        // unchanged.
        if (is != null)
        {
            // The declared size is cast to int to size the array, so it must fit in an int.
            byte[] data = new byte[(int)p.getSize()];
            is.read(data, 0, (int)p.getSize());

            c.setProperty(new MapiProperty(p.getName(), getSize(), 6L, data));
        }
    }
    @Override
    public long getSize()
    {
        return 9223372036854774808L;
    }
}
