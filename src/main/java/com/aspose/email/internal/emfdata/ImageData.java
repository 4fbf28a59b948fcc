package com.aspose.email.internal.emfdata;

/**
 * The data of an image object: a bitmap or a metafile.
 */
public abstract class ImageData {
}
