package com.spire.pdf.packages;

/**
 * The operating system the library runs on, as far as printing and image handling need it.
 */
public enum PlatformType {
    /** A system the library has no special handling for. */
    UNSUPPORTED,
    /**
     * These constants carry no codes; only their identity tells them apart.
     */
    WINDOWS,
    LINUX,
    /** macOS (its font folders differ from Linux's). */
    MAC_OS
}
