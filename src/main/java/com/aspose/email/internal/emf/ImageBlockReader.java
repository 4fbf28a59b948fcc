/*
 * Reads an image block of a known total size: a fixed header and a flag-driven draw string, then a
 * trailing object that takes the remaining bytes.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.ImageBlock;
import com.aspose.email.internal.io.MapiStreamReader;

public class ImageBlockReader {

    private final int size;

    public ImageBlockReader(int size) {
        this.size = size;
    }

    public final ImageBlock read(MapiStreamReader reader) {
        ImageBlock block = new ImageBlock();
        // The start position is taken before any header read so the consumed count can be
        // measured; e.g. size 100 with 40 header bytes leaves 60.
        long start = reader.getBaseStream().getPosition();
        block.setObjectId(ObjectIdReader.readObjectId(reader));
        block.setType(reader.readInt32());
        block.setDrawString(DrawStringReader.readDrawString(reader));
        // the rest of the block is whatever the header did not consume
        int length = size - (int)(reader.getBaseStream().getPosition() - start);
        block.setContent(new TrailingObjectReader(length).read(reader));
        return block;
    }
}
