package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.DictionaryEntry;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.msArrayList;
import java.util.Iterator;

public class SvgRenderer {

  private float defaultLineWidth;

  private Hashtable fontFaces = new Hashtable();

  private float cursorX;
  private float lastPenX;
  private Dictionary<String, Hashtable> defsById;
  private Hashtable gradientCache;
  private CssStyleSheet cssStyleSheet;
  private float cursorY;
  private String[] defaultFamilies;
  private ArrayList widthAttributeNames;
  private ArrayList heightAttributeNames;
  private ArrayList diagonalRelativeProps;

  private static final TokenTable attributeIndex;
  private static String allowedStyleList;

  public float toPoints(String cssSize, String paramName, SvgElement element, SizeF definedSize) {
    ContextHolder.getCultureByName(FontKeyword.unscramble(""));
    try {
      if (gradientCache.containsKey(cssSize)) {
        return ((Float) gradientCache.get(cssSize)).floatValue();
      }
      String unit = "";
      String number = cssSize;

      if (cssSize.length() >= 3) {
        String suffix = cssSize.substring(cssSize.length() - 2, cssSize.length() - 2 + 2);
        // a two-character suffix that does not parse as a number is taken as the unit
        boolean numericSuffix = FloatUtil.tryParse(StringUtil.trimChars(suffix, '.'), new float[]{0.0f});
        if (!numericSuffix) {
          unit = cssSize.substring(cssSize.length() - 2, cssSize.length() - 2 + 2);
          number = cssSize.substring(0, 0 + (cssSize.length() - 2));
        }
      }

      if (cssSize.endsWith("%")) {
        unit = cssSize.substring(cssSize.length() - 1, cssSize.length() - 1 + 1);
        number = cssSize.substring(0, 0 + (cssSize.length() - 1));
      }
      float result = 0;
      SizeF resolvedSize;

      switch (attributeIndex.indexOf(unit)) {
        case 79:
          result = Float.parseFloat(number);
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;

        case 80:
          // relative to the element's font size
          float fontScale = 1.0f;
          if (!"font-size".equals(paramName) && element != null
              && element.attributes.containsKey("font-size")) {
            fontScale = parseLength(element.attributes.get("font-size").toString(), "font-size", element);
          }
          result = Float.parseFloat(number) * fontScale;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;

        default:
          result = Float.parseFloat(cssSize);
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
        case 86:
          result = Float.parseFloat(number) * 2.8346F;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
        case 82:
          result = Float.parseFloat(number);
          resolvedSize = definedSize;
          break;

        case 84:
          result = Float.parseFloat(number) * 72.0f;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
        case 78:
          result = Float.parseFloat(number) * 0.75f;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;

        case 81:
          result = Float.parseFloat(number) / 4.30554F;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
        case 85:
          result = Float.parseFloat(number) * 28.346F;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
        case 83:
          result = Float.parseFloat(number) * 0.75F;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;

        case 87:
          result = Float.parseFloat(number) * 12.0F;
          resolvedSize = definedSize;
          gradientCache.addItem(cssSize, Float.valueOf(result));
          break;
      }

      SizeF sizeBase = resolvedSize.isEmpty()
          ? new SizeF(this.lastPenX, this.defaultLineWidth)
          : definedSize;

      if (cssSize.endsWith("%")) {
        if (this.widthAttributeNames.contains(paramName)) {
          result *= sizeBase.getWidth() / 100.0f;
        }
        if (this.heightAttributeNames.contains(paramName)) {
          result *= sizeBase.getHeight() / 100.0f;
        }
        if (this.diagonalRelativeProps.contains(paramName)) {
          result *= (float) (Math.sqrt(sizeBase.getWidth() * sizeBase.getWidth()
                      + sizeBase.getHeight() * sizeBase.getHeight())
                  / Math.sqrt(2.0)) / 100.0f;
        }
      }
      return result;
    } catch (Exception e) {
      return 0;
    }
  }

  public void inspectAttribute(SvgElement element) {
    try {

      String value = "";
      if (element.attributes.containsKey(StringDecoder.decode(""))) {
        value = element.attributes.get(FontKeyword.unscramble("")).toString();
      }
      switch (attributeIndex.indexOf(value)) {
        default: {
          break;
        }
      }
    } catch (Exception e) {
    }
    return;
  }

