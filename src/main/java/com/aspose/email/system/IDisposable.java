package com.aspose.email.system;

/**
 * Provides a mechanism for releasing resources.
 */
public interface IDisposable {
    /**
     * Releases the resources held by this object.
     */
    void dispose();
}
