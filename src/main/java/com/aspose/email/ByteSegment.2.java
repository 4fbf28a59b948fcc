package com.aspose.email;

/// <summary>
///     Holds a single byte read from a buffer.
/// </summary>
class ByteSegment {
    /// <summary>
    ///     The value.
    /// </summary>
    private final byte value;

    /// <summary>
    ///     Initializes a new instance of the <see cref="ByteSegment" /> class.
    /// </summary>
    /// <param name="data">The data.</param>
    /// <param name="offset">The offset of the byte.</param>
    public ByteSegment(byte[] data, int offset) {
        this.value = data[0 + offset];
    }
}
