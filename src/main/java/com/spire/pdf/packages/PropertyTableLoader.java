package com.spire.pdf.packages;

/**
 * Finds the cipher suite selectors set on the connection manager: the standard one for the client
 * side of a secure connection, the extended one for the server side (null when none is set).
 */
public class PropertyTableLoader {
    /**
     * Holds only static lookups and is never instantiated.
     */
    private PropertyTableLoader() {
    }

    public static PropertyTable2 loadStandardTable() {
        return ConnectionManager.getCredentials();
    }

    public static PropertyTable2 loadExtendedTable() {
        return ConnectionManager.getCredentialProvider();
    }
}
