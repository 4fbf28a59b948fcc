package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * Represents a row of items.
 */
public class Row {
    private ArrayList items;

    /**
     * Gets the cells of the row.
     *
     * @return The cells of the row.
     */
    public ArrayList getCells() {
        return items;
    }


    /**
     * Width of the row.
      */
    private float width;
    public float getWidth() {
        return width;
    }
    /**
     * Sets the width of the row.
      */
    public void setWidth(float value) {
        width = value;
    }


    public Row()
    {
        items = new ArrayList();
    }
}
