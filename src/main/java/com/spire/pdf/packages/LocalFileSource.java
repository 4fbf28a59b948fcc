/*
 * Represents one local file through two paths. The path as given is kept for toString and error
 * messages, and a normalized path is used for file operations. Queries check the file on disk each
 * time, and the open methods build a FileStream2 from the normalized path. Copy, rename and delete
 * helpers act through FileHelper. The copying helpers return a new LocalFileSource, while
 * renameFile moves the file and updates this object's path in place.
 */
package com.spire.pdf.packages;

import java.io.File;

/**
 * local file
 */
@AnnotationMarker
public final class LocalFileSource extends FileSource2 {
    private boolean temporary;
    private String originalPath;

    @Override
    public boolean isValid() { return new File(path).exists(); }

    @Override
    public String getDisplayName() {
        return FileNameUtils.displayName(path);
    }

    public String getName() { return FileNameUtils.baseName(path); }

    /**
     * Rejects null before checkPath runs, then stores both the raw and the normalized form of the
     * path.
     */
    public LocalFileSource(String path) {
        if (path == null) {
            throw new NullArgumentException(MessageCatalog2.create(""));
        }
        checkPath(path);
        originalPath = path;
        this.path = FileNameUtils.normalize(path);
    }

    @Override
    public void refresh() {
        FileHelper.deleteFile(path);
    }

    public File getUri() { return new File(getName()); }

    /**
     * rename file
     *
     * @param newName new name
     */
    public LocalFileSource renameTo(String newName) {
        return renameTo(newName, false);
    }

    public LocalFileSource copyTo(String targetPath, String newFileName, boolean overwrite) {
        return copyTo(targetPath, newFileName);
    }

    public LocalFileSource copyTo(String targetPath, String newFileName) {
        String fullPath;
        String path;
        if (!isValid()) {
            throw new InvalidFileException();
        }
        if (targetPath == null) {
            throw new NullArgumentException(ResourceStrings.decode(""));
        }
        if (targetPath.length() == 0) {
            throw new ArgumentException2(MessageCatalog2.create(""), ResourceStrings.decode(""));
        }
        // The target must already exist as a file. When a new file name is also given, the target
        // is first copied to that name; this file then overwrites the target and is deleted, so
        // the result points at the target path.
        if (FileHelper.isExistingFile(fullPath = FileNameUtils.normalize(targetPath))) {
            if (newFileName != null) {
                if (newFileName.length() == 0) {
                    throw new ArgumentException2(MessageCatalog2.create(""), ResourceStrings.decode(""));
                }
                path = FileNameUtils.normalize(newFileName);
                FileHelper.copyFileImpl(fullPath, path, true);
            }
            // Copying and then deleting moves this file's content onto the target, while this
            // object still holds the old, now deleted path.
            FileHelper.copyFileImpl(this.path, fullPath, true);
            FileHelper.deleteFile(this.path);
            return new LocalFileSource(fullPath);
        } else {
            throw new InvalidFileException();
        }
    }


    public FileStream2 openWithMode(int mode) { return open(mode, 3); }

    public FileStream2 open(int mode, int access) { return open(mode, access, 0); }

    /**
     * A path that exists as a directory is refused, and a missing path is passed on to FileStream2
     * with the given mode.
     */
    public FileStream2 open(int fileMode, int fileAccess, int share) {
        File file;
        if ((file = new File(path)).exists() && file.isDirectory()) {
            throw new InvalidFileException(path);
        }
        return new FileStream2(path, fileMode, fileAccess, share);
    }

    public FileStream2 openRandomAccess() {
        return open(3, 1, 1);
    }

    public BufferedTextWriter openForWrite() {
        return new BufferedTextWriter(open(6, 2));
    }

    public FileStream2 openExclusive() {
        return open(4, 2);
    }

    public BufferedTextWriter openBuffered() {
        return new BufferedTextWriter(open(2, 2));
    }

    public LineReader openOutput() {
        return new LineReader(open(3, 1));
    }

    public FileStream2 getAttributes() { return FileHelper.openWrite(path); }

    @Override
    public String toString() {
        return originalPath;
    }

    /**
     * Checks that the file exists first, so a missing file raises InvalidFileException naming the
     * original path instead of returning File.length's 0.
     */
    public long length2() {
        if(isValid()) {
            return  new File(path).length();
        }
        throw new InvalidFileException(StringHelper.concatAll(MessageCatalog2.create(""), originalPath, ResourceStrings.decode("")), originalPath);
    }

    public LocalFileSource renameTo(String newName, boolean overwrite) {
        if (newName == null) {
            throw new NullArgumentException(MessageCatalog2.create(""));
        }
        if (newName.length() == 0) {
            throw new ArgumentException2(ResourceStrings.decode(""), MessageCatalog2.create(""));
        }
        if (StringHelper.trimWhitespace(newName).length() == 0) {
            throw new ArgumentException2(ResourceStrings.decode(""));
        }
        String newPath = FileNameUtils.normalize(newName);
        // An existing target is deleted first only when overwrite is set. The source is copied,
        // not moved, so it stays in place and this object keeps its path.
        if (overwrite && FileHelper.isExistingFile(newPath)) {
            FileHelper.deleteFile(newPath);
        }
        FileHelper.copyFile(path, newPath);
        return new LocalFileSource(newPath);
    }

    public void renameFile(String newName) {
        if (newName == null) {
            throw new NullArgumentException(MessageCatalog2.create(""));
        }
        // Passing the current display name or path does nothing, so the file is never renamed onto
        // itself.
        if (StringHelper.sameOrEqual(newName, getDisplayName()) || StringHelper.sameOrEqual(newName, getPath())) {
            return;
        }
        if (!FileHelper.isExistingFile(path)) {
            throw new InvalidFileException();
        }
        FileHelper.renameFile(path, newName);
        // Only path is updated, so toString keeps returning the path first given to the
        // constructor.
        path = FileNameUtils.normalize(newName);
    }
}
