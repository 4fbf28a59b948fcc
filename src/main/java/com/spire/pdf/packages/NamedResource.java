/*
 * Stream over a named file, opened either read-only or writable. It remembers the file path and,
 * for writable files, whether to delete the file once it is closed. The static open methods reject
 * null or empty paths and pass the opened FileStream2 to the private constructor with keepOpen
 * true. The instance accessors first call checkNotDisposed.
 */
package com.spire.pdf.packages;

public final class NamedResource extends OffsetStream
{

    private boolean deleteOnClose;
    private final String path;
    private final boolean writable;

    public boolean isDeleteOnClose()
    {
        checkNotDisposed();
        return deleteOnClose;
    }

    public static NamedResource openWritable(String path, boolean deleteOnClose)
    {
        if(StringHelper.isEmptyOrNull(path))
        {
            throw new NullArgumentException(MessageStrings.decode(""));
        } else
        {
            FileStream2 fs = FileHelper.openWrite(path);
            return new NamedResource(fs, true, deleteOnClose, true);
        }
    }

    private void requireWritable()
    {
        if(!writable)
            throw new IllegalStateException(GdiTextAlign.decodeXorString(""));
    }

    public boolean isWritable()
    {
        checkNotDisposed();
        return writable;
    }

    public void setDeleteOnClose(boolean deleteOnClose)
    {
        checkNotDisposed();
        // Read-only resources reject this with IllegalStateException, so delete-on-close can never
        // be turned on for them.
        requireWritable();
        this.deleteOnClose = deleteOnClose;
    }

    @Override
    public void prepareTarget(StreamBase target)
    {
        FileStream2 fs = VariantConverter.castTo(target, FileStream2.class);
        // Paths are compared lowercased, so a target stream on the same file with different letter
        // case is also rejected; other targets go to the base preparation.
        if(fs != null && StringHelper.sameOrEqual(StringHelper.toLowerCase(fs.getFilePath()), StringHelper.toLowerCase(path)))
            throw new ArgumentException2(MessageStrings.decode(""));
        else
            super.prepareTarget(target);
    }

    private NamedResource(FileStream2 stream, boolean writable, boolean deleteOnClose, boolean keepOpen)
    {
        super(stream, keepOpen);
        this.writable = writable;
        this.deleteOnClose = deleteOnClose;
        // The path is read once here and kept, so afterClose and prepareTarget use it without
        // asking the stream again.
        path = stream.getFilePath();
    }

    @Override
    public void afterClose()
    {
        // The flag is cleared after deleting, so a repeated afterClose skips the delete.
        if(writable && deleteOnClose)
        {
            FileHelper.deleteFile(path);
            deleteOnClose = false;
        }
        super.afterClose();
    }

    public static FileStream2 getFileStream(NamedResource resource)
    {
        // Both static getters return null for a null resource instead of throwing.
        FileStream2 result = null;
        if(resource != null)
            result = (FileStream2)resource.getStream();
        return result;
    }

    public String getPath()
    {
        checkNotDisposed();
        return path;
    }

    public static NamedResource openReadOnly(String path)
    {
        if(StringHelper.isEmptyOrNull(path))
        {
            throw new NullArgumentException(GdiTextAlign.decodeXorString(""));
        } else
        {
            FileStream2 fs = FileHelper.openMode(path, 3);
            return new NamedResource(fs, false, false, true);
        }
    }

    public static StreamBase getStream(NamedResource resource)
    {
        StreamBase result = null;
        if(resource != null)
            result = resource.getStream();
        return result;
    }
}
