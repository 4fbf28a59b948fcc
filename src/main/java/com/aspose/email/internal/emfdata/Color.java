/*
 * Plain holder of three int values named red, green and blue, set and read with no range checks,
 * so any 32-bit value is kept as is.
 */
package com.aspose.email.internal.emfdata;

/**
 * Three 32-bit color values.
 */
public class Color {
    private int red;
    private int green;
    private int blue;

    public int getRed() {
        return red;
    }

    public void setRed(int value) {
        red = value;
    }

    public int getGreen() {
        return green;
    }

    public void setGreen(int value) {
        green = value;
    }

    public int getBlue() {
        return blue;
    }

    public void setBlue(int value) {
        blue = value;
    }
}
