package com.aspose.email.internal.emf;

import com.aspose.email.internal.emfdata.Boundary;
import com.aspose.email.internal.io.MapiStreamReader;

class PathBoundaryReader {

    /**
     * Reads a path boundary: the size of the path, then the path.
     */
    public static Boundary readPathBoundary(MapiStreamReader reader) {
        // All reading is done by ClipPathReader. This class adds none of its own.
        return ClipPathReader.readClipPath(reader);
    }
}
