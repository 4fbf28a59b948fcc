/*
 * Holds one mutable integer amount behind a plain getter and setter.
 */
package com.spire.pdf.packages;

public class ImageStateHolder{
    private int amount;

    public void setAmount(int value)
    {
        amount = value;
    }
    public int getAmount()
    {
        return amount;
    }
}
