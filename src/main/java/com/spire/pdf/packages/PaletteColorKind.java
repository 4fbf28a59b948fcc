package com.spire.pdf.packages;

/**
 * How a colour space's components are turned into RGB when an image's palette entries are read
 * ({@link ColorSpace#getType()}): gray and RGB components are taken as they are; every other
 * space (CMYK, indexed, separation, DeviceN) converts its components through its own transform.
 */
public enum PaletteColorKind {
    /**
     * Components are used as they are.
     */
    TYPE_GRAY,
    TYPE_RGB,
    /**
     * Every other space, converted through its own transform.
     */
    TYPE_ICC_BASED
}
