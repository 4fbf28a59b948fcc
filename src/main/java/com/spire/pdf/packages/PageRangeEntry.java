package com.spire.pdf.packages;

public class PageRangeEntry{
    private int end;
    private int start;

    public int getEnd() {
        return end;
    }

    public int getStart() {
        return start;
    }

    public PageRangeEntry(int start,int end){
        this.start = start;
        this.end = end;
    }

    /**
     * Returns a string that represents the current object.
     * @return A string that represents the current object.
     */
    @Override
    public String toString() {
        return StringFormatter.format(TextBuilders.create(""), TypeHandlerRegistry.getHandler(VariantConverter.toType(Integer.class)).format(this.start), this.end);
    }
}
