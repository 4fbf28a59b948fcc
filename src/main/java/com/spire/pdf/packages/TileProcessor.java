/*
 * Abstract tile worker whose subclasses supply advance, initialize, processTile and flush.
 * processImage drives advance across the tile grid of sourceImage, and it calls none of
 * initialize, processTile or flush.
 */
package com.spire.pdf.packages;

public abstract class TileProcessor {
    public static final int TILE_SIZE = 64;
    public PointMapping sourceImage;
    public int offsetY;
    public int offsetX;

    public abstract void advance();

    public abstract void initialize();

    public abstract void processTile(int var1, int var2, int var3, int var4);

    public abstract void flush();

    public void processImage() {
        // decryptBlock(null) supplies the grid size, with tile.x read as the column count and
        // tile.y as the row count.
        ImageTile tile = this.sourceImage.decryptBlock(null);

        int y;
        int x;
        // For each position, storeWords(x, y) is called before advance(), with rows as the outer
        // loop and columns as the inner loop.
        for (y = 0; y < tile.y; ++y) {
            for (x = 0; x < tile.x; ++x) {
                this.sourceImage.storeWords(x, y);
                this.advance();
            }
        }

    }

    // XORs the characters from the end backwards, alternating between two keys.
    public static String xorString(String string) {
        int seed = 3 ^ 5;
        int length = string.length();
        char[] c = new char[length];
        int secondKey = (2 ^ 5) << 4 ^ (3 ^ 5) << 1;
        int r = length - 1;
        int firstKey = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);

        while (r >= 0) {
            c[r] = (char) (string.charAt(r) ^ firstKey);
            r--;
            if (r < 0) {
                break;
            }
            c[r] = (char) (string.charAt(r) ^ secondKey);
            r--;
        }

        return new String(c);
    }
}
