/*
 * Holds a background and a foreground color string, settable through the constructor or the
 * setters. Both are null after the no-argument constructor.
 */
package com.aspose.email;

import com.aspose.email.internal.numerics.StringHelper;

public class Colors {

    public Colors() {
    }

    public Colors(String background, String foreground) {
        this.background = background;
        this.foreground = foreground;
    }

    private String background;

    public final String getBackground() {
        return this.background;
    }

    public final void setBackground(String value) {
        this.background = value;
    }

    private String foreground;

    public final String getForeground() {
        return this.foreground;
    }

    public final void setForeground(String value) {
        this.foreground = value;
    }

    @Override
    public String toString() {
        // The background is format argument 0 and the foreground argument 1 in the decoded
        // pattern.
        return StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{this.getBackground(), this.getForeground()});
    }
}
