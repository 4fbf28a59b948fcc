/*
 * Writes an image from a BitmapSurface to a stream. It writes the resolution into either the
 * JpegImage header or the metadata table, and adds a profile and Adobe marker in modes 3 and 4. It
 * then builds a tile encoder and block writer, and sends the pixels either straight from the
 * source or through a sink chain. The binary writer opened first must stay open until
 * RasterSource.endWrite.
 */
package com.spire.pdf.packages;

public class PageRenderer
{
    public static void render(BitmapSurface source, StreamBase output, JpegImage image_obj, FontTableSet2 t, CodingParams ctx)
    {
        // A single binary writer wraps the output for every structured write. The profile and
        // Adobe marker writes go to the raw output instead.
        ShortBinaryWriter binOutput = new ShortBinaryWriter(output);
        RasterSource.beginWrite(binOutput);

        if (ctx.getResolution() != null)
        {
            // Without a metadata table, the resolution goes into the JpegImage, which is created
            // if none was given. With a table, it is stored there instead.
            if (t == null)
            {
                if (image_obj == null)
                    image_obj = new JpegImage();
                image_obj.setWidth(VariantConverter.toShort(MathExtensions.round(ctx.getResolution().getHorizontal()), 14));
                image_obj.setHeight(VariantConverter.toShort(MathExtensions.round(ctx.getResolution().getVertical()), 14));
            }
            else
            {
                // Each resolution is rounded and stored as a rational with denominator 1. The unit
                // is set to 2.
                t.setXResolution(new PdfNumber2(VariantConverter.toLongChecked(MathExtensions.roundValue((double)ctx.getResolution().getHorizontal()), 14), 1L));
                t.setYResolution(new PdfNumber2(VariantConverter.toLongChecked(MathExtensions.roundValue((double)ctx.getResolution().getVertical()), 14), 1L));
                t.setResolutionUnit(2);
            }
        }

        if (image_obj != null)
            JpegImage.writeImage(image_obj, binOutput);

        RasterSource.writeMetadata(binOutput, t);

        if (ctx.getMode() == 3)
        {
            // Writes a profile stream, taken from the context's fallback target if one is set and
            // otherwise from a newly created profile. An Adobe marker with transform 2 follows.
            // The stream is then stored back into the context as the fallback target, and a
            // default profile is filled in when none is set.
            StreamBase faeStream;

            if (ctx.getFallbackTarget() != null)
                faeStream = ctx.getFallbackTarget().getStream();
            else
                faeStream = ColorSpaces.createCmykProfile().getStream();
            ProfileWriter.write(faeStream, output);
            AdobeMarker jpego = new AdobeMarker();
            jpego.setVersion(100);
            jpego.setFlags0(0);
            jpego.setFlags1(0);
            jpego.setTransform((byte)2);
            AdobeMarker.write(output, jpego);
            ctx.setFallbackTarget(new StreamBinding(faeStream));
            if (ctx.getProfile() == null)
                ctx.setProfile(ColorSpaces.createSystemProfile());
        }


        if (ctx.getMode() == 4)
        {
            // Mode 4 writes only an Adobe marker, with transform 0.
            AdobeMarker jpego = new AdobeMarker();
            jpego.setVersion(100);
            jpego.setFlags0(0);
            jpego.setFlags1(0);
            jpego.setTransform((byte)0);
            AdobeMarker.write(output, jpego);
        }

        TextState pagePushed = new TextState();
        DataType tt = RasterSource.getDataType(ctx.getMode());
        // The tile encoder must exist before the block writer, which takes it as an argument. Both
        // share the data type that mode selects.
        TileEncoder tiles_enc = new TileEncoder(source.getBounds().Clone(), ctx, binOutput, tt);
        BlockImageDecoder encodeCorners = new BlockImageDecoder(binOutput, ctx, source, tt, tiles_enc);
        pagePushed.setBrush(tt);
        LayoutOptions proj = null;

        // pick the pixel sink: a converting one for the two special color spaces, else the default one
        if (ColorSpaceChecks.isGrayscale(source))
            proj = new ConvertingSink(encodeCorners, DataType.ofByte());
        else if (ColorSpaceChecks.isBlackAndWhite(source))
            proj = new ConvertingSink(encodeCorners, DataType.ofBit());
        else
            proj = ImageConverterBase.createFilter(encodeCorners, ctx);

        // Fast path: the block writer receives the samples directly, bypassing the sink chosen
        // above. This applies only if the source is ready, has no legacy buffer, and mode is not
        // 3.
        if (source.isReady() && source.getLegacyBuffer() == null && ctx.getMode() != 3)
        {
            pagePushed.setPage(null);
            pagePushed.setFillColor(source.getFormat());
            pagePushed.setCharSpacing(source.getBitDepth());
            pagePushed.setFontSize(source.getDepth());
            pagePushed.setFont(source.getColorSpace());
            // The row size is the width times the brush's size count. For example, a width of 100
            // with a size count of 3 gives 300.
            pagePushed.setRenderMode(source.getWidth() * pagePushed.getBrush().getSizeCount());
            source.writeSamples(source.getBounds().Clone(), pagePushed, encodeCorners);
        }
        else
        {
            // When the source has a selected color, a MaskedSink wrapping the chosen sink receives
            // the pixels instead of the sink itself.
            if (source.hasSelectedColor())
            {
                MaskedSink prevBuffer = new MaskedSink(source
                        .getSelectedColor(), source.getBounds(), proj);
                source.readInto(source.getBounds().Clone(), prevBuffer);
            }
            else
            {
                source.readInto(source.getBounds().Clone(), proj);
            }
        }

        RasterSource.endWrite(binOutput);
    }
}
