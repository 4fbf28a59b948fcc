package com.spire.pdf.packages;

import java.io.File;

/**
 * Where the certificate stores are kept: those of the machine, shared by all users, lie under
 * {@link #getPrefix()}; a store there keeps its keys in the machine's key store too.
 */
public final class StorePaths {
    private StorePaths() {
    }

    /** The folder of the machine's certificate stores. */
    public static String getPrefix() {
        String shared = System.getenv("ProgramData");
        // An empty variable counts as unset.
        if (shared == null || shared.isEmpty()) {
            // Example: with no variable on a '/' file system the result is "/usr/share/.certs".
            shared = File.separatorChar == '\\' ? "C:\\ProgramData" : "/usr/share";
        }
        return new File(shared, ".certs").getPath();
    }
}
