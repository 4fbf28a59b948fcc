package com.aspose.email;

import com.aspose.email.system.io.MemoryStream;

class BinaryPropertyHandler extends PropertyHandler
{
    @Override
    public void loadProperty(MapiPropertyContainer c, PropertyStreamInfo p, PropertyDictionary distributionEntries)
    {
        ArgumentGuard.notNull(distributionEntries, StringDecoder.decode(new byte[]{}));

        MemoryStream is = distributionEntries.getStream(p.getTag());
        if (is != null)
        {
            byte[] data = new byte[(int)p.getSize()];
            is.read(data, 0, (int)p.getSize());

            c.setProperty(new MapiProperty(p.getTag(), getPropertyType(), 6L, data));
        }
    }
    @Override
    public long getPropertyType()
    {
        return 9223372036854774808L;
    }
}
