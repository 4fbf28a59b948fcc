package com.spire.pdf.packages;

/**
 * The system font keywords the font shorthand takes in place of its other values ("message-box" is
 * MESSAGE_BOX): the font the system uses for that kind of text.
 */
public enum SystemFontKeyword {
    /**
     * The order here fixes each constant's ordinal(); inserting one shifts those after it.
     */
    CAPTION,
    ICON,
    MENU,
    MESSAGE_BOX,
    SMALL_CAPTION,
    STATUS_BAR
}
