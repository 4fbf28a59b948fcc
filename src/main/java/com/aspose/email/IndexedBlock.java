package com.aspose.email;

/// <summary>
///     Represent a indexed block that holds data
/// </summary>
class IndexedBlock extends BinaryRecord {
    public IndexedBlock() {
    }

    /// <summary>
    ///     Base parser constructor
    /// </summary>
    /// <param name="buffer">Bytes that represents a data</param>
    /// <param name="indexes">Array of indexes</param>
    /// <param name="sizes">Array of sizes</param>
    public IndexedBlock(byte[] buffer, int[] indexes, int[] sizes) {
        super(buffer, indexes, sizes);
    }
}
