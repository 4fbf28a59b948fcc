package com.spire.pdf.packages;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Hashtable;
import java.util.Iterator;

// Renders SVG elements, including vector text drawn glyph by glyph and its decorations.
public class SvgRenderer
{
    private Hashtable elementsById = new Hashtable();

    private static final StringIndex tagIndex;

    private static final String X_MIN_Y_MAX = "xMinYMax";

    private float defaultFontSize;
    private float lastControlY;

    private Hashtable fontFaces = new Hashtable();
    private float classResolver;

    public void drawVectorText(SvgElement elem, LayoutNode canvas, Size size,
                               String fontName, TextInfo textInfo, float x, float y)
    {

        String str = StringHelper.trimWhitespace(elem.text);

        float currentX = x;
        float currentY = y;
        float left = currentX;
        FontFaceInfo finfo = (FontFaceInfo)fontFaces.get(fontName);
        for (int i = 0; i < str.length(); i++)
        {
            char ch = str.charAt(i);
            float xadvance = textInfo.fontSize;
            if (ch != '\u0020')
            {
                xadvance = measureGlyphHeight(ch, textInfo);
            }
            else
            {
                // a space advances by half the font size
                xadvance = textInfo.fontSize / 2;
            }

            float scaleFactor = 1;
            if (!StringHelper.isEmptyOrNull(finfo.unitsPerEm))
            {
                scaleFactor = textInfo.fontSize / Float.parseFloat(finfo.unitsPerEm);
            }

            if (finfo.glyphs.containsKey(Character.toString(ch)))
            {
                renderSymbol(elem, finfo.glyphs.get(Character.toString(ch)).toString(), scaleFactor, currentX, currentY, canvas, size, true);
            }
            else
            {
                renderSymbol(elem, finfo.glyphs.get("missing-glyph").toString(), scaleFactor, currentX, currentY, canvas, size, true);
            }

            currentX += xadvance;
            this.classResolver += xadvance;
        }

	if (textInfo.overline || textInfo.lineThrough || textInfo.underline)
	{
            SvgElement svgElement = new SvgElement
		("rect", new Hashtable(), null);

	    svgElement.attributes.addItem(AttributeNames.key(""), "none");
            if (elem.attributes.containsKey("fill"))
	    {
                svgElement.attributes.addItem("fill", elem.attributes.get("fill").toString());
            }
	    else
	    {
                svgElement.attributes.addItem("fill", "none");
            }

	    svgElement.attributes.addItem("", left);
	    if (textInfo.overline)
	    {
                svgElement.attributes.addItem("", y + textInfo.fontSize / 10);
	    }
	    else
	    {
	        if (textInfo.lineThrough)
		{
		    svgElement.attributes.addItem("", y - textInfo.fontSize * 0.8F);
		}
		else
		{
	            if (textInfo.underline)
		    {
                        svgElement.attributes.addItem("", y - textInfo.fontSize / 3);
		    }
		}
	    }
            svgElement.attributes.addItem("width", this.classResolver - x);
            svgElement.attributes.addItem("height", textInfo.fontSize / 14);
            if (elem.attributes
                    .containsKey(ErrorBarSeries.unscramble("")))
            {
                svgElement.attributes.addItem(AttributeNames.key(""),
                         elem.attributes.get(ErrorBarSeries
                                .unscramble("")).toString());
            }
	    this.renderGroup(svgElement, canvas, size, true);
	}
    }

