package com.spire.pdf.packages;

/**
 * A file held in a {@link FilePackage}: it is written into the package as a text entry under
 * its key, and the package finds a file it already holds by {@link #matches(PackageFile)}.
 */
public abstract class PackageFile
{
    /** The text of the package entry that stores this file under the given key. */
    public abstract String toEntryString(String key);

    /** Whether this file has the same content as the other, so that one entry serves both. */
    public abstract boolean matches(PackageFile other);
}
