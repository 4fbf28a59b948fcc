package com.spire.pdf.packages;

/**
 * The blocks of one minimum coded unit of a JPEG scan, in the order the scan codes them.
 */
public class BlockPlaneBuffer {
    private BlockPlane[] items;

    public BlockPlaneBuffer(int count) {
        // The slots start null; the caller fills them with the MCU's blocks.
        items = new BlockPlane[count];
    }

    public BlockPlane[] getItems() {
        return items;
    }

    public void setItems(BlockPlane[] value) {
        items = value;
    }
}
