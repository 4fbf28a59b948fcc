package com.aspose.email.internal.emfplusobjectreaders;

import com.aspose.email.internal.emf.TrailingObjectReader;
import com.aspose.email.internal.emfplusobjects.BrushObject;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads a brush object of the object table, of the given size in bytes.
 */
public class BrushReader
{
    private final int size;

    /**
     * The object's byte count, passed on unchanged to the brush reader.
     */
    public BrushReader(final int size)
    {
        this.size = size;
    }

    public final BrushObject read(final MapiStreamReader reader)
    {
        // the brush of an object record has the same layout as the brush that ends a pen
        return new TrailingObjectReader(size).read(reader);
    }
}
