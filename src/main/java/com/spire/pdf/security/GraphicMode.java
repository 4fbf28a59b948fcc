package com.spire.pdf.security;

/**
 * What the appearance of a signature shows: the signer's image, name and/or the signing details.
 */
public enum GraphicMode {
    /** The signature image only. */
    Sign_Image_Only,
    /** The signing details only (name, reason, location, contact, date). */
    Sign_Detail,
    /** The signer's name only. */
    Sign_Name_Only,
    /** The image and the signing details. */
    Sign_Image_And_Sign_Detail,
    /** The signer's name and the signing details. */
    Sign_Name_And_Sign_Detail
}
