package com.spire.pdf.packages;

/**
 * A color taken to hue, saturation and lightness, so that its hue can be turned round the color
 * wheel (the DrawingML hue offset) and the result read back as a color.
 */
public class HueRotation {
    private double hue;
    private final double saturation;
    private final double lightness;

    public HueRotation(Color3 color) {
        // Components are scaled to 0..1 for the RGB-to-HSL conversion.
        double r = color.getRed() / 255.0;
        double g = color.getGreen() / 255.0;
        double b = color.getBlue() / 255.0;
        double max = Math.max(r, Math.max(g, b));
        double min = Math.min(r, Math.min(g, b));
        double delta = max - min;
        lightness = (max + min) / 2.0;
        // A grey has hue and saturation 0, so rotating it changes nothing.
        if (delta == 0.0) {
            hue = 0.0;
            saturation = 0.0;
        } else {
            // Pure red gives max 1 and min 0, so lightness is 0.5 and saturation is 1 / 1 = 1.
            saturation = lightness <= 0.5 ? delta / (max + min) : delta / (2.0 - max - min);
            double h;
            if (max == r) {
                // Adding 6 when g < b keeps hues in the red sector non-negative, so hue stays in
                // [0, 1).
                h = (g - b) / delta + (g < b ? 6.0 : 0.0);
            } else if (max == g) {
                h = (b - r) / delta + 2.0;
            } else {
                h = (r - g) / delta + 4.0;
            }
            // h counts sixths of a turn; pure green gives h = 2, so hue is 1/3.
            hue = h / 6.0;
        }
    }

    /** Turns the hue by the given fraction of a full turn (1 is 360 degrees). */
    public void rotateHue(double turns) {
        // Java's % keeps the sign, so a negative result needs the +1 to land in [0, 1). For
        // example, 0.1 - 0.25 gives -0.15, then 0.85.
        hue = (hue + turns) % 1.0;
        if (hue < 0.0) {
            hue += 1.0;
        }
    }

    /** The color with the turned hue, opaque; the caller sets the alpha. */
    public Color3 getResult() {
        // Greys come back as v, v, v whatever the hue is.
        if (saturation == 0.0) {
            int v = (int) Math.round(lightness * 255.0);
            return new Color3(v, v, v);
        }
        double q = lightness < 0.5 ? lightness * (1.0 + saturation) : lightness + saturation - lightness * saturation;
        double p = 2.0 * lightness - q;
        // Red, green and blue sample the hue a third of a turn apart; toComponent wraps t back
        // into 0..1.
        int r = (int) Math.round(toComponent(p, q, hue + 1.0 / 3.0) * 255.0);
        int g = (int) Math.round(toComponent(p, q, hue) * 255.0);
        int b = (int) Math.round(toComponent(p, q, hue - 1.0 / 3.0) * 255.0);
        return new Color3(r, g, b);
    }

    private static double toComponent(double p, double q, double t) {
        if (t < 0.0) {
            t += 1.0;
        }
        if (t > 1.0) {
            t -= 1.0;
        }
        if (t < 1.0 / 6.0) {
            return p + (q - p) * 6.0 * t;
        }
        if (t < 0.5) {
            return q;
        }
        if (t < 2.0 / 3.0) {
            return p + (q - p) * (2.0 / 3.0 - t) * 6.0;
        }
        return p;
    }
}
