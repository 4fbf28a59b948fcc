/*
 * Lays out nodes side by side along the x axis and tracks their combined size. Each added node
 * gets a fresh transform shifted right by the running offset and becomes a child of the one shared
 * content node. The offset then grows by that entry's width. The extent's width equals the offset,
 * and its height is the tallest entry seen so far.
 */
package com.spire.pdf.packages;

public class ContentLayout {
    private FloatSize extent = FloatSize.newZero();
    private float offset = 0;
    private LayoutNode content = new LayoutNode();

    /**
     * The output has the same length as the input, with each character kept in its position, and
     * empty input gives an empty string.
     */
    public static String decodeString(String str) {
        int len = str.length();
        char[] cs = new char[len];
        int KEY = 4 << 4;
        int KEY2 = (2 ^ 5) << 4 ^ 3;
        int i = len - 1;
        final int KEY3 = (2 ^ 5) << 4 ^ (2 ^ 5);
        // Characters are decoded from the end, alternating between the two keys
        while (i >= 0) {
            cs[i] = (char) (str.charAt(i--) ^ KEY3);
            if (i < 0) break;
            cs[i] = (char) (str.charAt(i--) ^ KEY2);
        }
        return new String(cs);
    }

    public void addEntry(LayoutNode img, FloatSize size) {
        img.setTransform(new LayoutPolicy());
        // The shift uses the offset before this entry's width is added, so each entry starts where
        // the previous one ended; widths 10 and 20 put the second entry at x=10.
        img.getTransform().translate(this.offset, 0);
        this.content.addChild(img);

        this.offset += size.getWidth();

        // Continuing the example, heights 5 and 8 give an extent of 30 by 8.
        this.extent = new FloatSize(this.offset,
                Math.max(this.extent.getHeight(), size.getHeight()));
    }

    public FloatSize getExtent() {
        return this.extent;
    }

    public LayoutNode getContent() {
        return this.content;
    }
}
