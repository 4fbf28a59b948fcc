package com.spire.pdf.packages;

public final class StandardOpWriter extends OpWriter
    {
        @Override
        public void write(EncoderStream canvas, EncodingContext context, int options) throws
                EncodingException
        {
            canvas.writeInt(value, 4);
            super.write(canvas, context,options);
        }

        @Override
        public int getTypeCode()
        {
            return 0x415;
        }
    }
