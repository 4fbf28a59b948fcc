package com.spire.pdf.packages;

// Whether a socket lingers on close to send queued data, and for how many seconds.
public class LingerOption {
    private boolean enabled;
    private int lingerTime;

    /**
     * Nothing is checked, so a time of 0 or less is kept as given.
     */
    public LingerOption(boolean enabled, int lingerTime) {
        this.enabled = enabled;
        this.lingerTime = lingerTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getLingerTime() {
        return lingerTime;
    }

    public void setLingerTime(int lingerTime) {
        this.lingerTime = lingerTime;
    }
}