    private void renderNode(SvgElement elem, LayoutNode canvas, Size size, boolean useTagShape, 
		boolean translateAxis)
    {
        try
	{
            if (elem.attributes.containsKey(""))
	    {
                String str = elem.attributes.get("").toString();
                str = str.replace("#", "");
                if (!elementsById.containsKey(str))
                {
                    elementsById.addItem(str, elem);
                }
            }

            if (!isRenderable(elem))
            {
                return;
            }

            switch (tagIndex.indexOf(elem.tagName))
	    {
                case 0:
                    renderShape(elem, canvas, size, useTagShape);
                    return;
                case 1:
                    drawElement(elem, canvas, size);
                    return;
                case 2:
                    renderTranslated(elem, canvas, size, true);
                    return;
                case 3:
		    drawPath(elem, canvas, size, true);
                    return;
                case 4:
		    drawPath(elem, canvas, size, false);
                    return;
                case 5:
                    {

                        if (elem.defaults.containsKey(AttributeNames.key("")))
			    {
                                if (ErrorBarSeries.unscramble("").equals(elem.defaults
                                        .get(AttributeNames.key(""))))
				{
                                    elem.defaults.remove(ErrorBarSeries.unscramble(""));
                                    elem.defaults.addItem(AttributeNames.key(""), "1");
                                }
                            }
                        renderGroup(elem, canvas, size, translateAxis);
                        return;
                    }
                case 6:
                    handleElement(elem);
                    return;
                case 7:
                    renderImage(elem, canvas, size);
                    return;
                case 8:
                    renderRect(elem, canvas, size);
                    return;
                case 9:
                    normalizeFontStyle(elem);
                    return;
                case 10:
                    if ("text".equals(elem.parent.tagName) || "altGlyph".equals(elem.parent.tagName))
                    {
                        drawText2(elem, canvas, size);
                    }
                    if ("tspan".equals(elem.parent.tagName))
                    {
                        drawText3(elem, canvas, size);
                        return;
                    }
                    break;
                case 11:
                    lastControlY = 0;
                    readPosition(elem, size);
                    return;
                case 12:
                    drawText(elem, canvas, size);
                    return;
                case 13:
		    drawReferenced(elem, canvas, size, true);
                    return;
                case 14:
                    {

                    Iterator it = elem.childNodes.entrySet().iterator();
                    while (it.hasNext())
		    {
                        DictionaryEntry entry = (DictionaryEntry)it.next();
                        renderNode((SvgElement)entry.getValue(), canvas, size, useTagShape,
                                translateAxis);
                    }
                    break;
                }
                default:
                    return;
            }
        }
	catch (Exception err)
	{
        }
    }

    private void copyInheritedAttributes(SvgElement inRenderNode, SvgElement node, String[] attr)
    {
        for (String attrName : attr)
	{
            if (inRenderNode.attributes.containsKey(attrName) &&
                    !node.attributes.containsKey(attrName))
	    {
                node.attributes.addItem(attrName,
                              inRenderNode.attributes.get(attrName));
            }
        }
    }

    private String extractUrlId(String url)
    {
        String id = "";
        id = url.replace(ErrorBarSeries.unscramble(""), "");
        if (id.charAt(0) == '\u0023')
        {
            id = StringHelper.removeRange(id, 0, 1);
        }
        if (id.endsWith(AttributeNames.key("")))
        {
            id = id.substring(0, id.length() - 1);
        }
        return id;
    }

    private void loadFontAndDrawText(SvgElement elem, LayoutNode canvas, Size size, TextInfo textInfo, float x, float y)
    {
        String fontName = ErrorBarSeries.unscramble("");
	textInfo.fontName = fontName;

        if (!fontFaces.containsKey(fontName))
	{
            Hashtable pathsByChar = new Hashtable();
            FontFaceInfo fontFaceInfo = new FontFaceInfo();
            GlyphSet defaultGlyphSet = new GlyphSet();

            fontFaceInfo.fontName = fontName;
            fontFaceInfo.unitsPerEm = defaultGlyphSet.unitsPerEm + "";

            Iterator it = defaultGlyphSet.glyphs
                    .entrySet().iterator();
	    while (it.hasNext()) {
                DictionaryEntry intf;
                DictionaryEntry entry = (intf = (DictionaryEntry)it.next());
                if (intf.getValue() != null && intf.getValue() instanceof
		    GlyphInfo2)
		{
                    GlyphInfo2 gi = (GlyphInfo2)entry.getValue();
                    if (!fontFaceInfo.glyphs.containsKey(gi.unicode))
                    {
                        fontFaceInfo.glyphs.addItem(gi.unicode, gi.shape);
                    }
                }
            }

            fontFaces.addItem(fontFaceInfo.fontName, fontFaceInfo); 
        }

        drawVectorText(elem, canvas, size, fontName, textInfo, x, y);
    }

    private static FontHandle resolveFont(TextInfo textInfo, int style)
    {
 	return FontManager.getInstance().
	    createDefaultFont(textInfo.fontName, textInfo.fontSize,
	        style);
    }

}
