package com.aspose.email.internal.streams;

import com.aspose.email.system.IDisposable;

/**
 * Marks a stream that holds a resource of its own (a socket, a temporary file) and must be
 * closed together with the stream that wraps it.
 */
public interface DisposableStream extends IDisposable {
}
