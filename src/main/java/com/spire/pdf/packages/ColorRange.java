/*
 * Represents an inclusive per-channel RGB box, built either around one colour with a tolerance or
 * from explicit low and high colours, and tests colours against it.
 */
package com.spire.pdf.packages;

public class ColorRange
{
    private Color3 low;
    private Color3 high;
    
    public ColorRange(final Color3 color, final int n) {
        // A null or transparent colour is rejected with NullPointerException before any bound is
        // computed.
        if (color == null || color.isTransparent()) {
            throw new NullPointerException("");
        }
        // Each channel is widened by n and clamped to 0–255; for red 250 and n 10, the low red is
        // 240 and the high red is 255.
        this.low = new Color3(Math.max(color.getRed() - n, 0), Math.max(color.getGreen() - n, 0), Math.max(color.getBlue() - n, 0));
        this.high = new Color3(Math.min(color.getRed() + n, 255), Math.min(color.getGreen() + n, 255), Math.min(color.getBlue() + n, 255));
    }
    
    public boolean containsColor(final Color3 value) {
        return this.containsRgb(value.getRed(), value.getGreen(), value.getBlue());
    }
    
    public boolean containsRgb(final int r, final int g, final int b) {
        // All three channels must fall within their bounds, with both ends included.
        return r >= this.getLow().getRed() && r <= this.getHigh().getRed() && g >= this.getLow().getGreen() && g <= this.getHigh().getGreen() && b >= this.getLow().getBlue() && b <= this.getHigh().getBlue();
    }
    
    public Color3 getLow() {
        return this.low;
    }
    
    public Color3 getHigh() {
        return this.high;
    }
    
    public ColorRange(final Color3 low, final Color3 high) {
        if (low == null || low.isTransparent()) {
            throw new NullPointerException(ValueFactory2.decode(""));
        }
        if (high == null || high.isTransparent()) {
            throw new NullPointerException(ImageEncodingSettings.xorDecode(""));
        }
        // The colours are kept as given; nothing checks that low lies below high on each channel.
        this.low = low;
        this.high = high;
    }
    
    @Override
    public int hashCode() {
        return this.low.hashCode() * 397 ^ this.high.hashCode();
    }
}
