package com.spire.pdf.packages;

/**
 * The raster an AsyncRasterOperation draws into (handed to rasterize as it was given).
 * No caller uses a member of it, so it declares none.
 */
public interface RasterTarget
{
}
