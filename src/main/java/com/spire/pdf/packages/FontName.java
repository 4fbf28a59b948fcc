/*
 * Wraps a java.awt.Font that is looked up by name in a FontRegistry2, and holds static tables that
 * map scripts to candidate font names, fallback fonts, scale factors and name aliases.
 * Construction retries an unknown name through aliasMap, resolves it in the registry, and takes
 * the family from the resolved font. Metric getters measure the font at 4096 points and halve the
 * result, so values come out on the same 2048-unit scale that getUnitsPerEm reports.
 * findFontForText uses getScriptRanges together with the per-script tables to swap in a font that
 * can show text the requested font cannot. The static block must fill the name groups, then
 * scriptNames, then fontsByScript, then aliasMap, and finally build the shared default instances.
 */
package com.spire.pdf.packages;


import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.font.TextAttribute;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Instances are copied through clone, which is shallow: font2, family and the cached metrics
 * reference are shared between the original and its copy.
 */
public final class FontName implements Cloneable
{

    /**
     * Passing a null registry makes the two-argument constructor fall back to the shared
     * fontFactory.
     */
    public FontName(String name)
    {
        this(name, null);
    }
    /**
     * A null name throws NullArgumentException. The alias is tried only when the registry does not
     * know the name as given.
     */
    public FontName(String name, FontRegistry2 registry)
        { this.style = 0;
          if (name == null) throw new NullArgumentException("");
          if (registry == null) registry = fontFactory;

          // unknown names are retried under their alias
          if (!registry.hasFont(name)) name = resolveAlias(name);
          // a name hidden as the empty string is the family java.awt.Font gives it (the JDK's default)
          if (name.length() == 0) name = new Font(name, Font.PLAIN, 1).getFamily();

          // The name is checked a second time after alias and family substitution, and the
          // constructor throws ArgumentException2 if the registry still lacks it.
          if (!registry.hasFont(name)) throw new ArgumentException2(StringHelper.formatObjects(TextCursor.scramble(""),name),name);
          this.font2 = registry.getFont(name);
          // family is taken from the resolved font rather than from the requested name, so a name
          // reached through an alias reports the family of the font it maps to, and equals and
          // hashCode compare that family.
          this.family = this.font2.getFamily(); }
    private Font font2;
    private String family; private final int style;
    /**
     * keywordFor maps code 0 and code 1 to their own keywords and sends every other code, such as
     * 2, to its default branch.
     */
    public FontName(int fontNameCode)
        { this(keywordFor(fontNameCode)); }

    /**
     * The family is lowercased before hashing, so names that differ only in case land in the same
     * bucket, in line with equals comparing families through StringHelper.
     */
    @Override
    public int hashCode() {return getFamilyName().toLowerCase().hashCode();}
    public Font getFont() {return font2;}
    /**
     * This constructor leaves font2 and family null, so getFont and getFamilyName return null for
     * the instance it builds.
     */
    public FontName(HandleValue h) {this.style = 0;}

    @Override
    public boolean equals(Object that)
    {
        if (this == that) return true;

        if (!(that instanceof FontName)) return false;

        // The flag passed to indexOfFlag is fixed at true, and the two family names decide the
        // result.
        int i = StringHelper.indexOfFlag( this.getFamilyName() , ((FontName) that).getFamilyName() , true );

        // Instances are equal only when indexOfFlag reports a match at index 0. Any other index,
        // including a miss, gives false.
        return i== 0 ? true : false;
    }
    /**
     * The style argument is ignored, and the fixed value is the same as the lineSpacing constant.
     */
    public int getLeading(int arg0) {return 571;}
    public FontName() {this.style = 0;}
    public static String keywordFor(int arg)
        { switch(arg){
            case 0:
                return TextCursor.scramble("");
            case 1:
                return StringDecoder.decodeString("");
            default:
                return StringDecoder.decodeString("");
          } }

