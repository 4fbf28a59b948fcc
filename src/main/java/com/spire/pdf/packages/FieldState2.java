package com.spire.pdf.packages;

/**
 * The appearance states a check box or radio button is drawn in: checked or unchecked, normal or
 * pressed (down).
 */
public enum FieldState2 {
    CHECKED,
    UNCHECKED,
    CHECKED_DOWN,
    UNCHECKED_DOWN,
    NORMAL_ON,
    NORMAL_OFF,
    PRESSED_ON,
    PRESSED_OFF,
    DOWN_ON,
    DOWN_OFF
}
