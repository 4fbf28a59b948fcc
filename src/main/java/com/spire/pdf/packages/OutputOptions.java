package com.spire.pdf.packages;

/**
 * The options a page writer is made with: its output format, whether pages keep their fixed
 * layout (blocks, pictures and paths placed where the page has them), whether a fixed layout
 * stacks the pages by the height of their content, where pictures are kept, whether text is
 * written as Unicode, and the conversion's settings.
 */
public class OutputOptions {
    private final OutputFormat format;
    /**
     * False until setFixedLayout is called, so pages flow by default.
     */
    private boolean fixedLayout;
    /**
     * Final and false, so isBottomUp always returns false.
     */
    private final boolean bottomUp = false;
    /**
     * False until setUnicodeText is called.
     */
    private boolean unicodeText;
    /**
     * Final, so getStorage always returns FILES.
     */
    private final ImageStorage storage = ImageStorage.FILES;
    private ConversionSettings settings;

    public OutputOptions(OutputFormat format) {
        // Fixed at construction; the format cannot change afterwards.
        this.format = format;
    }

    public OutputFormat getFormat() {
        return format;
    }

    /** Whether the fixed layout is on: the pages' blocks, pictures and paths are placed as laid out. */
    public boolean isEnabled() {
        return fixedLayout;
    }

    public void setFixedLayout(boolean value) {
        fixedLayout = value;
    }

    /** Whether a fixed layout stacks each page below the content of the last, not below its page height. */
    public boolean isBottomUp() {
        return bottomUp;
    }

    public boolean isUnicodeText() {
        return unicodeText;
    }

    public void setUnicodeText(boolean value) {
        unicodeText = value;
    }

    public ImageStorage getStorage() {
        return storage;
    }

    public void setSettings(ConversionSettings value) {
        settings = value;
    }
}
