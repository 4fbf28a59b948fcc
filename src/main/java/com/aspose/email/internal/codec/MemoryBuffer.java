package com.aspose.email.internal.codec;

import com.aspose.email.system.io.MemoryStream;

/// <summary>
/// Content bytes for the message codecs: a memory stream over them.
/// </summary>
public class MemoryBuffer extends MemoryStream {
    public MemoryBuffer() {
    }

    /**
     * The codecs hand out their results as these buffers.
     */
    public MemoryBuffer(byte[] data) {
        super(data);
    }
}
