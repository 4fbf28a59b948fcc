package com.spire.pdf.packages;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/**
 * The screen's resolution and size, for images that carry none of their own. Without a display
 * (a headless JVM) the screen is taken to be the common 96 DPI one of 1280 by 1024 pixels.
 */
public final class ScreenInfo {
    private static final float DEFAULT_RESOLUTION = 96.0F;
    private static final Dimension DEFAULT_SIZE = new Dimension(1280, 1024);

    private ScreenInfo() {
    }

    /** Pixels per inch of the screen. */
    public static float getScreenResolution2() {
        // Checked first, because the toolkit throws HeadlessException without a display.
        if (GraphicsEnvironment.isHeadless()) {
            return DEFAULT_RESOLUTION;
        }
        return Toolkit.getDefaultToolkit().getScreenResolution();
    }

    /** The screen's size in pixels. */
    public static Dimension getScreenSize() {
        if (GraphicsEnvironment.isHeadless()) {
            // A fresh copy on each call, so callers may change it without touching the default.
            return new Dimension(DEFAULT_SIZE);
        }
        return Toolkit.getDefaultToolkit().getScreenSize();
    }
}
