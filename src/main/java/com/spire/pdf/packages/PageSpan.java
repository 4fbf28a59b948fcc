package com.spire.pdf.packages;

/**
 * The pages a page setting covers: how many pages it holds and the length, in pages, of the range
 * it prints. Both zero while nothing has been laid out.
 */
public class PageSpan {
    /**
     * Both are plain ints set independently; nothing here ties length to count.
     */
    private int count;
    private int length;

    public int getCount() {
        return this.count;
    }

    public void setCount(int value) {
        this.count = value;
    }

    public int getLength() {
        return this.length;
    }

    public void setLength(int value) {
        this.length = value;
    }
}
