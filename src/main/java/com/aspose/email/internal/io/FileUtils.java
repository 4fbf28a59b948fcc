package com.aspose.email.internal.io;

import com.aspose.email.system.io.FileStream;
import java.io.File;

/// <summary>
/// File operations (.NET System.IO.File). Modes are .NET FileMode (1 CreateNew, 2 Create, 3 Open,
/// 4 OpenOrCreate, 5 Truncate, 6 Append) and FileAccess (1 Read, 2 Write, 3 ReadWrite).
/// </summary>
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).isFile();
    }

    public static void delete(String path) {
        File f = new File(path);
        if (f.exists() && !f.delete()) {
            throw new IllegalStateException("Could not delete the file '" + path + "'.");
        }
    }

    /// <summary>Creates or truncates a file for reading and writing.</summary>
    public static FileStream create(String path) {
        return new FileStream(path, 2, 3);
    }

    public static FileStream createFile(String path) {
        return create(path);
    }

    public static FileStream createFileStream(String path) {
        return create(path);
    }

    public static FileStream openRead(String path) {
        return new FileStream(path, 3, 1);
    }

    public static FileStream open(String path) {
        return openRead(path);
    }

    public static FileStream openFile(String path) {
        return openRead(path);
    }

    public static FileStream openFileStream(String path) {
        return openRead(path);
    }

    public static FileStream openFile(String path, int mode, int access) {
        return new FileStream(path, mode, access);
    }

    public static FileStream openWrite(String path) {
        return new FileStream(path, 4, 2);
    }
}
