package com.aspose.email.internal.io;

/// <summary>
/// Path operations: PathUtils under the name its users call.
/// </summary>
public class PathHelper extends PathUtils {
    /**
     * Protected, as all members are static; only subclasses and this package create instances.
     */
    protected PathHelper() {
    }
}
