/*
 * Wraps java.io.File for directory checks, creation, file listing and deletion. Failures are
 * reported as unchecked exceptions in place of the false or null results that File returns.
 */
package com.aspose.email.internal.io;

import java.io.File;
import java.util.ArrayList;

/// <summary>
/// Directory operations (.NET System.IO.Directory).
/// </summary>
public class DirectoryUtils {
    protected DirectoryUtils() {
    }

    public static boolean exists(String path) {
        // A null path gives false, not an exception, and an existing regular file also gives
        // false.
        return path != null && new File(path).isDirectory();
    }

    public static boolean directoryExists(String path) {
        return exists(path);
    }

    /// <summary>Creates the directory and any missing parents; gives its path.</summary>
    public static File createDirectory(String path) {
        File dir = new File(path);
        // An existing directory is returned as is. Otherwise mkdirs creates the directory and any
        // missing parents, and a false result from it becomes an exception.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IllegalStateException("Could not create the directory '" + path + "'.");
        }
        return dir;
    }

    /// <summary>The paths of the files (not directories) in a directory.</summary>
    public static String[] getFiles(String path) {
        File[] files = new File(path).listFiles();
        // listFiles gives null when the path is not a directory or cannot be read.
        if (files == null) {
            throw new IllegalArgumentException("Could not find a part of the path '" + path + "'.");
        }
        ArrayList<String> list = new ArrayList<String>();
        for (File f : files) {
            if (f.isFile()) {
                list.add(f.getPath());
            }
        }
        return list.toArray(new String[0]);
    }

    public static void delete(String path, boolean recursive) {
        File dir = new File(path);
        // With recursion, subdirectories are emptied depth-first before each one is removed.
        // Without it, File.delete fails on a directory that is not empty, and an exception
        // follows.
        if (recursive) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        delete(child.getPath(), true);
                    } else if (!child.delete()) {
                        throw new IllegalStateException("Could not delete '" + child + "'.");
                    }
                }
            }
        }
        if (!dir.delete()) {
            throw new IllegalStateException("Could not delete the directory '" + path + "'.");
        }
    }
}