    /**
     * A copy is returned, so callers that change the result never touch the shared blankSpec.
     */
    public static FontName getBlankSpec() {return (FontName) blankSpec.copy();}
    public void initialize() {}
    /**
     * The class implements Cloneable, so clone does not throw here. The checked exception is
     * wrapped in IllegalStateException only to satisfy the compiler.
     */
    public Object copy() {try {return clone();} catch(CloneNotSupportedException cx) {throw new IllegalStateException(cx);}}
    public String getFamilyName() {return family;}
    /**
     * Only styles with bit 2 clear are checked, so style 2 or 3 returns true at once, while style
     * 0 or 1 goes through the test below.
     */
    public static boolean isStyleAvailable(String name, Font font, int style)
        { if((style & 2) == 0)
            {
              // The map starts from the named family at regular posture and weight, and
              // FontMatch.applyStyle then layers the requested style on top before the font is
              // derived.
              Map<TextAttribute,Object> m = new HashMap<>();
              m.put(TextAttribute.FAMILY,name);
              m.put(TextAttribute.POSTURE,TextAttribute.POSTURE_REGULAR);
              m.put(TextAttribute.WEIGHT,TextAttribute.WEIGHT_REGULAR);
              FontMatch.applyStyle(m,style,false);
              Font f = font.deriveFont(m);
              // A style is rejected only when the base font is not flagged italic but already has
              // a nonzero italic angle, and the derived font's angle lies strictly between 0.2 and
              // 0.27. In every other case the method returns true.
              if (!font.isItalic() && font.getItalicAngle() != 0.0F && f.getItalicAngle() > 0.2
                      && f.getItalicAngle() < 0.27) {
                  return false;
              }
            }
          return true;
         }

    /**
     * The LCID is turned into a Locale through ContextHolder. Any exception along the way,
     * including one from getFont().getFamily, falls back to the plain family name.
     */
    public String getLocalizedFamily(int lcid)
        { try{ Locale locale = ContextHolder.toLocale(new ContextHolder(lcid)); return getFont().getFamily(locale);}
          catch(Exception ignore){ return getFamilyName(); } }

    public boolean supportsStyle(int style) {return isStyleAvailable(getFamilyName(),font2,style);}
    /**
     * This matches blockSize, and it is the scale that the halved 4096-point metrics land on.
     */
    public int getUnitsPerEm(int arg0) { return 2048;}

    // Picks a font that can show the scripts of the text the given font cannot show
    public static FontMatch findFontForText(FontMatch spec, String str)
        {
          // If the requested name matches any name in nameGroup23, ignoring case, the spec is
          // returned unchanged without looking at the text.
          String sName = spec.getFontName();
          String[] names = getNameGroup23();
          ScriptRange[] allScripts = ScriptRange.values();
          for(String elem: names) if(elem.equalsIgnoreCase(sName)) return spec;

          java.awt.Font sFont = FontMatch.toFont(spec);

          // canDisplayUpTo returns -1 when every character can be shown, and then no substitution
          // is needed.
          int firstMissing = sFont.canDisplayUpTo(str);
          if(firstMissing == -1) return spec;

          // The flags are indexed by ScriptRange ordinal and mark which scripts occur among the
          // characters the font cannot show.
          boolean[] found = new boolean[allScripts.length];
          for(ScriptRange scr: allScripts) found[scr.ordinal()] = false;

          int nFound = 0;
          char[] buffer = str.toCharArray();
          // At most the first 100 characters are scanned, starting at the first character that
          // cannot be shown. For a 250-character string whose first missing character is at index
          // 30, indices 30 to 99 are examined. If that index is 100 or more, nothing is scanned
          // and no script is flagged.
          int maxLen;
          if(buffer.length < 100) maxLen = buffer.length;
          else maxLen = 100;
          // The scan also stops early once every script has been flagged.
          for(int i = firstMissing; i < maxLen && nFound < found.length; i++)
            {
               for(ScriptRange s: allScripts)
                 { if(found[s.ordinal()]) continue;
                   // A script without ranges cannot be flagged, so it is skipped.
                   int[][] ranges = getScriptRanges(s);
                   if(ranges == null) continue;
                   for(int j = 0; j < ranges.length; j++)
                     if((buffer[i] >= ranges[j][0]) && (buffer[i] <= ranges[j][1]))
                       {  found[s.ordinal()] = true; nFound++; break; } }
            }
          // This FontMatch is built from a copy of defaultSpec at size 10. Only its name is used,
          // in the comparison below.
          FontMatch font = new FontMatch(getBoldFont(),10.0F);
          // Row i of scriptNames is paired with row i of fontsByScript and with found[i], the flag
          // for the script whose ordinal is i. Within a row, each name j is paired with loaded
          // font j.
          for(int i = 0; i < allScripts.length; i++)
            for(int j = 0; j < scriptNames[i].length; j++)
              { if((!font.getFontName().equalsIgnoreCase(fontsByScript[i][j].getName())) ||
                       (font.getFontName().equalsIgnoreCase(scriptNames[i][j])))
                  if( fontsByScript[i][j].canDisplayUpTo(str) == -1)
                    if ((i < allScripts.length) && found[i] || (i >= allScripts.length && nFound > 0))
                    return new FontMatch(scriptNames[i][j],
                                    spec.getSize() * FontName.getScaleFor(allScripts[i]),
                                    spec.getStyle(),spec.getUnit(),
                                    spec.getCharset(),spec.isSubset());
              }
          // The spec is returned unchanged when no candidate both covers the string and belongs to
          // a flagged script.
          return spec;

        }