  private void inheritStyles(SvgElement svgArea, SizeF size, boolean isUseProperty) {
    if ("defs".equals(svgArea.tagName)) {
      return;
    }

    String name = "";
    String value = "";

    ArrayList containerTags = ArrayList.fromJava(msArrayList.ctor(new String[]{"svg", "", "use"}));

    if (svgArea.attributes.containsKey("xlink:href")) {
      String href = svgArea.attributes.get("xlink:href").toString();
      if (containerTags.contains(svgArea.tagName) && href.startsWith("#")) {
        href = StringUtil.removeRange(href, 0, 1);
        this.defsById.set_Item(href, svgArea.attributes);
      }
    }

    if (svgArea.attributes.containsKey("")) {
      String defKey = svgArea.attributes.get("").toString();
      if (this.defsById.containsKey(defKey)) {
        Hashtable defAttributes = this.defsById.get_Item(defKey);

        Iterator it = defAttributes.entrySet().iterator();
        while (it.hasNext()) {
          DictionaryEntry entry = (DictionaryEntry) it.next();
          if (!svgArea.attributes.containsKey(entry.getKey())) {
            svgArea.attributes.put(entry.getKey(), entry.getValue());
          }
        }
      }
    }

    if (svgArea.attributes.containsKey("width") && containerTags.contains(svgArea.tagName)) {
      svgArea.attributes.put(StringDecoder.decode(""),
          svgArea.attributes.get("width").toString());
    }

    if (svgArea.attributes.containsKey("height") && containerTags.contains(svgArea.tagName)) {
      svgArea.attributes.put(FontKeyword.unscramble(""),
          svgArea.attributes.get("height").toString());
    }

    if ("text".equals(svgArea.tagName)
        && !svgArea.attributes.containsKey("")
        && !svgArea.attributes.containsKey("fill")
        && !svgArea.attributes.containsKey(StringDecoder.decode(""))) {
      svgArea.attributes.addItem("fill", FontKeyword.unscramble(""));
    }

    Iterator attrIter = ((Iterable) svgArea.attributes.getKeys()).iterator();

    while (attrIter.hasNext()) {
      Object key;

      key = attrIter.next();

      name = key.toString();
      value = svgArea.attributes.get_Item(key).toString();

      if ("style".equals(name) || "class".equals(name)) {
        String classValue = "";
        String styleText;

        if ("style".equals(name)) {
          classValue = value;
          styleText = classValue;
        } else {
          if ("class".equals(name)) {
            classValue = this.cssStyleSheet.resolveClass(value);
          }
          styleText = classValue;
        }

        for (String styleExpr : StringUtil.split(styleText, new String[]{";"}, 1)) {
          String[] part = StringUtil.split(styleExpr, new String[]{":"}, 1);

          if (part.length >= 2) {
            name = StringUtil.trimWhitespace(part[0]);
            value = StringUtil.trimWhitespace(part[1]);

            if (StringSearch.containsText(allowedStyleList,
                new StringBuilder().insert(0, ",").append(name).append(",").toString(),
                true)) {
              applyStyleProperty(svgArea, name, value, size, isUseProperty);
            }
          }
        }
      } else {
        if (StringSearch.containsText(allowedStyleList,
            new StringBuilder().insert(0, ",").append(name).append(",").toString(),
            true)) {
          applyStyleProperty(svgArea, name, value, size, isUseProperty);
        }
      }
    }

    Iterator it = svgArea.childNodes.values().iterator();

    while (it.hasNext()) {
      Object child = it.next();
      inheritStyles((SvgElement) child, size, isUseProperty);
    }
  }

  private static void applyStyleProperty(
      SvgElement svgArea,
      String styleKey,
      String styleValue,
      SizeF size,
      boolean isUsePropery) {
    Iterator it = svgArea.childNodes.values().iterator();

    while (it.hasNext()) {
      Object child;

      SvgElement childElement = (SvgElement) (child = it.next());
      if (StringDecoder.decode("").equals(styleKey)) {
        if (childElement.attributes
            .containsKey(FontKeyword.unscramble(""))) {
          String existing = childElement.attributes
              .get(StringDecoder.decode("")).toString();

          childElement.attributes.put(styleKey, styleValue + " " + existing);
        } else {
          childElement.attributes.put(styleKey, styleValue);
        }
      } else if (!"".equals(styleKey) && !"".equals(styleKey)) {
        if (!"clip-path".equals(styleKey)
            && (!((SvgElement) child).attributes.containsKey(styleKey)
            || isUsePropery)) {
          if (isUsePropery && ((SvgElement) child).attributes.containsKey(styleKey)) {
            ((SvgElement) child).attributes.remove(styleKey);
          }
          ((SvgElement) child).attributes.addItem(styleKey, styleValue);
        }
      } else if (("".equals(svgArea.tagName)
          || "svg".equals(svgArea.tagName)
          || "symbol".equals(svgArea.tagName)
          || "image".equals(svgArea.tagName))
          && !((SvgElement) child).attributes.containsKey(styleKey)) {
        ((SvgElement) child).attributes.addItem(styleKey, styleValue);
      }
      if (FontKeyword.unscramble("").equals(styleKey)) {
        ((SvgElement) child).attributes.put(
            StringDecoder.decode(""), styleValue);
      }

      if (FontKeyword.unscramble("").equals(styleKey)) {
        ((SvgElement) child).attributes.put(
            StringDecoder.decode(""), styleValue);
      }
    }
    return;
  }

