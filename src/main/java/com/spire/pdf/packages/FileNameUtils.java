package com.spire.pdf.packages;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * File path helpers: join, split into folder, name and extension, and make absolute. Both '/' and
 * '\\' count as separators when a path is split.
 */
public final class FileNameUtils {
    /**
     * Only joining uses the platform separator; splitting accepts both '/' and '\\' on every
     * platform.
     */
    public static final char SEPARATOR = File.separatorChar;

    private FileNameUtils() {
    }

    private static boolean isSeparator(char c) {
        return c == '/' || c == '\\';
    }

    private static int lastSeparator(String path) {
        return Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    }

    /**
     * A path counts as rooted when it has a leading separator, has a colon as its second character
     * ("C:x" counts), or is absolute to the platform.
     */
    private static boolean isRooted(String path) {
        return path.length() > 0 && (isSeparator(path.charAt(0))
                || (path.length() > 1 && path.charAt(1) == ':') || new File(path).isAbsolute());
    }

    /**
     * The second path put under the first; a rooted second path stands alone.
     */
    public static String join(String first, String second) {
        if (first == null || second == null) {
            // The reported argument names are path1 and path2, whichever is null.
            throw new NullArgumentException(first == null ? "path1" : "path2");
        }
        // An empty second path gives the first unchanged, even when the first is also empty.
        if (second.length() == 0) {
            return first;
        }
        // A rooted second path replaces the first: join("a", "/b") gives "/b" and join("a", "C:x")
        // gives "C:x".
        if (first.length() == 0 || isRooted(second)) {
            return second;
        }
        char last = first.charAt(first.length() - 1);
        // No separator is added after one already there, or after a drive: join("a/", "b") gives
        // "a/b", and join("C:", "x") gives "C:x".
        if (isSeparator(last) || last == ':') {
            return first + second;
        }
        // join("a", "b") gives "a/b" on Unix and "a\\b" on Windows.
        return first + SEPARATOR + second;
    }

    /**
     * The folder path ending in a separator, ready for a file name to follow it.
     */
    public static String withSeparator(String folder) {
        // Null and "" come back as they are.
        if (folder == null || folder.length() == 0) {
            return folder;
        }
        // Either separator at the end counts, so "dir\\" stays unchanged on Unix.
        return isSeparator(folder.charAt(folder.length() - 1)) ? folder : folder + SEPARATOR;
    }

    /**
     * The folder that keeps a file's companion files: beside the file, named after it without its extension.
     */
    public static String deriveFolder(String path) {
        // For example, "/docs/report.pdf" gives "/docs/report", and a bare "report.pdf" gives
        // "report".
        String folder = getDirectoryName(path);
        String name = getBaseName(path);
        return folder == null ? name : join(folder, name);
    }

    public static String combine(String first, String second) {
        return join(first, second);
    }

    public static String joinPath(String first, String second) {
        return join(first, second);
    }

    public static String combinePaths(String first, String second) {
        return join(first, second);
    }

    /**
     * The last part of the path: the name with its extension.
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        // With no separator the whole path is the name. A path ending in a separator gives "":
        // "a/" gives "".
        return path.substring(lastSeparator(path) + 1);
    }

    public static String baseName(String path) {
        return getFileName(path);
    }

    /**
     * The name that a file name keeps once folders are dropped.
     */
    public static String clean(String path) {
        return getFileName(path);
    }

    /**
     * The name without folders and without extension.
     */
    public static String getBaseName(String path) {
        String name = getFileName(path);
        if (name == null) {
            return null;
        }
        // Only the last dot is cut: "a.tar.gz" gives "a.tar" and ".profile" gives "".
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * The extension with its leading dot, or "" where the name has none.
     */
    public static String getExtension(String path) {
        if (path == null) {
            return null;
        }
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        // Only dots in the last part count: "a.txt" gives ".txt"; "a." and "dir.x/file" both give
        // "".
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
    }

    /**
     * The folder part of the path, or null where the path names no folder or is a root.
     */
    public static String getDirectoryName(String path) {
        if (path == null) {
            return null;
        }
        int index = lastSeparator(path);
        // "file" and "/" both give null.
        if (index < 0 || (index == 0 && path.length() == 1)) {
            return null;
        }
        if (index == 0) {
            // A path directly under the root keeps the root: "/a" gives "/".
            return path.substring(0, 1);
        }
        // A drive path keeps its root separator: "C:\\a" gives "C:\\", not "C:".
        if (index == 2 && path.charAt(1) == ':') {
            return path.substring(0, 3);
        }
        // For example, "a/b/c" gives "a/b".
        return path.substring(0, index);
    }

    public static String getDirectory(String path) {
        return getDirectoryName(path);
    }

    public static String getParentPath(String path) {
        return getDirectoryName(path);
    }

    /**
     * The absolute, normalised form of the path.
     */
    public static String normalize(String path) {
        if (path == null) {
            throw new NullArgumentException("path");
        }
        // A path of spaces only is rejected as empty too.
        if (path.trim().length() == 0) {
            throw new ArgumentException2("The path is empty.", "path");
        }
        // The path is made absolute against the working directory, then "." and ".." are removed
        // by text alone. Symbolic links are not followed: "/a/./b/../c" gives "/a/c".
        return new File(path).getAbsoluteFile().toPath().normalize().toString();
    }

    public static String normalizePath(String path) {
        return normalize(path);
    }

    /**
     * The path as shown: absolute and normalised.
     */
    public static String displayName(String path) {
        return normalize(path);
    }

    /**
     * A key under which one file is found whatever case its path is written in.
     */
    public static String normalizeKey(String path) {
        // Locale.ROOT keeps the key independent of the default locale; a Turkish locale, for
        // example, would lower-case 'I' differently.
        return path == null ? null : path.toLowerCase(Locale.ROOT);
    }

    /**
     * Splits a command line at spaces outside double quotes; the quotes are dropped.
     */
    public static String[] splitArgs(String commandLine) {
        ArrayList<String> args = new ArrayList<String>();
        StringBuilder current = new StringBuilder();
        boolean quoted = false;
        boolean any = false;
        for (int i = 0; i < commandLine.length(); i++) {
            char c = commandLine.charAt(i);
            if (c == '"') {
                // Quotes can open and close inside a word: a"b c"d gives the single argument "ab
                // cd".
                quoted = !quoted;
                // A quote counts as content, so "" on its own yields an empty argument.
                any = true;
            } else if (Character.isWhitespace(c) && !quoted) {
                // Runs of whitespace between arguments yield no empty arguments.
                if (any) {
                    args.add(current.toString());
                    current.setLength(0);
                    any = false;
                }
            } else {
                current.append(c);
                any = true;
            }
        }
        // An unclosed quote takes the rest of the line into the last argument.
        if (any) {
            args.add(current.toString());
        }
        return args.toArray(new String[0]);
    }
}
