package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;

/// <summary>
///     Holds a header reader and two long-to-long maps read from the same data.
/// </summary>
class BinaryHeaderMaps {
    private final BinaryHeaderReader header;
    private final Dictionary<Long, Long> primaryMap;
    private final Dictionary<Long, Long> secondaryMap;

    /// <summary>
    ///     Initializes a new instance of the <see cref="BinaryHeaderMaps" /> class.
    /// </summary>
    /// <param name="data">The data.</param>
    public BinaryHeaderMaps(byte[] data) {
        header = new BinaryHeaderReader(data);
        HeaderFieldReader buffer = new HeaderFieldReader(data);
        primaryMap = new Dictionary<Long, Long>();
        primaryMap.addItem(Long.valueOf(buffer.getFieldAt40()), Long.valueOf(buffer.getFieldAt44()));
        primaryMap.addItem(Long.valueOf(buffer.getFieldAt48()), Long.valueOf(buffer.getFieldAt52()));
        primaryMap.addItem(Long.valueOf(buffer.getFieldAt56()), Long.valueOf(buffer.getFieldAt60()));
        primaryMap.addItem(Long.valueOf(buffer.getFieldAt64()), Long.valueOf(buffer.getFieldAt68()));
        secondaryMap = new Dictionary<Long, Long>();
        secondaryMap.addItem(Long.valueOf(buffer.getFieldAt108()), Long.valueOf(buffer.getFieldAt104()));
        secondaryMap.addItem(Long.valueOf(buffer.getFieldAt116()), Long.valueOf(buffer.getFieldAt112()));
    }

    /// <summary>
    ///     Gets the header offset.
    /// </summary>
    /// <value>
    ///     The header offset.
    /// </value>
    public final long getHeaderOffset() {
        return header.getUInt32At14();
    }

    /// <summary>
    ///     Gets the primary map.
    /// </summary>
    /// <value>
    ///     The primary map.
    /// </value>
    public final Dictionary<Long, Long> getPrimaryMap() {
        return primaryMap;
    }

    public final Dictionary<Long, Long> getSecondaryMap() {
        return secondaryMap;
    }
}
