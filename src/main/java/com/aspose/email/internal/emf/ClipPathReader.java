/*
 * Reads a clip path as one int32 mode followed by a full path parsed by PathReader, including its
 * alignment padding.
 */
package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.ClipPath;
import com.aspose.email.internal.io.MapiStreamReader;

class ClipPathReader {

    public static ClipPath readClipPath(MapiStreamReader reader) {
	ClipPath clipPath = new ClipPath();
	clipPath.setMode(reader.readInt32());
	clipPath.setPath(PathReader.readPath(reader));
	return clipPath;
    }
}
