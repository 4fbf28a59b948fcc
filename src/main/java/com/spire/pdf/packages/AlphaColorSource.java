package com.spire.pdf.packages;

/**
 * A light source whose rows carry a fourth component after the light vector: the alpha that
 * scales the light's intensity at the pixel (a spot light's cone). ResourceStrings2 reads such a
 * light's rows through {@link #fillRow} and multiplies the specular term by that component.
 */
public abstract class AlphaColorSource extends RgbColorSource
{
}
