package com.aspose.email.internal.io;

/// <summary>
/// Directory operations: DirectoryUtils under the name its users call.
/// </summary>
public class DirectoryHelper extends DirectoryUtils {
    /**
     * Protected: only this package and subclasses can construct it.
     */
    protected DirectoryHelper() {
    }
}