    public static float getScaleFor(ScriptRange script)
        {
          // Only HANGUL_SYLLABLES has an entry, so every other script, and null, scales by 1.
          if(scaleMap2.containsKey(script)) return scaleMap2.get(script).floatValue();
          return 1f;
        }

    /**
     * Metrics are taken at 4096 points, and the shift halves them. A height of 4710 at 4096 points
     * becomes 2355 on the 2048-unit scale.
     */
    public int getHeight(int arg0) { return metricsFor(arg0).getHeight()>>1;}

    public static FontName[] values(Object arg)
        {
          // The argument is only checked for null and plays no other part in the result.
          if(arg == null) throw new NullArgumentException(StringDecoder.decodeString(""));
          return fontFactory.getFontEntries();
        }

    public static FontName[] getAllFonts()
        {
          return fontFactory.getFontEntries();
        }

    private FontMetrics metricsFor(int style)
    {
        // The plain style (0) is computed once and cached in metrics, while every other style is
        // recomputed on each call.
        if (0 != style || metrics == null) {
            // The style is applied to the font's own attributes, and the size is then forced to
            // 4096 so that the callers' right shift gives 2048-unit values.
            Map m = FontMatch.applyStyle(getFont().getAttributes(),style, true);
            m.put(TextAttribute.SIZE,new Float(4096.0F));
            // The shared static fontContainer is used only as a source of FontMetrics for the
            // derived font.
            FontMetrics fm = FontName.fontContainer.getFontMetrics(getFont().deriveFont(m));
            // only the plain style is cached
            if (0 != style) return fm;
            metrics = fm;
        }
        return metrics;
    }

    public static FontName getDefaultFont2()
        { return (FontName) defaultFont2.copy(); }

    private static Font[] loadFonts(ScriptRange script)
        {
          // A null script reads the last row of scriptNames, and any other script reads the row at
          // its ordinal, so scriptNames must be filled before this runs.
          String[] fNames = script == null ? scriptNames[scriptNames.length - 1] : scriptNames[script.ordinal()];
          List<Font> list = new ArrayList<Font>();
          DefaultFontSource ff = new DefaultFontSource();
          for(int i = 0; i < fNames.length; i++)
            { try{ list.add(FontMatch.createFont(fNames[i], 10f, ff)); } catch(Exception ignore){} }
          Font[] rv = new Font[list.size()];
          for(int i = 0; i < list.size(); i++) rv[i] = list.get(i);
          return rv;
        }

    private String resolveAlias(String name)
        { String rv = aliasMap.get(name);
          if(rv == null) return name;
          return rv; }

