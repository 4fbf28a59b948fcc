package com.aspose.email.internal.io;

import java.io.File;
import java.io.IOException;

/// <summary>
/// Path operations (.NET System.IO.Path) with the platform's separator; '/' and '\' both separate.
/// </summary>
public class PathUtils {
    protected PathUtils() {
    }

    /**
     * The last '/' or '\', or 1 when the last ':' sits at index 1 as in "C:a.txt"; -1 when there
     * is none.
     */
    private static int lastSeparator(String path) {
        return Math.max(path.lastIndexOf('/'), Math.max(path.lastIndexOf('\\'), path.lastIndexOf(':') == 1 ? 1 : -1));
    }

    /// <summary>Joins two paths; a rooted second path stands alone.</summary>
    public static String combine(String path1, String path2) {
        // A null argument throws, naming the null one; an empty path2 gives path1 unchanged.
        if (path1 == null || path2 == null) {
            throw new NullPointerException(path1 == null ? "path1" : "path2");
        }
        if (path2.length() == 0) {
            return path1;
        }
        // combine("a", "/b") gives "/b"; an empty path1 also gives path2 as it is.
        if (path1.length() == 0 || new File(path2).isAbsolute() || path2.startsWith("/") || path2.startsWith("\\")) {
            return path2;
        }
        // No separator is added after '/', '\' or ':'. combine("C:", "x") gives "C:x", and
        // combine("a", "b") gives "a", the separator and "b".
        char last = path1.charAt(path1.length() - 1);
        return last == '/' || last == '\\' || last == ':' ? path1 + path2 : path1 + File.separator + path2;
    }

    public static String combine(String path1, String path2, String path3) {
        return combine(combine(path1, path2), path3);
    }

    public static String getFileName(String path) {
        // "C:\dir\a.txt" gives "a.txt"; a path ending in a separator gives "".
        return path == null ? null : path.substring(lastSeparator(path) + 1);
    }

    public static String getFileNameWithoutExtension(String path) {
        String name = getFileName(path);
        if (name == null) {
            return null;
        }
        // Only the last dot counts: "a.b.c" gives "a.b".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /// <summary>The extension with its dot, or the empty string.</summary>
    public static String getExtension(String path) {
        String name = getFileName(path);
        if (name == null) {
            return null;
        }
        // "a." gives "", while ".bashrc" gives the whole name.
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
    }

    /// <summary>The directory of a path, or null for a root or a bare name without directory.</summary>
    public static String getDirectoryName(String path) {
        if (path == null) {
            return null;
        }
        // "/dir/a.txt" gives "/dir"; a bare "a.txt" gives "", not null.
        int i = lastSeparator(path);
        if (i < 0) {
            return "";
        }
        // A separator right after the root is kept: "/a" gives "/", while "/" or "C:\" alone gives
        // null.
        if (i == 0 || (i == 2 && path.charAt(1) == ':')) {
            return i == path.length() - 1 ? null : path.substring(0, i + 1);
        }
        return path.substring(0, i);
    }

    /// <summary>The name of a time zone archive entry (its file name).</summary>
    public static String ianaName(String entryName) {
        return getFileName(entryName);
    }

    /// <summary>The kind of a time zone archive entry (its extension).</summary>
    public static String windowsName(String entryName) {
        return getExtension(entryName);
    }

    public static String getTempPath() {
        String tmp = System.getProperty("java.io.tmpdir");
        // Always ends in a separator, so a file name can be appended directly.
        return tmp.endsWith(File.separator) ? tmp : tmp + File.separator;
    }

    /// <summary>Creates an empty temporary file and gives its path.</summary>
    public static String getTempFileName() {
        try {
            // The file exists on disk on return; a failure to create it comes as an unchecked
            // exception.
            File f = File.createTempFile("tmp", ".tmp");
            return f.getAbsolutePath();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static String getFullPath(String path) {
        // A relative path resolves against the working directory; nothing is normalised or checked
        // on disk.
        return new File(path).getAbsolutePath();
    }
}
