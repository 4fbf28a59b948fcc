/*
 * Carries the folder name and read-only mode of one connection, which ImapClientContext writes
 * from setFolderInfo and applyReadOnly; each value has its own lock, and equality is decided by
 * ConnectionHandle.isSameConnection.
 */
package com.aspose.email;

import com.aspose.email.internal.runtime.ArrayHelper;

final class ImapFolderSessionState extends ConnectionHandle {

    private volatile String folderName;

    public ImapFolderSessionState(ConnectionOptions clientOptions, int id, int connectionId) {
        super(clientOptions, id, connectionId);
    }

    /**
     * Unlike setReadOnly, this throws AsposeException once the handle is disposed, so the name
     * cannot change after disposal.
     */
    final void setFolderName(String value) {
        if (isDisposed()) {
            throw new AsposeException("Object has been disposed.");
        }
        synchronized (folderNameLock) {
            folderName = value;
        }
    }

    private final Object folderNameLock = new Object();

    private boolean readOnly;

    private final Object readOnlyLock = new Object();

    final void setReadOnly(boolean value) {
        synchronized (readOnlyLock) {
            readOnly = value;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return isSameConnection(ArrayHelper.asType(obj, ConnectionHandle.class));
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
