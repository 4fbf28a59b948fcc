package com.spire.pdf.packages;

import java.io.File;

/**
 * A directory of the file system, named by its path: what {@link FileUtils#openDirectory} and
 * {@link FileUtils#createDirectory} hand back.
 */
public class DirectoryHandle {
    private final File directory;

    public DirectoryHandle(String path) {
        // Made absolute so getFullName gives the full path whatever the working directory is.
        this.directory = new File(path).getAbsoluteFile();
    }

    /** A directory just made, so known to exist. */
    public DirectoryHandle(String path, boolean created) {
        this(path);
        // Throws when the caller says the directory was created but none is there.
        if (created && !directory.isDirectory()) {
            throw new IllegalStateException(path);
        }
    }

    public String getFullName() {
        return directory.getPath();
    }

    public String getName() {
        return directory.getName();
    }

    public boolean exists() {
        return directory.isDirectory();
    }
}
