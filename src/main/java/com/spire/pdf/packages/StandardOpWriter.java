package com.spire.pdf.packages;

/**
 * A metafile record of function 0x0415 (ExcludeClipRect): the record's rectangle is taken out of
 * the clip.
 */
public final class StandardOpWriter extends ShapeBase
    {
        @Override
        public void transferTo(EncoderStream canvas, EncodingContext context, int options) throws
                EncodingException
        {
            canvas.combineClip(bounds, 4);
            super.transferTo(canvas, context,options);
        }

        @Override
        public int getShapeType()
        {
            return 0x415;
        }
    }
