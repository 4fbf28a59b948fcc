/*
 * Opens FileStream objects with fixed .NET-style mode and access pairs, and offers existence
 * checks, deletion and reading a whole file as text. The create, open and openWrite families
 * differ only in that pair: Create with ReadWrite, Open with Read, and OpenOrCreate with Write.
 * The three-argument openFile passes any pair through.
 */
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
        // True only for an existing regular file; null and directories give false.
        return path != null && new File(path).isFile();
    }

    public static void delete(String path) {
        File f = new File(path);
        // A missing file is not an error; only a failed delete of an existing file throws.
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

    /// <summary>File.ReadAllText: the file's text, in UTF-8 unless a byte order mark names another encoding.</summary>
    public static String readAllText(String path) {
        byte[] bytes;
        try {
            bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
        } catch (java.io.IOException e) {
            // This library IOException is built from the message alone, without the cause.
            throw new com.aspose.email.system.exceptions.IOException(e.getMessage());
        }
        java.nio.charset.Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        int skip = 0;
        // A UTF-8 mark is skipped. FF FE selects UTF-16LE and FE FF selects UTF-16BE, each
        // skipping two bytes. With no mark the bytes are read as UTF-8, and an empty file gives an
        // empty string.
        if (bytes.length >= 3 && (bytes[0] & 0xFF) == 0xEF && (bytes[1] & 0xFF) == 0xBB && (bytes[2] & 0xFF) == 0xBF) {
            skip = 3;
        } else if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xFE) {
            charset = java.nio.charset.StandardCharsets.UTF_16LE;
            skip = 2;
        } else if (bytes.length >= 2 && (bytes[0] & 0xFF) == 0xFE && (bytes[1] & 0xFF) == 0xFF) {
            charset = java.nio.charset.StandardCharsets.UTF_16BE;
            skip = 2;
        }
        return new String(bytes, skip, bytes.length - skip, charset);
    }
}
