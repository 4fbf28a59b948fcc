/*
 * Holds per-index integer arrays (offsets, labels, values, weights and optional child lists) for a
 * rectangle given by origin, stride and height. It also keeps a count that setValue maintains as a
 * prefix sum of values. The constructor sizes every array to the same length, and toString relies
 * on that when it prints one line per label.
 */
package com.spire.pdf.packages;

public class LayoutGrid {
    public int width, height;

    public int originX, originY, stride;
    public int[] offsets;

    public int[] labels;
    public int[][] children;

    public int[] values;
    public int[] weights;
    public int count;

    // Stores the entry at l and recomputes count as the sum of entries 0..l.
    public void setValue(int l, int newtp) {
        values[l] = newtp;
        // Entries after l are ignored: with values {2, 5, 7}, setValue(1, 4) gives {2, 4, 7} and
        // count 6.
        count = 0;
        for (int i = 0; i <= l; i++)
            count += values[i];
    }

    @Override
    public String toString() {
        String result = new StringBuilder().insert(0,TextDecoder.decodeXorText("")).append(originX).append("").append(originY).append("")
            .append(stride).append("").append(height).toString();
        result = StringHelper.concatStrings(result, new StringBuilder().insert(0,TextScrambler.unscramble("")).append(width)
            .append(TextDecoder.decodeXorText("")).toString());

        // The loop length comes from labels, and offsets, values and weights are read at the same
        // index.
        if (labels != null) {
            for (int i = 0; i < labels.length; i++) {
                result = StringHelper.concatStrings(result, new StringBuilder().insert(0,TextScrambler.unscramble(""))
                    .append(i).append(TextDecoder.decodeXorText(""))
                    .append(offsets[i]).append(TextScrambler.unscramble("")).append(labels[i])
                    .append(TextDecoder.decodeXorText("")).append(values[i]).append(TextScrambler.unscramble("")).append(weights[i]).toString());

                // Child lists are printed only for indexes whose row has been assigned; the
                // constructor leaves every row null.
                if (children != null && children[i] != null) {
                    result = StringHelper.concatStrings(result, TextDecoder.decodeXorText(""));
                    for (int j = 0; j < children[i].length; j++) result = StringHelper.concatStrings(result, new StringBuilder().append(children[i][j]).append(" ").toString());
                    result = StringHelper.concatStrings(result, TextScrambler.unscramble(""));
                }

                result = StringHelper.concatStrings(result, "\n");
            }
        }

        result = StringHelper.concatStrings(result, new StringBuilder().insert(0,TextDecoder.decodeXorText("")).append(count).toString());
        return result;
    }

    public LayoutGrid(int ulx, int uly, int w, int h, int nl) {
        this.originX = ulx;
        this.originY = uly;
        // The w argument is stored as stride; width is not set here and stays 0 unless assigned
        // later.
        this.stride = w;
        this.height = h;

        this.offsets = new int[nl];
        this.labels = new int[nl];
        this.values = new int[nl];
        this.children = new int[nl][];

        this.weights = new int[nl];
        // Every weight starts at -1, while offsets, labels and values start at 0.
        for (int i = nl - 1; i >= 0; i--)
            this.weights[i] = -1;
    }
}