    /**
     * Each pair is an inclusive low-to-high range of char values, and a script without ranges
     * returns null. THAI is split around 0xE31 to 0xE4E, so the char 0x0E35 falls under THAI_MARKS
     * and not under THAI.
     */
    public static int[][] getScriptRanges(ScriptRange range)
        {
          if(range == ScriptRange.CJK) { return new int[][]{{0x4e00,0x9fcf},{0xf900,0xfaff}};}
          if(range == ScriptRange.ARABIC){ return new int[][]{{0x600,0x6ff},{0xfb50,0xfdff},{0xfe70,0xfeff}};}
          if(range == ScriptRange.THAI){ return new int[][]{{0xe00,0xe30},{0xe4f,0xe7f}};}
          if(range == ScriptRange.THAI_MARKS){ return new int[][]{{0xe31,0xe4e}};}
          if(range == ScriptRange.DEVANAGARI){ return new int[][]{{0x900,0x97f},{0xa8e0,0xa8ff}};}
          if(range == ScriptRange.TAMIL){ return new int[][]{{0xb80,0xbff}};}
          if(range == ScriptRange.TELUGU){ return new int[][]{{0xc00,0xc7f}};}
          if(range == ScriptRange.TIBETAN){ return new int[][]{{0xf00,0xfff}};}
          if(range == ScriptRange.MONGOLIAN){ return new int[][]{{0x1800,0x18af}};}
          if(range == ScriptRange.ETHIOPIC){ return new int[][]{{0x1200,0x137f}};}
          if(range == ScriptRange.SYRIAC){ return new int[][]{{0x700,0x74f}};}
          if(range == ScriptRange.THAANA){ return new int[][]{{0x780,0x7bf}};}
          if(range == ScriptRange.ARMENIAN){ return new int[][]{{0x530,0x58f},{0xfb13,0xfb17}};}
          if(range == ScriptRange.GEORGIAN){ return new int[][]{{0x10a0,0x10ff}};}
          if(range == ScriptRange.SUPERSCRIPTS){ return new int[][]{{0x2070,0x2071},{0x2074,0x207f}};}
          if(range == ScriptRange.SUBSCRIPTS){ return new int[][]{{0x2080,0x209f}};}
          if(range == ScriptRange.LAO){ return new int[][]{{0xe80,0xeff}};}
          if(range == ScriptRange.KHMER){ return new int[][]{{0x1780,0x17ff}};}
          if(range == ScriptRange.HIRAGANA){ return new int[][]{{0x3040,0x309f}};}
          if(range == ScriptRange.KATAKANA){ return new int[][]{{0x30a0,0x30ff}};}
          if(range == ScriptRange.YI){ return new int[][]{{0xa000,0xa48f}};}
          if(range == ScriptRange.CHEROKEE){ return new int[][]{{0x13a0,0x13ff}};}
          if(range == ScriptRange.CANADIAN){ return new int[][]{{0x1400,0x167f}};}
          if(range == ScriptRange.HANGUL){ return new int[][]{{0x1100,0x11ff},{0x3130,0x318e}};}
          if(range == ScriptRange.FULLWIDTH){ return new int[][]{{0xff01,0xff5e},{0xffe0,0xffe6}};}
          if(range == ScriptRange.BENGALI){ return new int[][]{{0x981,0x9fa}};}
          if(range == ScriptRange.GUJARATI){ return new int[][]{{0xa81,0xaf1}};}
          if(range == ScriptRange.KANNADA){ return new int[][]{{0xc82,0xcf2}};}
          if(range == ScriptRange.MALAYALAM){ return new int[][]{{0xd00,0xd7f}};}
          if(range == ScriptRange.ORIYA){ return new int[][]{{0xb00,0xb7f}};}
          if(range == ScriptRange.SINHALA){ return new int[][]{{0xd80,0xdff}};}
          if(range == ScriptRange.HANGUL_SYLLABLES){ return new int[][]{{0xac00,0xd7a3}};}
          return null;
        }

    public int getMaxAscent(int arg0) {return metricsFor(arg0).getMaxAscent()>>1;}

    /**
     * Returns true only when each of the first 100 characters falls inside one of the script's
     * ranges. For example, "abc" checked against CJK fails at 'a'. A null script returns true, a
     * script with no ranges returns false, and an empty string returns true.
     */
    public static boolean canDisplayScript(String s, ScriptRange range)
        {
          if(range == null) return true;
          char[] buffer = s.toCharArray();
          int maxChk;
          if(buffer.length < 100) maxChk = buffer.length; else maxChk = 100;
          int[][] ranges = getScriptRanges(range);
          if(ranges == null) return false;
          for(int i = 0; i < maxChk; i++)
            { boolean bOK = false;
              for(int j = 0; j < ranges.length; j++)
                if((buffer[i]  >= ranges[j][0]) && (buffer[i] <= ranges[j][1]))
                 { bOK = true; break; }
              if(!bOK) return false;
            }
          return true;
        }

