/*
 * Wraps a BitmapSurface so it can serve as a surface and a paintable, passing painting, drawing,
 * validity and bounds calls to the wrapped image. Both constructors go through init, which records
 * whether the wrapper owns the image. releaseResources disposes the image only when it is owned,
 * and then lets the base class release its own resources.
 */
package com.spire.pdf.packages;

public class ImageSurfaceWrapper extends SurfaceBase implements Paintable
{
  private BitmapSurface image;
  /**
   * When true, releaseResources disposes the image; the single-argument constructor leaves this
   * false, so the caller keeps that duty.
   */
  private boolean ownsImage;

  public ImageSurfaceWrapper(BitmapSurface paramBitmapSurface)
  {
	this(paramBitmapSurface, false);
  }

  public BitmapSurface getImage()
  {
    return image;
  }

  @Override
  public void releaseResources()
  {
    if (ownsImage)
      image.dispose();
    super.releaseResources();
  }

  @Override
  public void paint(Rect g, LayoutOptions destination)
  {
    // Passes a clone of the rectangle rather than the caller's instance.
    image.readInto(g.Clone(), destination);
  }

  private void init(ChildLink paramChildLink, boolean paramBoolean)
  {
    if (paramChildLink == null)
      throw new ArgumentException2("image");
    try
    {
      BitmapSurface localBitmapSurface;
      // The argument must convert to a BitmapSurface; a failed conversion gives null and is
      // rejected with an exception.
      if ((localBitmapSurface = VariantConverter.castTo(paramChildLink,BitmapSurface.class)) == null)
        throw new ArgumentException2(Messages.get(""));
      this.image = localBitmapSurface;
      this.ownsImage = paramBoolean;
      return;
    }
    catch (RuntimeException localRuntimeException)
    {
      // an owned image is released when it cannot be wrapped
      if (paramBoolean)
        paramChildLink.dispose();
      // Rethrown after cleanup so construction still fails and no half-initialised wrapper is
      // returned.
      throw localRuntimeException;
    }
  }

  @Override
  public boolean isValid()
  {
    return this.image.isReady();
  }

  @Override
  public TextState getBounds()
  {
    return this.image.createInfo();
  }

  public ImageSurfaceWrapper(BitmapSurface paramBitmapSurface, boolean paramBoolean)
  {
    init(paramBitmapSurface, paramBoolean);
  }

  @Override
  public void draw(Rect cm, TextState m, CipherHandler s) {
    // Like paint, this hands the image a clone of the rectangle.
    image.writeSamples(cm.Clone(), m, s);
  }
}
