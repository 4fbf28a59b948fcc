/*
 * Loads, caches and resolves TrueType font families for PDF output through one shared instance.
 * Font sources and added files or bytes supply FontData that is parsed into FontInfo2 lists: the
 * base list is built from the configured sources and the external list from the file loader, each
 * on first use. findLoadedFont picks the infos that match a name, keeps the best one per key,
 * builds a FontFamily from them and caches it in loadedFonts. findFont and resolveFont layer
 * fallback names on top of that lookup. Registration methods insert ready-made families and alias
 * entries, and setFontSources and releaseFonts drop the caches; lazy fields are guarded by
 * double-checked locking on the single lock object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.Dictionary;
import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;

import java.util.Iterator;

public class FontFactory extends FontFactoryBase {
	/**
	 * Adds a family only when actualFamilyName is not yet in loadedFonts; if it is already there,
	 * nothing changes, not even the alias. The new family is marked loaded and carries the
	 * external object, so it is never parsed from font infos.
	 */
	public void addExternalFont(String srcFamilyName, String actualFamilyName,
			Object externalTTF) {
		FontFamily family = (FontFamily) loadedFonts.get_Item(actualFamilyName);
		if (family == null) {
			family = new FontFamily(actualFamilyName);
			family.setLoaded(true);
			family.setExternalTtf(externalTTF);
			loadedFonts.addItem(actualFamilyName, family);

			// An existing alias for srcFamilyName is kept. For example, if "Foo" already points to
			// "Bar", then adding "Foo" with "Baz" registers the "Baz" family but leaves "Foo"
			// mapped to "Bar".
			if (!getFamilyAliases().containsKey(srcFamilyName))
				getFamilyAliases().addItem(srcFamilyName, actualFamilyName);
		}

	}
	/**
	 * Last family findFont tries when isConvertForDoc is true and every other step found nothing.
	 */
	public static String docFallbackFamily = "";
	/**
	 * Holds four names; its indexOf result, 0 to 3, picks the matching case in findFont's switch,
	 * and any other result falls through to the default branch that strips the last word.
	 */
	private static final StringIndex tokenTable;
	private volatile Font2 defaultFont;
	private volatile String defaultFamilyName;
	// family names hidden as empty strings repeat: the first entry for a name stands
	public static IDictionary fallbackFamilies = new Hashtable() {
		@Override
		public void addItem(Object key, Object value) {
			if (!contains(key)) {
				super.addItem(key, value);
			}
		}
	};
	static {
		// Which alias table is loaded depends on the platform, and it is filled at class load,
		// before the shared instance below is created. Keys repeated in the calls keep their first
		// value because of the overridden addItem.
		if (PsSystem.isLinux()) {

			fallbackFamilies.addItem("", "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem("", InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					"");
			fallbackFamilies.addItem(LocaleStrings.localize(""), "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem("", "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					"");
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies.addItem(LocaleStrings.localize(""), "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies.addItem(LocaleStrings.localize(""), "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					"");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					"");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					"");
			fallbackFamilies.addItem("", "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies.addItem(LocaleStrings.localize(""), "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					"");
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					"");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					"");
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					"");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					"");
			fallbackFamilies.addItem("",
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""), InvalidKeyMessage.decodeString(""));
		} else {
			fallbackFamilies.addItem(LocaleStrings.localize(""), "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies
					.addItem(LocaleStrings.localize(""), "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies
					.addItem(LocaleStrings.localize(""), "");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies
					.addItem(LocaleStrings.localize(""), "");

			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(
					InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(
					InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem("",
					InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem("", "");
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					InvalidKeyMessage.decodeString(""));
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					"");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					LocaleStrings.localize(""));
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""), "");
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					"");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					"");
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					"");
			fallbackFamilies.addItem(InvalidKeyMessage.decodeString(""),
					"");
			fallbackFamilies.addItem(LocaleStrings.localize(""),
					"");
		}
		tokenTable = new StringIndex(InvalidKeyMessage.decodeString(""), LocaleStrings
				.localize(""), InvalidKeyMessage.decodeString(""), LocaleStrings
				.localize(""));
	}
	/**
	 * Cache of built families keyed by the name they were asked for; findLoadedFont fills it, and
	 * the register and addExternalFont methods insert into it directly.
	 */
	public IDictionary loadedFonts = CollectionFactory
			.createDictionary();
	private FontSource[] fontSources;
	/**
	 * Parsed infos from fontSources; null until the first lookup needs them and again after
	 * setFontSources, so the next lookup rebuilds the list.
	 */
	private volatile ArrayList cachedFontInfos;
	/**
	 * Created on the first addFontData or addFontFile call; while it is null the external info
	 * list stays null.
	 */
	private FontFileLoader fontFileLoader;
	private volatile ArrayList externalFontInfos;
	private ArrayList fontInfoList;

	/**
	 * Returns null while no file loader exists, and in that case the check runs again on every
	 * call. Once the list is built from the loader's providers, it is kept as is.
	 */
	public ArrayList getExternalFontInfos() {
		if (externalFontInfos == null)
			synchronized (lock) {
				if (externalFontInfos == null)
					externalFontInfos = loadExternalFontInfos();
			}
		return externalFontInfos;
	}

	/**
	 * Replacing the sources drops every cached result that was derived from the old ones: the
	 * parsed info list, each family's font bytes, the family cache and the aliases. A null array
	 * throws before anything is touched.
	 */
	public void setFontSources(FontSource[] value) {
		if (value == null)
			throw new NullPointerException(InvalidKeyMessage.decodeString(""));
		synchronized (lock) {
			// Copied so that later writes to the caller's array cannot change the sources this
			// factory uses.
			this.fontSources = ((FontSource[]) value.clone());
			this.cachedFontInfos = null;
			for (Object familyName : (Iterable) loadedFonts.getKeys()) {
				FontFamily family = (FontFamily) loadedFonts.get_Item(familyName);
				family.fontData = null;
			}
			loadedFonts.clear();
			getFamilyAliases().clear();

		}
	}

	public FontSource[] getFontSources() {
		synchronized (lock) {
			// Returns a copy so callers cannot alter the stored array.
			return ((FontSource[]) this.fontSources.clone());
		}
	}

	/**
	 * Ranks two infos by bold first, then non-italic, then larger font data, and ties go to info1.
	 * For example, regular against bold returns the bold one. Two regular infos where only info2
	 * is italic return info1. With equal style and data lengths 100 and 200, the 200-byte one
	 * wins.
	 */
	private static FontInfo2 pickBetterInfo(FontInfo2 info1, FontInfo2 info2) {
		// return `info1` when it's not worse than `info2`; otherwise return `info2`
		if (info1.isBold() && !info2.isBold())
			return info1;
		if (info2.isBold() && !info1.isBold())
			return info2;
		if (!info1.isItalic() && info2.isItalic())
			return info1;
		if (!info2.isItalic() && info1.isItalic())
			return info2;

		if (info1.getFontData().getLength() < info2.getFontData().getLength())
			return info2;
		return info1;
	}

	/**
	 * Keeps one info per key, so a key that occurs several times in familyInfos ends up as the
	 * single best of them.
	 */
	private static Hashtable indexInfosByKey(ArrayList familyInfos) {
		Hashtable ret = new Hashtable();
		for (Iterator iterator = familyInfos.iterator(); iterator.hasNext();) {
			FontInfo2 info = (FontInfo2) iterator.next();
			FontInfo2 old = (FontInfo2) ret.get(info.getKey());
			if (old == null) {
				ret.put(info.getKey(), info);
			} else {
				// The newer info is passed first, so on a full tie the later entry in the list
				// replaces the earlier one.
				FontInfo2 better = pickBetterInfo(info, old);
				ret.put(info.getKey(), better);
			}
		}

		return ret;
	}

	/**
	 * Parses each chosen info into a Font2 with its own subsetter and adds it to a new family; an
	 * empty map yields a family with no fonts.
	 */
	private static FontFamily buildFamily(String familyName, Hashtable map) {
		FontFamily family = new FontFamily(familyName);
		for (Iterator iterator = map.values().iterator(); iterator.hasNext();) {
			FontInfo2 info = (FontInfo2) iterator.next();
			TrueTypeFontSubsetter tt = new TrueTypeFontSubsetter();
			Font2 font = null;
			try {
				font = tt.readFont(info.getFontData(), info.getFullFontName());
			} catch (Exception e) {
				e.printStackTrace();
			}

			// When parsing throws, the trace is printed and setFont still receives null for that
			// entry.
			family.setFont(font);
		}
		return family;
	}

	private FontFamily createLoadedFont(String name) {
		Hashtable map = indexInfosByKey(findInfosForFamily(name));
		return buildFamily(name, map);
	}

	/**
	 * Searches in four tiers and stops at the first tier that finds anything: full names in the
	 * base infos, then full names in the external infos, then family names in the base infos, then
	 * family names in the external infos. A full-name match therefore always wins over a
	 * family-name match.
	 */
	private ArrayList findInfosForFamily(String name) {
		ArrayList result = new ArrayList();
		for (Iterator iterator = getCachedFontInfos().iterator(); iterator.hasNext();) {
			FontInfo2 info = (FontInfo2) iterator.next();
			if (info.getFullNames().containsKey(name))
				result.addItem(info);
		}
		// This call builds the external list if a loader exists; the family-name tier below can
		// then read the field directly.
		if(getExternalFontInfos()!=null && result.size()==0) {
			for (Object t : (Iterable)externalFontInfos) {
				FontInfo2 info = null;
				if (t instanceof FontInfo2) {
					info = (FontInfo2) t;
				}
				if (info.getFullNames().containsKey(name))
					result.add(info);
			}
		}
		if (result.size() == 0) {
			for (Iterator iterator = getCachedFontInfos().iterator(); iterator.hasNext();) {
				FontInfo2 info = (FontInfo2) iterator.next();
				if (info.getFamilyNames().containsKey(name))
					result.addItem(info);
			}
			if(externalFontInfos!=null && result.size()==0) {
				for (Object t : (Iterable)externalFontInfos) {
					FontInfo2 info = null;
					if (t instanceof FontInfo2) {
						info = (FontInfo2) t;
					}
					if (info.getFamilyNames().containsKey(name))
						result.add(info);
				}
			}
		}
		return result;
	}

	/**
	 * Releases each family named as an alias target, then clears the family cache and the shared
	 * fallbackFamilies map. After this, findFont's alias step finds nothing until the map is
	 * filled again.
	 */
	public void releaseFonts() {
		for (Iterator iterator = this.getFamilyAliases().getValues().iterator(); iterator
				.hasNext();) {
			String key = (String) iterator.next();
			FontFamily value = (FontFamily) this.loadedFonts.get_Item(key);
			value.release();
		}
		this.loadedFonts.clear();
		this.fallbackFamilies.clear();

		this.fontSources = null;
		this.cachedFontInfos = null;
		this.familyAliasMap = null;
		this.defaultFont = null;

	}

	/**
	 * Collects the providers of all sources in order and parses each one with a single reused
	 * subsetter. readFonts can return several infos for one provider, and a provider that fails to
	 * parse is printed and skipped while the rest continue.
	 */
	private ArrayList loadFontInfos(FontSource[] sources) {
		ArrayList data = new ArrayList();
		for (FontSource s : sources) {
			data.addRange(java.util.Arrays.asList(s.getProviders()));
		}
		ArrayList infos = new ArrayList();
		TrueTypeFontSubsetter tt = new TrueTypeFontSubsetter();
		for (Iterator iterator = data.iterator(); iterator.hasNext();) {
			FontData fontFile = (FontData) iterator.next();
			try {
				infos.addRange(java.util.Arrays.asList(tt.readFonts(fontFile)));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return infos;
	}

	private ArrayList loadExternalFontInfos() {
		if (this.fontFileLoader == null)
			return null;
		return loadFontInfos(new FontSource[] { this.fontFileLoader });
	}

	private ArrayList loadBaseFontInfos() {
		return loadFontInfos(this.fontSources);
	}

	/**
	 * The volatile field and the second check under the lock make the list get built only once,
	 * and threads that skip the lock still see the fully built list.
	 */
	private ArrayList getCachedFontInfos() {
		if (this.cachedFontInfos == null) {
			synchronized (lock) {
				if (this.cachedFontInfos == null)
					this.cachedFontInfos = loadBaseFontInfos();
			}
		}
		return this.cachedFontInfos;
	}

	/**
	 * Field initializers, including lock and loadedFonts, run before this body, so setFontSources
	 * can use them; callers reach the object only through getInstance.
	 */
	private FontFactory() {
		this.defaultFamilyName = "";
		this.initDefaultSources();
	}

	private static final String emptyText = "";
	private static final String emptyKey = "";

	public void initDefaultSources() {
		setFontSources(new FontSource[] { new DefaultFontSource2() });
	}

	private volatile Dictionary familyAliasMap;

	/**
	 * Created lazily under the lock; maps a requested family name to the name its family is stored
	 * under in loadedFonts.
	 */
	public Dictionary<String, String> getFamilyAliases() {
		if (this.familyAliasMap == null)
			synchronized (lock) {
				if (this.familyAliasMap == null)
					this.familyAliasMap = new Dictionary();
			}
		return this.familyAliasMap;
	}

	/**
	 * Guards every lazily built field and the creation of families in loadedFonts; Java monitors
	 * are reentrant, so findAnyFont can call findLoadedFont while holding it.
	 */
	private Object lock = new Object();

	/**
	 * First reads the cache without locking, and only on a miss builds the family under the lock.
	 * The result for the style comes from the cached family.
	 */
	public Font2 findLoadedFont(String family, int style) {
		FontFamily fontFamily = null;
		fontFamily = (FontFamily) loadedFonts.get_Item(family);

		if (fontFamily == null)
			synchronized (lock) {
				// Checked again because another thread may have built the family while this one
				// waited for the lock.
				fontFamily = (FontFamily) loadedFonts.get_Item(family);
				if (fontFamily == null) {
					try {
						fontFamily = createLoadedFont(family);
						// Cached even when no info matched, so a name that has no fonts is not
						// searched again until the caches are cleared.
						loadedFonts.addItem(family, fontFamily);
					} catch (Exception e) {
						e.printStackTrace();
						// On failure nothing is cached, so a later call for the same name tries
						// again.
						return null;
					}
				}
			}
		return fontFamily.getFontStyle(style, false);
	}

	/**
	 * A null value is stored as an empty string.
	 */
	public void setDefaultFamilyName(String value) {
		if (value == null)
			value = "";
		this.defaultFamilyName = value;
	}

	public String getDefaultFamilyName() {
		return this.defaultFamilyName;
	}

	/**
	 * Resolves through getFont, which means findFont with isConvertForDoc false and its full
	 * fallback chain.
	 */
	public Font2 getDefaultFont(int style) {
		String defaultFamily = getDefaultFamilyName();
		return getFont(defaultFamily, style);
	}

	/**
	 * Tries, in order: the name itself, then its entry in fallbackFamilies, then a fallback
	 * derived from it, then a final family chosen by isConvertForDoc. Each try goes through
	 * findLoadedFont, so a derived name is tried once and is not itself expanded further.
	 */
	public Font2 findFont(String family, int style,
			boolean isConvertForDoc) {
		Font2 loadedFont = this.findLoadedFont(family, style);
		if (loadedFont != null)
			return loadedFont;
		if (fallbackFamilies.contains(family)) {
			loadedFont = this.findLoadedFont(
					(String) fallbackFamilies.get_Item(family), style);
		}

		if (loadedFont != null)
			return loadedFont;
		String fallback;
		// The default branch removes only the last word. For example, "Foo Sans Bold" becomes "Foo
		// Sans", while the one-word "Foo" leaves fallback null for the guard below.
		switch (tokenTable.indexOf(family)) {
		case 0:
			fallback = InvalidKeyMessage.decodeString("");

			break;
		case 1:
			fallback = LocaleStrings.localize("");

			break;
		case 2:
			fallback = InvalidKeyMessage.decodeString("");

			break;
		case 3:
			fallback = LocaleStrings.localize("");

			break;

		default:
			// otherwise retry with the family name minus its last word
			fallback = null;
			int spaceIndex;

			if ((spaceIndex = family.lastIndexOf(' ')) < 0) {
				break;
			} else {
				fallback = family.substring(0, spaceIndex);
			}
		}

		if (StringUtils2.isNotEmpty(fallback)) {
			loadedFont = this.findLoadedFont(fallback, style);
		}
		// Runs only when all earlier tries returned null. Document conversion uses the settable
		// docFallbackFamily, and other callers use a fixed name.
		if (loadedFont == null) {
			if (isConvertForDoc) {
				loadedFont = this.findLoadedFont(docFallbackFamily, style);
			} else {
				loadedFont = this
						.findLoadedFont(InvalidKeyMessage.decodeString(""), style);
			}
		}
		return loadedFont;
	}

	/**
	 * Bytes are queued in the loader, which is created on first use.
	 */
	public void addFontData(Byte[] bytes1) {

		if (this.fontFileLoader == null)
			this.fontFileLoader = new FontFileLoader();
		this.fontFileLoader.addData(bytes1);

	}

	public void addFontFile(String path) {
		if (this.fontFileLoader == null)
			this.fontFileLoader = new FontFileLoader();
		this.fontFileLoader.addFile(path);
	}

	/**
	 * Each step catches and prints its own exceptions, so a failure falls through to the next
	 * step: the family, then the given fallback, then the default family, then any font that can
	 * be loaded. Only when all four give null does it throw.
	 */
	public Font2 resolveFont(String family, int style,
			String fallback, boolean isConvertForDoc) {
		Font2 targetFont = null;
		try {
			targetFont = this.findFont(family, style, isConvertForDoc);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		if (targetFont == null
				&& StringUtils2.isNotEmpty(fallback)) {
			try {
				targetFont = this.findFont(fallback, style, isConvertForDoc);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (targetFont == null) {
			try {
				targetFont = this.getDefaultFont(style);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (targetFont == null) {
			try {
				targetFont = this.findAnyFont();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		if (targetFont == null) {
			throw new IllegalStateException(LocaleStrings.localize(""));
		}
		return targetFont;
	}

	public Font2 getFont(String family, int style) {
		return findFont(family, style, false);
	}

	/**
	 * A font of the family at the size and style, made by this factory.
	 */
	public PdfFont getFont(String family, float size, int style) {
		PdfFont font = new PdfFont(this);
		font.setFontName(family);
		font.setSize(size);
		font.setStyle(style);
		return font;
	}

	/**
	 * The installed family that stands for each of Java's logical font names, which name no
	 * font file (the families the JDK's Windows font configuration gives them).
	 */
	public static Hashtable fontNameMap = new Hashtable();
	static {
		fontNameMap.addItem("Serif", "Times New Roman");
		fontNameMap.addItem("SansSerif", "Arial");
		fontNameMap.addItem("Dialog", "Arial");
		fontNameMap.addItem("DialogInput", "Courier New");
		fontNameMap.addItem("Monospaced", "Courier New");
	}

	/**
	 * Returns the single eagerly created instance.
	 */
	public static FontFactory getInstance() {
		return instance;
	}

	private static FontFactory instance = new FontFactory();
	private static final String emptyName = "";

	/**
	 * Walks the base infos in their stored order and returns the regular style of the first family
	 * that yields a font, or null when none does.
	 */
	public Font2 findAnyFont() {
		synchronized (lock) {
			for (Iterator iterator = getCachedFontInfos().iterator(); iterator.hasNext();) {
				FontInfo2 info = (FontInfo2) iterator.next();
				Font2 loadedFont = findLoadedFont(info.getFamilyName(),
						0);
				if (loadedFont != null)
					return loadedFont;
			}

			return null;
		}
	}

	/**
	 * Returns the external object stored by addExternalFont or registerExternalFont, or null when
	 * the family is not cached or has no such object.
	 */
	public Object getFontData(String familyName) {
		FontFamily fontFamily = (FontFamily) loadedFonts.get_Item(familyName);
		if (fontFamily != null)
			return fontFamily.externalTtf;
		return null;
	}

	/**
	 * A regular font of the fallback family (else of the default family) at the size, marked as a
	 * fallback, for text whose own family lacks some of its characters; null when the fallback
	 * family is that family itself.
	 */
	public TextFont findFallbackFont(String fallbackFamily, String family, float size,
			String defaultFamily) {
		// Compared ignoring case, so "foo" and "FOO" count as the same family.
		if (fallbackFamily.equalsIgnoreCase(family)) {
			return null;
		}
		TextFont font = createFont(fallbackFamily, size, 0, defaultFamily);
		font.setFallback(true);
		return font;
	}

	/**
	 * Fills the base class's hook with the full resolve chain, using isConvertForDoc false.
	 */
	@Override
	public Font2 createFontFace(String family, int style,
			String fallback) {
		return resolveFont(family, style, fallback, false);
	}

	/**
	 * On first registration, creates a loaded family and aliases the name to itself.
	 */
	public void registerFontData(String familyName, byte[] buf, boolean replace) {
		FontFamily fontFamiliy = (FontFamily) loadedFonts.get_Item(familyName);
		if (fontFamiliy == null) {
			fontFamiliy = new FontFamily(familyName);
			fontFamiliy.setLoaded(true);
			loadedFonts.addItem(familyName, fontFamiliy);
			getFamilyAliases().addItem(familyName, familyName);
		}
		// With replace false, the first buffer stays. For example, registering A and then B
		// without replace keeps A, and a later call with replace true switches to B.
		if (replace || fontFamiliy.fontData == null) {
			fontFamiliy.setFontData(buf);
		}
	}

	/**
	 * Does nothing when the name is already cached, even if a different object is passed.
	 */
	public void registerExternalFont(String familyName, Object externalTTF) {
		FontFamily fontFamiliy = (FontFamily) loadedFonts.get_Item(familyName);
		if (fontFamiliy == null) {
			fontFamiliy = new FontFamily(familyName);
			fontFamiliy.setLoaded(true);
			fontFamiliy.setExternalTtf(externalTTF);
			loadedFonts.addItem(familyName, fontFamiliy);
			getFamilyAliases().addItem(familyName, familyName);
		}
	}

	/**
	 * Rebuilds the font of every family that an alias points to from its stored bytes, then marks
	 * it not loaded. A family that several aliases point to is parsed once per alias.
	 */
	public void reloadFonts() {
		for (String actualFamily : this.getFamilyAliases().getValues()) {
			FontFamily fontFamiliy = (FontFamily) loadedFonts
					.get_Item(actualFamily);
			TrueTypeFontSubsetter tt = new TrueTypeFontSubsetter();
			Font2 font = null;
			try {
				font = tt.readFontFromBytes(fontFamiliy.fontData, actualFamily);
			} catch (Exception e) {
				e.printStackTrace();
			}

			fontFamiliy.setFont(font);
			fontFamiliy.setLoaded(false);
		}

	}


	/**
	 * Each of these factories returns a new FontMatch built from a fixed name, size and second
	 * string.
	 */
	public static FontMatch createFontA() {
		return new FontMatch("", 11.0f, FontNameTable
				.lookup(""));
	}

	public static FontMatch createFontB() {
		return new FontMatch("", 11.0f,
				ArrayUtils.decodeText(""));
	}

	public static FontMatch createFontC() {
		return new FontMatch(FontNameTable.lookup(""), 8.0f,
				ArrayUtils.decodeText(""));
	}

	public static FontMatch createFontD() {
		return new FontMatch("", 11.0f, FontNameTable
				.lookup(""));
	}

	public static FontMatch createFontE() {
		return new FontMatch("", 11.0f, ArrayUtils.decodeText(""));
	}

	public static FontMatch createFontF() {
		return new FontMatch("", 11.0f, FontNameTable
				.lookup(""));
	}

	public static FontMatch createFontG() {
		return new FontMatch("", 8.25f, ArrayUtils.decodeText(""));
	}

	public static FontMatch createFontH() {
		return new FontMatch("", 11.0f, FontNameTable
				.lookup(""));
	}

	/**
	 * Compares the given name against eight fixed names in this order and returns the first
	 * match's FontMatch, or null when none matches.
	 */
	public static FontMatch byName(String fontName) {
		if (ArrayUtils.decodeText("").equals(fontName)) {
			return createFontB();
		}

		if (FontNameTable.lookup("").equals(fontName)) {
			return createFontG();
		}

		if (ArrayUtils.decodeText("").equals(fontName)) {
			return createFontC();
		}

		if (FontNameTable.lookup("").equals(fontName)) {
			return createFontA();
		}

		if (ArrayUtils.decodeText("").equals(fontName)) {
			return createFontE();
		}

		if (FontNameTable.lookup("").equals(fontName)) {
			return createFontH();
		}

		if (ArrayUtils.decodeText("").equals(fontName)) {
			return createFontD();
		}

		if (FontNameTable.lookup("").equals(fontName)) {
			return createFontF();
		}

		return null;
	}
}
