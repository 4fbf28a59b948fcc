package com.aspose.email.internal.h;

import com.aspose.email.internal.j.ImageFormat;
import com.aspose.email.system.exceptions.ArgumentException;
import com.aspose.email.system.io.Stream;

/**
 * Renders a metafile to a raster image of a given size.
 * Playing metafile records needs a record player, which this build lacks: save refuses with
 * an ArgumentException, which its caller treats as "no image".
 */
public class MetafileRenderer {
    private final Metafile metafile;
    private final Size size;

    public MetafileRenderer(Metafile metafile, Size size) {
        this.metafile = metafile;
        this.size = size;
    }

    public void save(Stream output, ImageFormat format) {
        if (metafile == null || metafile.getData() == null) {
            throw new ArgumentException("metafile");
        }
        if (size.getWidth() <= 0 || size.getHeight() <= 0) {
            throw new ArgumentException("size");
        }
        throw new ArgumentException("Metafile records cannot be played to a " + format + " image.");
    }
}
