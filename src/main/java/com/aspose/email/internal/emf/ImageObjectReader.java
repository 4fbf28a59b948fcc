/*
 * Reads an image object: flags, wrap mode, bounds, start and end colors and two reserved int32
 * values, then a data block whose optional parts depend on the object's flags.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.ImageObject;
import com.aspose.email.internal.io.MapiStreamReader;

class ImageObjectReader {

    public static ImageObject readImageObject(MapiStreamReader reader) {
	ImageObject imageObject = new ImageObject();
	imageObject.setFlags(reader.readInt32());
	imageObject.setWrapMode(reader.readInt32());
	imageObject.setBounds(RectangleReader.readRectangle(reader).copy());
	imageObject.setStartColor(PrimitiveReader.readInt(reader));
	imageObject.setEndColor(PrimitiveReader.readInt(reader));
	imageObject.setReserved1(reader.readInt32());
	imageObject.setReserved2(reader.readInt32());
	// Flags must already be set here, since ImageDataBlockReader uses them to decide what follows.
	imageObject.setBlockData(new ImageDataBlockReader(imageObject.getFlags()).read(reader));
	return imageObject;
    }
}
