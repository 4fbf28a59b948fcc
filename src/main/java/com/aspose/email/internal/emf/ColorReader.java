/*
 * Reads a color as three consecutive int32 values, red, green then blue, consuming 12 bytes.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Color;
import com.aspose.email.internal.io.MapiStreamReader;

public class ColorReader {

    public static Color readColor(MapiStreamReader reader) {
	Color color = new Color();
	color.setRed(reader.readInt32());
	color.setGreen(reader.readInt32());
	color.setBlue(reader.readInt32());
	return color;
    }
}
