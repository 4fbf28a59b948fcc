/*
 * Wraps one path as a java.io.File and answers questions about it, taking the name and extension
 * from the last path element and the directory from the absolute form, and it can also open the
 * file as a library FileStream.
 */
package com.aspose.email.internal.io;

import com.aspose.email.system.io.FileStream;
import java.io.File;

/// <summary>
/// A file by path (.NET System.IO.FileInfo).
/// </summary>
public class LicenseFile {
    private final File file;

    public LicenseFile(String path) {
        if (path == null) {
            throw new NullPointerException("fileName");
        }
        this.file = new File(path);
    }

    public String getFullPath() {
        return file.getAbsolutePath();
    }

    public String getName() {
        return file.getName();
    }

    public String getExtension() {
        return PathUtils.getExtension(file.getName());
    }

    public File getDirectory() {
        return file.getAbsoluteFile().getParentFile();
    }

    public String getDirectoryName() {
        return getDirectory().getPath();
    }

    public boolean exists() {
        // A directory at the path gives false, because only a regular file counts.
        return file.isFile();
    }

    public long getLength() {
        return file.length();
    }

    public void delete() {
        // Deleting a missing file does nothing, and only a failed delete of an existing file
        // throws.
        if (file.exists() && !file.delete()) {
            throw new IllegalStateException("Could not delete the file '" + file + "'.");
        }
    }

    /// <summary>Opens the file in a .NET FileMode, for reading and writing.</summary>
    public FileStream open(int mode) {
        // The third argument is chosen from the mode alone: 2 for mode 6 and 3 for any other mode.
        return new FileStream(file.getPath(), mode, mode == 6 ? 2 : 3);
    }
}
