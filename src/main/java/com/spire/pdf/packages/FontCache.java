/*
 * Caches font families by name, loading each on first request from font descriptions scanned out
 * of the configured sources, or from bytes and external data registered directly. A lookup walks a
 * chain: the exact family, a platform-specific substitute table filled in the constructor, a fixed
 * token mapping, the name minus its last word, and finally one fixed fallback family.
 * createFontFace adds further fallbacks and throws if every one fails. The scanned descriptions,
 * the name dictionary and the source array are built lazily or replaced under one lock object, and
 * setSources or clearCache discard loaded families so later lookups load them again.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;

public class FontCache extends FontFactoryBase
{

	/**
	 * Font descriptions from every configured source, built on first use by getFontInfos and reset
	 * to null when the sources change, so the next lookup rescans.
	 */
	private volatile ArrayList cachedFontInfos;
	private static final String garudaFont = "Garuda";
	private volatile Font2 fontFamilyName;
	/**
	 * Holds the dictionary returned by getFamilyNames, created lazily; keys are the names callers
	 * register and values are keys into families.
	 */
	private volatile Dictionary fontMetrics;
	/**
	 * Guards lazy initialisation, source replacement and family loading; Java monitors are
	 * reentrant, so getAnyFont can call findFamilyFont while holding it.
	 */
	private Object lock = new Object();
	// the substitutes' family names are mostly hidden strings that read "" now: a repeated empty name keeps its first
	private IDictionary substitutes = new Hashtable() {
		@Override
		public void addItem(Object key, Object value) {
			// The condition only blocks an add when the key is the empty string and is already
			// present; any other key goes straight to the base table.
			if (!"".equals(key) || !contains(key))
				super.addItem(key, value);
		}
	};
	private FontSource[] fontSources;
	/**
	 * Four names whose position, as found by indexOf, selects one of the fixed replacements in the
	 * switch in findFont.
	 */
	private static final StringIndex substituteTokens = new StringIndex(EncodedStrings.get(""), EncodedText.get(""), EncodedStrings.get(""), EncodedText.get(""));
	private static final String freeMonoFont = "FreeMono";
	/**
	 * Loaded families keyed by name; findFamilyFont fills it on demand and the add methods insert
	 * pending families before they are read.
	 */
	public IDictionary families = CollectionFactory.createDictionary();
	private static final String freeSerifFont = "FreeSerif";
	/**
	 * Family used by getDefaultFont; setDefaultFamily turns null into an empty string, so this
	 * field stays non-null.
	 */
	private volatile String defaultFamily = "Times New Roman";

	public Object getFamilyData(String familyName)
	{
		FontFamily fontFamily = (FontFamily) families.get_Item(familyName);
		if (fontFamily != null)
		{
			return fontFamily.source;
		}

		return null;
	}

	public Font2 getDefaultFont(int style)
	{

		return findFontNonNull(defaultFamily, style);
	}

	private Font2 findFamilyFont(String familyName, int style)
	{
		Font2 font = null;
		// The unlocked read is a fast path; the locked re-read below stops two threads from
		// loading and inserting the same family.
		FontFamily fontFamily = (FontFamily) families.get_Item(familyName);
		if (fontFamily == null)
		{
			synchronized (lock)
			{
				fontFamily = (FontFamily) families.get_Item(familyName);
				if (fontFamily == null)
				{
					try
					{

						// A family that fails to load is not cached, so each later request for
						// that name tries loading again and returns null meanwhile.
						fontFamily = loadFamily(familyName);
						families.addItem(familyName, fontFamily);
					}
					catch (Exception e)
					{
						return null;
					}
				}
			}
		}

		font = fontFamily.getFont(style, false);
		return font;
	}

	/**
	 * Ranks two descriptions: bold beats non-bold, then upright beats italic, and a full tie
	 * returns f1. Example: f1 bold italic and f2 regular give f1 by the first rule; f1 italic and
	 * f2 regular, neither bold, give f2 by the fourth.
	 */
	private FontInfo2 pickBetterInfo(FontInfo2 f1, FontInfo2 f2)
	{
		if (f1.isBold() && !f2.isBold())
		{
			return f1;
		}

		if (f2.isBold() && !f1.isBold())
		{
			return f2;
		}

		if (!f1.isItalic() && f2.isItalic())
		{
			return f1;
		}

		if (!f2.isItalic() && f1.isItalic())
		{
			return f2;
		}

		return f1;
	}

	public void addFontData(String familyName, byte[] data, boolean replace)
	{

		FontFamily fontFamily = (FontFamily) families.get_Item(familyName);

		// A new family starts pending and is registered in the name dictionary under its own name,
		// so loadAllFamilies will read it.
		if (fontFamily == null)
		{
			fontFamily = new FontFamily(familyName);
			fontFamily.setPending(true);
			families.addItem(familyName, fontFamily);
			this.getFamilyNames().addItem(familyName, familyName);
		}
		// Existing bytes are kept unless replace is set, so a second call for the same name with
		// replace false changes nothing.
		if (replace || fontFamily.fontBytes == null)
		{
			fontFamily.setData(data);
		}
	}

	public void loadAllFamilies()
	{
		// Each registered name is read from its family's bytes using both the registered key and
		// the real name; a family whose source is a CustomFontSource also gets its transform and
		// style name.
		for (KeyValuePair kvpair : getFamilyNames())
		{
			FontFamily fontFamily = (FontFamily) families.get_Item(kvpair.getValue());
			TrueTypeFontSubsetter reader = new TrueTypeFontSubsetter();
			Font2 font = null;
			try
			{
				font = reader.readFontFromBytesNamed(fontFamily.fontBytes, (String) kvpair.getKey(), (String) kvpair.getValue());
				if (fontFamily.source != null && fontFamily.source instanceof CustomFontSource)
				{
					CustomFontSource customFontSource = (CustomFontSource) fontFamily.source;
					font.applyTransform(customFontSource.getTransform());
					font.setStyleName(customFontSource.getStyleName());
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			fontFamily.addFont(font);

			// Pending is cleared whether or not the read succeeded.
			fontFamily.setPending(false);
		}
	}

	public Font2 findFont(String familyName, int style, boolean allowNull)
	{
		Font2 result = findFamilyFont(familyName, style);
		if (result != null)
		{
			return result;
		}

		// Second step, the table filled by the constructor; for example on Linux "Arial" resolves
		// to "Garuda".
		if (substitutes.contains(familyName))
		{
			result = findFamilyFont((String) substitutes.get_Item(familyName), style);
		}

		if (result != null)
		{
			return result;
		}

		String substitute = null;

		// Third step: names in substituteTokens map to fixed replacements; any other name loses
		// its last space-separated word, so "Foo Sans Bold" is retried once as "Foo Sans", and a
		// name without a space gets no substitute.
		switch (substituteTokens.indexOf(familyName))
		{
		case 0:
			substitute = EncodedText.get("");
			break;
		case 1:
			substitute = EncodedStrings.get("");
			break;
		case 2:
			substitute = EncodedText.get("");
			break;
		case 3:
			substitute = EncodedStrings.get("");
			break;
		default:

			// Fall back to the family name without its last word
			int i0;
			if ((i0 = familyName.lastIndexOf(' ')) >= 0)
			{
				substitute = familyName.substring(0, i0);
			}

			break;
		}

		// A null or empty substitute is skipped rather than looked up.
		if (StringUtils2.isNotEmpty(substitute))
		{
			result = findFamilyFont(substitute, style);
		}

		// The last resort is one fixed family, tried only when the caller disallowed null; even
		// this gives null if that family fails to load.
		if (result == null && !allowNull)
		{
			result = findFamilyFont(EncodedText.get(""), style);
		}

		return result;
	}

	public void clearCache()
	{
		Object obj;

		// Releases each family reached through the name dictionary, then drops every cache so the
		// next lookup rescans sources and reloads families; substitutes are emptied too and
		// nothing here refills them.
		for (String nm : getFamilyNames().getValues())
		{
			obj = families.get_Item(nm);
			((FontFamily) obj).release();
		}
		families.clear();
		substitutes.clear();
		fontSources = null;
		cachedFontInfos = null;
		fontMetrics = null;
		fontFamilyName = null;
	}

	private Hashtable groupBestInfos(ArrayList source)
	{
		Hashtable fonts = new Hashtable();
		for (Object obj : source)
		{
			FontInfo2 fi = (FontInfo2) obj;

			FontInfo2 fi0;
			// Keeps one description per key; on a clash pickBetterInfo gets the newer one as f1,
			// so a tie goes to the later description. Example: regular then bold under one key
			// leaves bold; two plain ones leave the second.
			if ((fi0 = (FontInfo2) fonts.get(fi.getKey())) == null)
			{
				fonts.put(fi.getKey(), fi);
			}
			else
			{
				fonts.put(fi.getKey(), pickBetterInfo(fi, fi0));
			}
		}

		return fonts;
	}

	public void initDefaultSources()
	{
		this.setSources(new FontSource[] { new DefaultFontSource2() });
	}

	public Font2 findFontNonNull(String familyName, int style)
	{

		// Same chain as findFont with allowNull false, so the fixed last-resort family is also
		// tried.
		return findFont(familyName, style, false);
	}

	public FontCache()
	{

		// The substitute table depends on the platform: on Linux common family names map to
		// Garuda, FreeSerif, FreeMono and similar, elsewhere to Arial, Times New Roman and
		// similar.
		if (PsSystem.isLinux())
		{
			substitutes.addItem("Arial", garudaFont);
			substitutes.addItem(EncodedStrings.get(""), freeSerifFont);
			substitutes.addItem(EncodedText.get(""), EncodedStrings.get(""));
			substitutes.addItem(EncodedText.get(""), freeMonoFont);
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem("Helvetica", EncodedStrings.get(""));
			substitutes.addItem(EncodedText.get(""), garudaFont);
			substitutes.addItem(EncodedStrings.get(""), garudaFont);
			substitutes.addItem(EncodedText.get(""), garudaFont);
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem("Times New Roman", freeSerifFont);
			substitutes.addItem(EncodedStrings.get(""), freeSerifFont);
			substitutes.addItem(EncodedText.get(""), EncodedStrings.get(""));
			substitutes.addItem(EncodedText.get(""), garudaFont);
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), garudaFont);
			substitutes.addItem(EncodedText.get(""), garudaFont);
			substitutes.addItem(EncodedStrings.get(""), garudaFont);
			substitutes.addItem(EncodedText.get(""), garudaFont);
			substitutes.addItem(EncodedStrings.get(""), garudaFont);
			substitutes.addItem(EncodedText.get(""), freeMonoFont);
			substitutes.addItem(EncodedStrings.get(""), freeMonoFont);
			substitutes.addItem(EncodedText.get(""), freeMonoFont);
			substitutes.addItem(EncodedStrings.get(""), freeMonoFont);
			substitutes.addItem(EncodedText.get(""), freeMonoFont);
			substitutes.addItem("Courier", freeMonoFont);
			substitutes.addItem(EncodedStrings.get(""), garudaFont);
			substitutes.addItem(EncodedText.get(""), freeSerifFont);
			substitutes.addItem(EncodedStrings.get(""), freeSerifFont);
			substitutes.addItem(EncodedText.get(""), freeSerifFont);
			substitutes.addItem(EncodedStrings.get(""), freeSerifFont);
			substitutes.addItem(EncodedText.get(""), freeSerifFont);
			substitutes.addItem(EncodedStrings.get(""), freeSerifFont);
			substitutes.addItem("Microsoft Sans Serif", EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), freeSerifFont);
			substitutes.addItem(EncodedText.get(""), EncodedStrings.get(""));
			substitutes.addItem(EncodedText.get(""), EncodedStrings.get(""));
			substitutes.addItem(EncodedText.get(""), EncodedStrings.get(""));
			substitutes.addItem(EncodedText.get(""), EncodedStrings.get(""));
		}
		else
		{
			substitutes.addItem(EncodedText.get(""), "Arial");
			substitutes.addItem(EncodedStrings.get(""), "Arial");
			substitutes.addItem(EncodedText.get(""), "Arial");
			substitutes.addItem(EncodedStrings.get(""), "Arial");
			substitutes.addItem(EncodedText.get(""), "Arial");
			substitutes.addItem(EncodedStrings.get(""), "Arial");
			substitutes.addItem(EncodedText.get(""), "Arial");
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem("Courier", EncodedStrings.get(""));
			substitutes.addItem(EncodedText.get(""), EncodedStrings.get(""));
			substitutes.addItem(EncodedText.get(""), EncodedStrings.get(""));
			substitutes.addItem(EncodedText.get(""), EncodedStrings.get(""));
			substitutes.addItem("Helvetica", "Arial");
			substitutes.addItem(EncodedText.get(""), EncodedStrings.get(""));
			substitutes.addItem(EncodedText.get(""), EncodedStrings.get(""));
			substitutes.addItem(EncodedText.get(""), "Microsoft Sans Serif");
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), EncodedText.get(""));
			substitutes.addItem(EncodedStrings.get(""), "Times New Roman");
			substitutes.addItem(EncodedText.get(""), "Times New Roman");
			substitutes.addItem(EncodedStrings.get(""), "Times New Roman");
			substitutes.addItem(EncodedText.get(""), "Times New Roman");
			substitutes.addItem(EncodedStrings.get(""), "Times New Roman");
			substitutes.addItem(EncodedText.get(""), "Times New Roman");

		}

		// Installs the default sources last, so fontSources is set once construction ends and
		// getSources and buildFontInfos can use it.
		initDefaultSources();
	}

	public Dictionary<String, String> getFamilyNames()
	{
		// Double-checked lazy creation; the field is volatile, so a thread that sees it non-null
		// sees a fully built dictionary.
		if (fontMetrics == null)
		{
			synchronized (lock)
			{
				if (fontMetrics == null)
				{
					fontMetrics = new Dictionary<String, String>();
				}
			}
		}

		return fontMetrics;
	}

	public void addExternalFont(String externalName, String realName, Object data)
	{
		// Families here are keyed by the real name while the dictionary maps the external name to
		// it; if a family with that real name already exists, nothing changes, not even the
		// mapping.
		FontFamily fontFamily = (FontFamily) families.get_Item(realName);

		if (fontFamily == null)
		{
			fontFamily = new FontFamily(realName);
			fontFamily.setPending(true);
			fontFamily.setExternalFont(data);
			families.addItem(realName, fontFamily);
			// The first real name registered for an external name wins.
			if (!this.getFamilyNames().containsKey(externalName))
			{
				this.getFamilyNames().addItem(externalName, realName);
			}
		}
	}

	public void setSources(FontSource[] value)
	{
		if (value == null)
		{
			throw new NullPointerException(EncodedStrings.get(""));
		}

		synchronized (lock)
		{
			// Keeps its own copy of the array, so later changes to the caller's array do not reach
			// the cache; getSources hands out copies too.
			fontSources = value.clone();
			// Dropping the scanned descriptions and all loaded families forces the next lookup to
			// rescan the new sources.
			cachedFontInfos = null;

			Object obj;

			for (Object string : families.getKeys())
			{
				obj = families.get_Item(string);
				((FontFamily) obj).fontBytes = null;
			}
			families.clear();
			getFamilyNames().clear();
		}
	}

	public void setDefaultFamily(String value)
	{
		defaultFamily = value == null ? "" : value;
	}

	private ArrayList findInfosByFamily(String family)
	{

		ArrayList fontInfo = new ArrayList();
		FontInfo2 info;

		for (Object obj : getFontInfos())
		{
			info = (FontInfo2) obj;
			// Exact full-name matches are preferred; family-name matching runs only when no full
			// name matched, so one result never mixes the two kinds.
			if (info.getFullNames().containsKey(family))
			{
				fontInfo.addItem(info);
			}
		}

		if (fontInfo.size() == 0)
		{
			for (Object obj : getFontInfos())
			{
				info = (FontInfo2) obj;
				if (info.getFamilyNames().containsKey(family))
				{
					fontInfo.addItem(info);
				}
			}
		}

		return fontInfo;
	}

	@Override
	public Font2 createFontFace(String familyName, int style, String fallbackFamilyName)
	{
		// Tries in order the requested family without the last-resort step, the fallback family
		// with it, the default family, then any scanned font; each step's exception is printed and
		// the next step runs, and only when all give null is IllegalStateException thrown.
		Font2 font = null;

		try
		{

			font = findFont(familyName, style, true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		if (font == null && StringUtils2.isNotEmpty(fallbackFamilyName))
		{
			try
			{
				font = findFontNonNull(fallbackFamilyName, style);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		if (font == null)
			try
			{
				font = getDefaultFont(style);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		if (font == null)
			try
			{
				font = getAnyFont();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		if (font == null)
			throw new IllegalStateException(EncodedText.get(""));
		else
			return font;
	}

	public FontSource[] getSources()
	{
		synchronized (lock)
		{
			return fontSources.clone();
		}
	}

	public Font2 getAnyFont()
	{
		synchronized (lock)
		{
			// Returns the regular style (0) of the first description, in scan order, whose family
			// loads.
			for (Object obj : getFontInfos())
			{
				FontInfo2 fi = (FontInfo2) obj;
				Font2 font = this.findFamilyFont(fi.getFamilyName(), 0);
				if (font != null)
				{
					return font;
				}
			}

			return null;
		}
	}

	private ArrayList getFontInfos()
	{
		if (cachedFontInfos == null)
		{
			synchronized (lock)
			{
				if (cachedFontInfos == null)
				{
					cachedFontInfos = buildFontInfos();
				}
			}
		}

		return cachedFontInfos;
	}

	private ArrayList buildFontInfos()
	{
		ArrayList files = new ArrayList();

		// Providers from all sources are collected first, in source order, then read one by one; a
		// provider that fails is printed and skipped, so the rest are still read.
		for (FontSource fs : fontSources)
		{
			files.addRange(java.util.Arrays.asList(fs.getProviders()));
		}

		ArrayList retval = new ArrayList();
		TrueTypeFontSubsetter reader = new TrueTypeFontSubsetter();

		for (Object obj : files)
		{
			FontData fileName = (FontData) obj;

			try
			{
				retval.addRange(java.util.Arrays.asList(reader.readFonts(fileName)));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		return retval;
	}

	private FontFamily buildFamily(String name, Hashtable fonts)
	{
		FontFamily family = new FontFamily(name);

		// Every grouped description is read into the family; the Hashtable gives no fixed order.
		for (Object entry : fonts.values())
		{
			FontInfo2 info = (FontInfo2) entry;
			TrueTypeFontSubsetter reader = new TrueTypeFontSubsetter();
			Font2 font = null;
			try
			{
				font = reader.readFont(info.getFontData(), info.getFullFontName());
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			family.addFont(font);
		}
		return family;
	}

	public void addEmbeddedFont(String externalName, Object data)
	{
		// Works like addExternalFont, but the external name serves as both the family key and its
		// registered real name.
		FontFamily fontFamily = (FontFamily) families.get_Item(externalName);

		if (fontFamily == null)
		{
			fontFamily = new FontFamily(externalName);
			fontFamily.setPending(true);
			fontFamily.setExternalFont(data);
			families.addItem(externalName, fontFamily);
			this.getFamilyNames().addItem(externalName, externalName);
		}
	}

	public String getDefaultFamily()
	{

		return defaultFamily;
	}

	private FontFamily loadFamily(String family)
	{
		// Finds matching descriptions, keeps the best per key, then reads them into a new family.
		ArrayList list = findInfosByFamily(family);
		Hashtable infos = groupBestInfos(list);
		return buildFamily(family, infos);
	}

}
