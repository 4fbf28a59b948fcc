package com.spire.pdf.packages;

public class Rgb24ToRgba
    extends BaseColorConverter
{
    private static final int SOURCE_BYTES_PER_PIXEL = 3;
    /**
     * 图片过滤器构造器
     * @param width  宽度
     * @param height 高度
     * @param bitsPerComp 比特深度
     * @param sourcetype  源数据类型
     * @param sourceSpace  源色彩空间
     * @param targetType  目标数据类型
     * @param targetPixelSpan 目标跨度
     */
    public Rgb24ToRgba(int width, int height, int bitsPerComp, DataType sourcetype,
                       Rect sourceSpace, DataType targetType,
                       int targetPixelSpan)
    {
        super(width,
            height,
            bitsPerComp,
            sourcetype,
            sourceSpace.Clone(),
            targetType,
            targetPixelSpan);
    }

    @Override
    public void convert(byte[] src, int srcOff, int srcStride,
                        int width, int height, byte[] dst, int dstOff,
                        int dstStride) {
        int y;
        for (y = 0; y < height; y++) {

            // row start uses the filter's own source stride
            int i = srcOff + rowStride * y;
            int ptr = dstOff + y * dstStride;
            int x;
            for (x = 0; x < width; x++) {

                byte b = src[i++];
                byte g = src[i++];
                byte r = src[i++];
                byte a = (byte)-1;
                dst[ptr++] = b;
                dst[ptr++] = g;
                dst[ptr++] = r;
                dst[ptr++] = a;
            }
        }
    }
}
