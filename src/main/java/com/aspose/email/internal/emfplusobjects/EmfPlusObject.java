package com.aspose.email.internal.emfplusobjects;

/**
 * An object of the EMF+ object table (brush, pen, path, region, image, font, string format, image
 * attributes, custom line cap) or an image effect.
 */
public abstract class EmfPlusObject
{
}