    /**
     * The result is a copy of defaultSpec, the instance built from keyword code 1.
     */
    public static FontName getBoldFont()
        { return (FontName) defaultSpec.copy(); }

    /**
     * The formatting pattern receives the runtime class name and the family name as its two
     * arguments.
     */
    @Override
    public String toString() {return StringHelper.formatObjects(StringDecoder.decodeString(""),getClass().getName(),getFamilyName());}

    /**
     * Each name-group getter returns a clone, so callers cannot change the static tables. The
     * static block also reads scriptNames rows through these getters, so those rows are copies
     * too.
     */
    public static String[] getNameGroup23() {return (String[]) nameGroup23.clone();}
    public static String[] getNameGroup4() {return (String[]) nameGroup4.clone();}
    public static String[] getNameGroup12() {return (String[]) nameGroup12.clone();}
    public static String[] getNameGroup11() {return (String[]) nameGroup11.clone();}
    public static String[] getLatinNames() {return (String[]) latinNames.clone();}
    public static String[] getNameGroup22() {return (String[]) nameGroup22.clone();}
    public static String[] getNameGroup5() {return (String[]) nameGroup5.clone();}
    public static String[] getNameGroup1() {return (String[]) nameGroup1.clone();}
    public static String[] getNameGroup24() {return (String[]) nameGroup24.clone();}
    public static String[] getNameGroup6() {return (String[]) nameGroup6.clone();}
    public static String[] getNameGroup28() {return (String[]) nameGroup28.clone();}
    public static String[] getNameGroup30() {return (String[]) nameGroup30.clone();}
    public static String[] getNameGroup20() {return (String[]) nameGroup20.clone();}
    public static String[] getNameGroup10() {return (String[]) nameGroup10.clone();}
    public static String[] getNameGroup21() {return (String[]) nameGroup21.clone();}
    public static String[] getNameGroup17() {return (String[]) nameGroup17.clone();}
    public static String[] getNameGroup8() {return (String[]) nameGroup8.clone();}
    public static String[] getNameGroup3() {return (String[]) nameGroup3.clone();}
    public static String[] getNameGroup15() {return (String[]) nameGroup15.clone();}
    public static String[] getNameGroup33() {return (String[]) nameGroup33.clone();}
    public static String[] getNameGroup2() {return (String[]) nameGroup2.clone();}
    public static String[] getNameGroup36() {return (String[]) nameGroup36.clone();}
    public static String[] getNameGroup34() {return (String[]) nameGroup34.clone();}
    public static String[] getNameGroup35() {return (String[]) nameGroup35.clone();}
    public static String[] getNameGroup27() {return (String[]) nameGroup27.clone();}
    public static String[] getNameGroup13() {return (String[]) nameGroup13.clone();}
    public static String[] getNameGroup14() {return (String[]) nameGroup14.clone();}
    public static String[] getNameGroup9() {return (String[]) nameGroup9.clone();}
    public static String[] getNameGroup31() {return (String[]) nameGroup31.clone();}
    public static String[] getNameGroup32() {return (String[]) nameGroup32.clone();}
    public static String[] getNameGroup25() {return (String[]) nameGroup25.clone();}
    public int getMaxDescent(int arg0) {return metricsFor(arg0).getMaxDescent()>>1;}
    public static String[] getNameGroup7() {return (String[]) nameGroup7.clone();}

