package com.spire.pdf.packages;

/**
 * A font a text run names for one script (Latin, East Asian, complex script or symbol): its
 * typeface and the panose, pitch-and-family and character set hints that go with it.
 */
public class FontProperties {
    private int size;

    private String name;

    private int weight;

    private String style;

    public void setSize(int value) {
        this.size = value;
    }

    public void setName(String value) {
        this.name = value;
    }

    public void setWeight(int value) {
        this.weight = value;
    }

    public void setStyle(String value) {
        this.style = value;
    }
}
