/*
 * Stores three PercentValue components for the ColorChain hierarchy. toColor reads base, accent
 * and highlight as red, green and blue. copy carries the three components and the inherited state
 * to a new instance.
 */
package com.spire.pdf.packages;

/**
 * 三分量颜色存储类
 * 功能描述：
 * 存储三个0-1范围的颜色分量（基础色、强调色、高亮色），转换时依次作为红、绿、蓝
 */
public class RgbPercentColor extends ColorChain {
    private PercentValue highlightColor = new PercentValue(0.0);

    public PercentValue getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(PercentValue value) {
        accentColor = value;
    }

    // 强调色
    private PercentValue accentColor = new PercentValue(0.0);

    public PercentValue getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(PercentValue value) {
        highlightColor = value;
    }

    // 基础色
    private PercentValue baseColor = new PercentValue(0.0);

    public PercentValue getBaseColor() {
        return baseColor;
    }

    public void setBaseColor(PercentValue value) {
        baseColor = value;
    }

    /**
     * 创建当前对象的副本
     * 功能描述：
     * 重写父类ColorChain的copy方法，创建一个RgbPercentColor类型的副本，
     * 并复制原始对象的三个颜色属性（基础色、强调色，高亮色）
     *
     * @return 返回一个新的ColorDefinition对象，包含与原始对象相同的颜色数据
     */
    @Override
    public ColorChain copy() {
        RgbPercentColor newColor = new RgbPercentColor();
        // The new object receives the same PercentValue references, not new ones, and copyTo then
        // copies the state kept by ColorChain.
        newColor.setBaseColor(getBaseColor());
        newColor.setAccentColor(getAccentColor());
        newColor.setHighlightColor(getHighlightColor());
        copyTo(newColor);
        return newColor;
    }

    /**
     * 将三种0-1范围内的颜色数据转换为0-255范围的RGB颜色值
     * 通过将每个颜色成分乘以255并四舍五入到最接近的整数
     */
    @Override
    public Color3 toColor(ThemeProvider themeProvider) {
        // Each fraction is scaled by 255 and rounded by MathUtil3, so 0.2 gives 51 and 1.0 gives
        // 255; values outside 0 to 1 are not clamped here.
        int r = MathUtil3.toRoundedInt(getBaseColor().getValue() * 255);
        int g = MathUtil3.toRoundedInt(getAccentColor().getValue() * 255);
        int b = MathUtil3.toRoundedInt(getHighlightColor().getValue() * 255);
        return new Color3(r, g, b);
    }
}