  public void drawText2(SvgElement element, Canvas2 canvas, SizeF size) {
    try {
      TextInfo textInfo = resolveTextInfo(element.styleSource, null, size);

      textInfo = resolveTextInfo(element, textInfo, size);

      applyTextAttributes(element, textInfo);

      if (element.attributes.containsKey("rotate")
          && GlyphWidthTable.knownFonts.contains(textInfo.fontName)) {
        if (!this.fontFaces.containsKey(textInfo.fontName)) {
          VectorFont vectorFont = new VectorFont();

          GlyphWidthTable widthTable = new GlyphWidthTable();
          Hashtable glyphTable = new Hashtable();
          VectorFont target;

          if ("Arial".equals(textInfo.fontName)) {
            glyphTable = widthTable.buildGlyphTable();
            target = vectorFont;
          } else if (FontKeyword.unscramble("")
              .equals(textInfo.fontName)) {
            glyphTable = widthTable.getDefaultTable();
            target = vectorFont;
          } else {
            if (!StringDecoder.decode("")
                .equals(textInfo.fontName)) {
              return;
            }
            glyphTable = widthTable.buildGlyphTableFallback();
            target = vectorFont;
          }

          target.familyName = textInfo.fontName;
          vectorFont.version = widthTable.defaultWidth + "";

          Iterator glyphEntries = glyphTable.entrySet().iterator();
          while (glyphEntries.hasNext()) {
            DictionaryEntry entry = (DictionaryEntry) glyphEntries.next();
            if (!vectorFont.glyphs.containsKey(entry.getKey().toString())) {
              vectorFont.glyphs.addItem(entry.getKey().toString(),
                  ((GlyphInfo2) (GlyphInfo2) entry.getValue()).shape);
            }
          }
          this.fontFaces.addItem(textInfo.fontName, vectorFont);
        }
        drawVectorText(element, canvas, size, textInfo.fontName,
            textInfo, cursorX, cursorY);
        return;
      }

      Iterator fontEntries = this.fontFaces.entrySet().iterator();

      while (fontEntries.hasNext()) {
        DictionaryEntry fontEntry = (DictionaryEntry) fontEntries.next();

        String fontKey = fontEntry.getKey().toString();
        if (!element.attributes.containsKey("font-family")) {
          continue;
        }

        ArrayList families;

        families = ArrayList.fromJava(msArrayList.ctor(StringUtil.split(
                element.attributes.get("font-family").toString(), new String[]{","}, 1)));

        if (families.contains(fontKey)) {
          drawVectorText(element, canvas, size, fontKey,
              textInfo, cursorX, cursorY);
          return;
        }
      }

      String content = StringUtil.trimWhitespace(element.text);
      float posX = cursorX;
      float posY = cursorY;

      if (element.styleSource.attributes.containsKey("fill")) {
        textInfo.fillColor = parseColor(element.styleSource.attributes.get("fill").toString());
      }
      if (element.attributes.containsKey("fill")) {
        textInfo.fillColor = parseColor(element.attributes.get("fill").toString());
      }

      if (element.styleSource.attributes
          .containsKey(FontKeyword.unscramble(""))
          && element.styleSource.attributes
          .get(StringDecoder.decode("")).toString()
          .equals("small-caps")) {
        content = content.toUpperCase();
        textInfo.fontSize = Math.abs(textInfo.fontSize / 1.3f);
      }

      if (element.styleSource.attributes
          .containsKey(FontKeyword.unscramble(""))) {
        float maxWidth = parseLength(
            element.styleSource.attributes.get(
                StringDecoder.decode("")).toString(),
            FontKeyword.unscramble(""), element);
        float textWidth = SvgRenderer.measureText(content, textInfo);
        if (maxWidth > textWidth) {
          float extra = maxWidth - textWidth;
          textInfo.wordSpacing = extra / (content.length() - 1);
        }
      }

      for (String defaultFamily : this.defaultFamilies) {

        if (StringUtil.sameOrEqual(textInfo.fontName, defaultFamily)) {
          drawText(element, canvas, content, posX, posY, textInfo, size);
          return;
        }
      }

      PdfTextFragment fragment = createTextRun(textInfo, content, posX, posY);

      fragment.setTransform(
          new LayoutPolicy(1.0f, 0f, 0f, -1.0f, 0f,
              size.getHeight()));

      if (element.attributes.containsKey(StringDecoder.decode(""))) {
        LayoutPolicy layoutMatrix = ColorConverter.convertToLayoutPolicy(
            parseTransformMatrix(
                element.attributes.get(
                    FontKeyword.unscramble("")).toString(), size));

        fragment.getTransform().concatenate(layoutMatrix, 1);
      }

      canvas.addFragment(fragment);

      this.cursorX += measureText(content, textInfo);

    } catch (Exception e) {
    }
  }

}
