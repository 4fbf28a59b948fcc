/*
 * Holds an enabled flag and four settings objects. Getters for defaults, options and owner create
 * an empty instance on first read, so they never return null, even after a setter stores null,
 * since the next read makes a fresh one. The handler has no such default and stays null until it
 * is set.
 */
package com.spire.pdf.packages;

public class ReaderSettings {
    private boolean enabled;
    private BrushHandle defaults;
    private TextBodyContent options;
    private ModeNameA handler;
    private PlotScale owner;

    public BrushHandle getDefaults() {
        if (this.defaults == null) {
            this.defaults = new BrushHandle();
        }
        return this.defaults;
    }

    public void setDefaults(BrushHandle value) {
        this.defaults = value;
    }

    /**
     * Unlike the other object getters, returns null when no handler has been set.
     */
    public ModeNameA getHandler() {
        return this.handler;
    }

    public void setHandler(ModeNameA value) {
        this.handler = value;
    }

    public TextBodyContent getOptions() {
        if (this.options == null) {
            this.options = new TextBodyContent();
        }
        return this.options;
    }

    public void setOptions(TextBodyContent value) {
        this.options = value;
    }

    public PlotScale getOwner() {
        if (this.owner == null) {
            this.owner = new PlotScale();
        }
        return this.owner;
    }

    public void setOwner(PlotScale value) {
        this.owner = value;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }
}
