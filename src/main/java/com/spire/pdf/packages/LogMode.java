package com.spire.pdf.packages;

/**
 * Whether logging is on, off, or left to the default.
 */
public enum LogMode {
    DEFAULT, ENABLED, DISABLED
}