    /**
     * This holds the plain-style metrics cache filled by metricsFor. A clone shares the cached
     * reference.
     */
    private FontMetrics metrics = null;
    public static final Container fontContainer;
    /**
     * This is the registry used when a constructor receives no registry, and it is also the source
     * for getAllFonts and values.
     */
    public static final FontRegistry2 fontFactory;
    public static final FontName defaultSpec;
    public static final FontName defaultFont2;
    public static final FontName blankSpec;
    private static final String[] nameGroup1;
    private static final String[] nameGroup2;
    private static final String[] nameGroup3;
    private static final String[] nameGroup4;
    private static final String[] nameGroup5;
    private static final String[] nameGroup6;
    private static final String[] nameGroup7;
    private static final String[] nameGroup8;
    private static final String[] nameGroup9;
    private static final String[] nameGroup10;
    private static final String[] nameGroup11;
    private static final String[] nameGroup12;
    private static final String[] nameGroup13;
    private static final String[] nameGroup14;
    /**
     * This group is filled at its declaration rather than in the static block, and it is not one
     * of the rows of scriptNames.
     */
    private static final String[] nameGroup15 = {TextCursor.scramble(""),
            StringDecoder.decodeString(""),
            TextCursor.scramble(""),
            StringDecoder.decodeString(""), ""};
    private static final String[] nameGroup17;
    private static final String[] nameGroup20;
    private static final String[] nameGroup21;
    private static final String[] nameGroup22;
    private static final String[] nameGroup23;
    private static final String[] nameGroup24;
    private static final String[] nameGroup25;

    public static String[] getNameGroup26()
        { return (String[]) nameGroup26.clone(); }

    private static final String[] nameGroup26;
    private static final String[] nameGroup27;
    private static final String[] nameGroup28;
    private static final String[] nameGroup29;
    private static final String[] nameGroup30;
    private static final String[] nameGroup31;
    private static final String[] nameGroup32;
    private static final String[] nameGroup33;
    private static final String[] nameGroup34;

    public static String[] getNameGroup29() {return (String[]) nameGroup29.clone();}

    private static final String[] nameGroup35;

    private static final String[] nameGroup36;
    private static final String[] latinNames;
    /**
     * This holds the same number that getLeading returns.
     */
    private static final int lineSpacing = 571;
    /**
     * This is filled in the static block with a single entry, for HANGUL_SYLLABLES.
     */
    private static Map<ScriptRange, Float> scaleMap2;
    private static Map<String, String> aliasMap;
    /**
     * There are 33 rows, filled by loadFonts in the order listed in the static block, and the last
     * row comes from loadFonts(null).
     */
    private static Font[][] fontsByScript;
    /**
     * There are 33 rows of candidate font names. The last row is nameGroup23, which
     * loadFonts(null) reads and which findFontForText also checks for its early return.
     */
    private static String[][] scriptNames;
    private static final int blockSize = 2048;

