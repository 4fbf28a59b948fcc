package com.spire.pdf.packages;

public class GlyphRenderer2 extends GlyphRendererBase {
        // 构造函数，初始化时调用父类 GlyphRendererBase 的构造方法
        // 传入 GlyphPainter 类的实例 painter
        public GlyphRenderer2(GlyphPainter painter) {
            super(painter);
        }

        @Override
        public void drawGlyph(TransformMatrix finalMatrix, Glyph glyph, GlyphPainter glyphPainter) {
            //　通过buildGlyphRun（）将字形转换为可渲染的对象
            GlyphData data;

            if ((data = buildGlyphRun(glyph, finalMatrix)) != null) {
                GlyphContext context = null;
                if (glyphPainter instanceof PathPainter) {
                    data.painter = (PathPainter)glyphPainter;
                    new GlyphRasterizer().render(data, context, 0, 0);
                }
            }
        }

        private GlyphData buildGlyphRun(Glyph glyph, TransformMatrix finalMatrix) {
            // 创建一个 GlyphData 对象，用于存储字形渲染的数据
            GlyphData data = new GlyphData();
            // 创建一个 GlyphOutlineBuilder 对象，用于构建字形的外形轮廓
            GlyphOutlineBuilder builder = new GlyphOutlineBuilder();
            // 调用 build 方法，传入字形对象 glyph 来构建字形的外形轮廓
            builder.build(glyph);
            // 从 builder 中获取构建好的字形轮廓，并将其存储到 glyphData 中
            data.outline = builder.getOutline();

            // 创建一个 TransformParams 对象，用于存储字形变换的参数
            TransformParams params = new TransformParams();
            // 将矩阵的 M11 元素换算为定点数，存入 params 的 xx 字段
            params.xx = (long) (finalMatrix.getM11() * 64.0 * 65536.0);
            // 将矩阵的 M12 元素换算为定点数，存入 params 的 xy 字段
            params.xy = (long) (finalMatrix.getM12() * 64.0 * 65536.0);
            // 将矩阵的 M21 元素换算为定点数，存入 params 的 yx 字段
            params.yx = (long) (finalMatrix.getM21() * 64.0 * 65536.0);
            // 将矩阵的 M22 元素换算为定点数，存入 params 的 yy 字段
            params.yy = (long) (finalMatrix.getM22() * 64.0 * 65536.0);
            // 将 params 应用到 glyphData 中的 outline 上，实现字形的变换
            data.outline.transform(params);
            long scaledWidth;
            // 计算字形的宽度
            long width;
            width = (long) (glyph.getMetrics().advanceWidth - glyph.getLeftBearing());
            // 将上一步计算得到的结果乘以水平缩放因子
            scaledWidth = FixedMath.multiply(width,  params.xx);
            // 将变换后的字形轮廓的原点位置进行调整
            data.outline.translate(-scaledWidth  + (long)(finalMatrix.getOffsetX() * 64.0),  (long)(finalMatrix.getOffsetY() * 64.0));
            // 返回变换后的 GlyphData 对象
            return data;
        }
    }
