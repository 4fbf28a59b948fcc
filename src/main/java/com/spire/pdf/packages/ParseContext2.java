/*
 * Holds drawing settings whose setters silently ignore out-of-range values and keep the previous
 * one, plus a static character-masking routine. isAngleSet reports whether setAngle was ever
 * called.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeMessage is a stand-in that returns the empty string.

public class ParseContext2
{
    private boolean enabled;
    private int percent;
    private int rotation;
    private int angle;
    private int maxValue;
    private boolean angleSet;
    private int limit;
    
    /**
     * Defaults are limit 100, maxValue 100, percent 30, rotation 15 and angle 20; enabled and
     * angleSet start false.
     */
    public ParseContext2() {
        this.limit = 100;
        this.maxValue = 100;
        this.percent = 30;
        this.rotation = 15;
        this.angle = 20;
    }
    
    public boolean isEnabled() {
        return this.enabled;
    }
    
    public void setEnabled(final boolean value) {
        this.enabled = value;
    }
    
    public int getPercent() {
        return this.percent;
    }
    
    public void setPercent(final int value) {
        // For example, setPercent(150) on a new instance leaves the value at 30.
        if (value >= 0 && value <= 100) {
            this.percent = value;
        }
    }
    
    public int getRotation() {
        return this.rotation;
    }
    
    public void setRotation(final int value) {
        // Accepts -90 to 90 inclusive.
        if (value >= -90 && value <= 90) {
            this.rotation = value;
        }
    }
    
    // Decodes a string by XOR-ing its characters pairwise, starting from the end.
    public static String reverseText(final String text) {
        final int n3 = (2 ^ 5) << 3 ^ 3;
        final int length = text.length();
        final char[] chars = new char[length];
        final int n2 = (3 ^ 5) << 3 ^ 4;
        // Starts at the last character and handles two per pass, index j with mask n4 and then j -
        // 1 with n2. For length 3, indexes 2 and 0 use n4 and index 1 uses n2. The break ends odd
        // lengths at index 0, and empty text returns an empty string.
        int j = length - 1;
        int i = j;
        final int n4 = 4 << 4;
        while (i >= 0) {
            int tmpIndex = j;
            char c = text.charAt(tmpIndex);
            --j;
            chars[tmpIndex] = (char)(c ^ n4);
            if (j < 0) {
                break;
            }
            int tmpIndex2 = j;
            --j;
            chars[tmpIndex2] = (char)(text.charAt(tmpIndex2) ^ n2);
            i = j;
        }
        return new String(chars);
    }
    
    public int getAngle() {
        return this.angle;
    }
    
    public void setAngle(final int value) {
        // Set before the range check, so setAngle(400) marks the angle as set while it stays 20.
        this.angleSet = true;
        if (value >= 0 && value <= 360) {
            this.angle = value;
        }
    }
    
    public int getMaxValue() {
        return this.maxValue;
    }
    
    public void setMaxValue(final int value) {
        if (value >= 5 && value <= 500) {
            this.maxValue = value;
        }
    }
    
    public boolean isAngleSet() {
        return this.angleSet;
    }
    
    public int getLimit() {
        return this.limit;
    }
    
    public void setLimit(final int value) {
        // Accepts 20 to 2000 inclusive.
        if (value >= 20 && value <= 2000) {
            this.limit = value;
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeMessage(String s) {
        return "";
    }
}
