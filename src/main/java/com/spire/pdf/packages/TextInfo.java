package com.spire.pdf.packages;

/**
 * 
 * 文本信息
 */
public class TextInfo
{
	/**
	 * 字体名称
	 */
	public String fontName = "Times New Roman";

	/**
	 * 字体大小
	 */
	public float fontSize;

	/**
	 * 是否可见
	 */
	public boolean visible;

	/**
	 * 是否为粗体
	 */
	public boolean bold;

	/**
	 * 是否为斜体
	 */
	public boolean italic;

	/**
	 * 是否为下划线
	 */
	public boolean underline;

	/**
	 * 是否有文字删除线
	 */
	public boolean strikeout;

	/**
	 * 字符间距
	 */
	public float charSpacing;

	/**
	 * 单词间距
	 */
	public float wordSpacing;

	public int alignment;

	/**
	 * 是否轮廓渲染
	 */
	public boolean flag;

	/**
	 * 文本轮廓颜色
	 */
	public ArgbColor strokeColor;

	/**
	 * 文本填色色
	 */
	public ArgbColor fillColor;

	/**
	 * 是否获取隐藏文本
	 */
	public boolean hidden;

	/**
	 * 容差值
	 */
	public float tolerance;

	/**
	 * The SVG renderer's text settings: font family, fill colour, rendering mode (a TextRenderMode
	 * value), decorations, sub/superscript, the text's set length and the letter spacing, word spacing
	 * and baseline offset.
	 */
	public String fontFamily;
	public ArgbColor color;
	public int renderMode;
	public boolean overline;
	public boolean lineThrough;
	public boolean isSubscript;
	public boolean isSuperscript;
	public float textLength;
	public float letterSpacing;
	public float spacing;
	public float textOffset;

	public TextInfo()
	{
		visible = false;
		italic = false;
		fontSize = 12.001F;
		charSpacing = 0;
		wordSpacing = 0;
		strokeColor = ArgbColor.getDefaultColor();
		fillColor = ArgbColor.getDefaultColor();
		tolerance = 0.001F;
	}
}
