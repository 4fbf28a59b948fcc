package com.spire.pdf.packages;

public class FlagsTemplateOption
    extends FlagsOption {
    public static final String HD_TEMPLATE_NAME = "HD_TEMPLATE";
    public static final String EMPTY_NAME = "";

    public FlagsTemplateOption() {
    }

    @Override
    public void setFlags(int flags) {
        this.flags = flags;
        // Create entry with key "" corresponding to the 1st bit of this flags group
        options.addItem(EMPTY_NAME, Integer.valueOf(flags & 1));
        // Create entry with key "HD_TEMPLATE" corresponding to the 2nd and 3rd bits of this flags group
        options.addItem(HD_TEMPLATE_NAME, Integer.valueOf((flags >> 1) & 3));
    }
}