    /**
     * Assignment order matters: the name groups must be set before scriptNames, which loadFonts
     * reads, and aliasMap and fontFactory must be set before the instances at the end, whose
     * constructor uses both.
     */
    static
                { nameGroup20 = new String[] {
                        TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble("")
                  };
                  nameGroup26 = new String[] {
                        "",
                        "",
                        StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        ""                    };
                  nameGroup25 = new String[] {
                    "",
                    StringDecoder.decodeString(""),
                    TextCursor.scramble(""),
                    StringDecoder.decodeString(""),
                    TextCursor.scramble(""),
                    StringDecoder.decodeString("")
                  };
                  nameGroup34 = new String[] {
                     TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble("")
                  };
                  nameGroup1 = new String[] {
                   StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble("")
                  }; nameGroup35 = new String[] {
                            StringDecoder.decodeString("")
                  }; nameGroup6 = new String[] {
                            TextCursor.scramble("")
                  }; nameGroup36 = new String[] {
                  StringDecoder.decodeString("")
              }; nameGroup32 = new String[] {
                            TextCursor.scramble("")
                  }; nameGroup9 = new String[] {
                            StringDecoder.decodeString("")
                  }; nameGroup8 = new String[] {
                            TextCursor.scramble("")
                  }; nameGroup3 = new String[] {
                            StringDecoder.decodeString("")
                  }; nameGroup13 = new String[] {
                            TextCursor.scramble("")
                  }; nameGroup24 = new String[] {
                  StringDecoder.decodeString("")
                  }; nameGroup14 = new String[] {
                  TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble("")
                  }; nameGroup2 = new String[] {
                    StringDecoder.decodeString(""),
                    TextCursor.scramble(""),
                    StringDecoder.decodeString(""),
                    TextCursor.scramble(""),
                    StringDecoder.decodeString(""),
                    TextCursor.scramble(""),
                    StringDecoder.decodeString(""),
                    TextCursor.scramble(""),
                    StringDecoder.decodeString("")
                  }; nameGroup17 = new String[] {
                TextCursor.scramble("")
                  };  nameGroup30 = new String[] {
                  StringDecoder.decodeString(""),
                    TextCursor.scramble(""),
                    StringDecoder.decodeString("")
                  }; nameGroup4 = new String[] {
                TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble("")
                  };  latinNames = new String[] {
                 StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        StringDecoder.decodeString("")
                  }; nameGroup10 = new String[] {
                  TextCursor.scramble("")
                  }; nameGroup27 = new String[] {
                    StringDecoder.decodeString("")
                  }; nameGroup29 = new String[] {
                TextCursor.scramble("")
                  }; nameGroup5 = new String[] {
                StringDecoder.decodeString(""),
                TextCursor.scramble(""),
                StringDecoder.decodeString(""),
                TextCursor.scramble("")
                  }; nameGroup28 = new String[] {
                    StringDecoder.decodeString(""),
                    TextCursor.scramble(""),
                    StringDecoder.decodeString(""),
                    TextCursor.scramble(""),
                    StringDecoder.decodeString("")
                    }; nameGroup11 = new String[] {
                           TextCursor.scramble("")
                  }; nameGroup33 = new String[] {
                    StringDecoder.decodeString("")
                  }; nameGroup7 = new String[] {
                            TextCursor.scramble("")
                  }; nameGroup31 = new String[] {
                    StringDecoder.decodeString("")
                  }; nameGroup12 = new String[] {
                            TextCursor.scramble("")
                  }; nameGroup21 = new String[] {
                            StringDecoder.decodeString("")
                  }; nameGroup22 = new String[] {
                TextCursor.scramble(""),
                        StringDecoder.decodeString(""),
                        TextCursor.scramble(""),
                        StringDecoder.decodeString("")
                  };  nameGroup23 = new String[] {
                            TextCursor.scramble("")
                  };
            scriptNames = new String[][] {
                  getNameGroup20(),
                  getNameGroup26(),
                  getNameGroup25(),
                  getNameGroup1(),
                  getNameGroup35(),
                  getNameGroup6(),
                  getNameGroup36(),
                  getNameGroup32(),
                  getNameGroup9(),
                  getNameGroup8(),
                  getNameGroup3(),
                  getNameGroup13(),
                  getNameGroup24(),
                  getNameGroup14(),
                  getNameGroup2(),
                  getNameGroup17(),
                  getNameGroup30(),
                  getNameGroup34(),
                  getNameGroup4(),
                  getLatinNames(),
                  getNameGroup10(),
                  getNameGroup27(),
                  getNameGroup29(),
                  getNameGroup5(),
                  getNameGroup28(),
                  getNameGroup11(),
                  getNameGroup33(),
                  getNameGroup7(),
                  getNameGroup31(),
                  getNameGroup12(),
                  getNameGroup21(),
                  getNameGroup22(),
                  getNameGroup23()
                };
          // Each loadFonts call reads scriptNames, so this must stay after the assignment above.
          fontsByScript = new Font[][] {
                loadFonts(ScriptRange.CJK),
                loadFonts(ScriptRange.ARABIC),
                loadFonts(ScriptRange.THAI),
                loadFonts(ScriptRange.DEVANAGARI),
                loadFonts(ScriptRange.TAMIL),
                loadFonts(ScriptRange.TELUGU),
                loadFonts(ScriptRange.TIBETAN),
                loadFonts(ScriptRange.MONGOLIAN),
                loadFonts(ScriptRange.ETHIOPIC),
                loadFonts(ScriptRange.SYRIAC),
                loadFonts(ScriptRange.THAANA),
                loadFonts(ScriptRange.ARMENIAN),
                loadFonts(ScriptRange.GEORGIAN),
                loadFonts(ScriptRange.SUPERSCRIPTS),
                loadFonts(ScriptRange.SUBSCRIPTS),
                loadFonts(ScriptRange.LAO),
                loadFonts(ScriptRange.KHMER),
                loadFonts(ScriptRange.THAI_MARKS),
                loadFonts(ScriptRange.HIRAGANA),
                loadFonts(ScriptRange.KATAKANA),
                loadFonts(ScriptRange.YI),
                loadFonts(ScriptRange.CHEROKEE),
                loadFonts(ScriptRange.CANADIAN),
                loadFonts(ScriptRange.HANGUL),
                loadFonts(ScriptRange.FULLWIDTH),
                loadFonts(ScriptRange.BENGALI),
                loadFonts(ScriptRange.GUJARATI),
                loadFonts(ScriptRange.KANNADA),
                loadFonts(ScriptRange.MALAYALAM),
                loadFonts(ScriptRange.ORIYA),
                loadFonts(ScriptRange.SINHALA),
                loadFonts(ScriptRange.HANGUL_SYLLABLES),
                loadFonts(null)
                           };
          scaleMap2 = new HashMap<ScriptRange, Float>();
          // Keys are ordered and matched by FontNameComparator. A later put with a key that the
          // comparator treats as equal replaces the earlier value.
          aliasMap = new TreeMap<>(FontNameComparator.comparator());
          aliasMap.put(StringDecoder.decodeString(""),"");
          aliasMap.put(TextCursor.scramble(""),StringDecoder.decodeString(""));
          aliasMap.put(TextCursor.scramble(""),"");
          aliasMap.put(StringDecoder.decodeString(""),"");
          aliasMap.put(TextCursor.scramble(""),"");
          aliasMap.put(StringDecoder.decodeString(""),"");
          aliasMap.put(TextCursor.scramble(""),"");
          aliasMap.put(StringDecoder.decodeString(""),TextCursor.scramble(""));
          aliasMap.put(StringDecoder.decodeString(""),TextCursor.scramble(""));
          aliasMap.put(StringDecoder.decodeString(""),TextCursor.scramble(""));
          aliasMap.put(StringDecoder.decodeString(""),TextCursor.scramble(""));
          aliasMap.put(StringDecoder.decodeString(""),TextCursor.scramble(""));
          aliasMap.put("",StringDecoder.decodeString(""));
          aliasMap.put(TextCursor.scramble(""),StringDecoder.decodeString(""));
          aliasMap.put(TextCursor.scramble(""),StringDecoder.decodeString(""));
          aliasMap.put(TextCursor.scramble(""),StringDecoder.decodeString(""));
          aliasMap.put(TextCursor.scramble(""),StringDecoder.decodeString(""));
          aliasMap.put("","");
          aliasMap.put(TextCursor.scramble(""),StringDecoder.decodeString(""));
          aliasMap.put(TextCursor.scramble(""),StringDecoder.decodeString(""));
          aliasMap.put(TextCursor.scramble(""),"");
          aliasMap.put(StringDecoder.decodeString(""),TextCursor.scramble(""));
          aliasMap.put(StringDecoder.decodeString(""),TextCursor.scramble(""));
          aliasMap.put(StringDecoder.decodeString(""),TextCursor.scramble(""));
          aliasMap.put(StringDecoder.decodeString(""),"");
          aliasMap.put(TextCursor.scramble(""),"");
          aliasMap.put(StringDecoder.decodeString(""),"");
          aliasMap.put(TextCursor.scramble(""),"");
          aliasMap.put(StringDecoder.decodeString(""),"");
          aliasMap.put(TextCursor.scramble(""),"");
          aliasMap.put(StringDecoder.decodeString(""),TextCursor.scramble(""));
          scaleMap2.put(ScriptRange.HANGUL_SYLLABLES,1.111f);

      fontContainer = new Container();
      // The default registry has to exist before the instances below are built, because their
      // constructor falls back to it.
      fontFactory = new DefaultFontSource();

      // An exception thrown while building any of these three instances surfaces as
      // ExceptionInInitializerError, and the class then cannot be used.
      FontName itSpec = new FontName(2);
      FontName defaultRegularSpec = new FontName(1);
      FontName blank = new FontName(0);
      defaultFont2 = itSpec;
      defaultSpec = defaultRegularSpec;
      blankSpec = blank;
        }

}
