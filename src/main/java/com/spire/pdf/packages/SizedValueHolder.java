/*
 * Stores an int capacity in property slot 22 and reports chart type 9.
 */
package com.spire.pdf.packages;

public class SizedValueHolder extends Chart {

    public int getCapacity() {
       return (Integer)this.getProperties().get(22);
    }

    public void setCapacity(int capacity) {
        this.getProperties().set(22, capacity);
    }

    @Override
    public int getType() {
        return 9;
    }
}
