package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.TextureBrush;
import com.aspose.email.internal.emfplusexceptions.EmfPlusException;
import com.aspose.email.internal.emfplusobjects.BrushObject;
import com.aspose.email.internal.io.MapiStreamReader;

/**
 * Reads a brush object of the given size: version, brush type, then the data of a solid color,
 * hatch, texture, path gradient or linear gradient brush. A pen ends with such a brush.
 */
public class TrailingObjectReader {

    private final int size;

    public TrailingObjectReader(int size) {
        this.size = size;
    }

    public final BrushObject read(MapiStreamReader reader) {
        // Taken before the version, so the image size below counts every byte this brush has read.
        long start = reader.getBaseStream().getPosition();
        BrushObject brush = new BrushObject();
        brush.setVersion(reader.readInt32());
        brush.setType(reader.readInt32());

        switch (brush.getType()) {
            case 0:
                brush.setData(Integer.valueOf(PrimitiveReader.readInt(reader)));
                break;
            case 1:
                brush.setData(StrokeReader.readStroke(reader));
                break;
            case 2:
                TextureBrush texture = new TextureBrush();
                texture.setFlags(reader.readInt32());
                texture.setWrapMode(reader.readInt32());

                // Flag bit 2 marks a transform ahead of the image.
                if ((texture.getFlags() & 2) > 0) {
                    texture.setTransform(TransformReader.readTransform(reader));
                }

                // the image takes whatever the brush size leaves
                int imageSize = size - (int) (reader.getBaseStream().getPosition() - start);

                // With size 100, 16 bytes of header and a 24-byte transform, 60 bytes remain. None
                // left means no image.
                if (imageSize > 0) {
                    // The whole image comes in this one piece, so its size is passed as both chunk
                    // and total.
                    texture.setImage(new ImageDataReader(null, imageSize, imageSize).read(reader));
                }

                brush.setData(texture);
                break;
            case 3:
                brush.setData(BrushReader.readBrush(reader));
                break;
            case 4:
                brush.setData(ImageObjectReader.readImageObject(reader));
                break;
            default:
                throw new EmfPlusException("Unknown brush type: " + brush.getType());
        }

        return brush;
    }
}
