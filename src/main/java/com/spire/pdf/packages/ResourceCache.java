/*
 * Keeps two registries of FontNames entries and a separate map of reusable objects. addResource
 * and resolve handle entries keyed by URI and name, and resolve picks the best match by URI parts
 * and directory. addEntry and create handle entries keyed by name, index and value. dispose
 * empties both registries but leaves the object map, which only clear empties, and iterator walks
 * just the URI-keyed entries.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;
import com.spire.ms.System.Collections.IDictionaryEnumerator;
import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public class ResourceCache implements ResourceResolver, IEnumerable, ElementFactory {

	private Hashtable indexedEntries;
	/**
	 * Built from three empty strings; asCache hands the same instance out as a ResourceResolver.
	 */
	public static FontNames defaultEntry = new FontNames(
			StringHelper.EMPTY_STRING,
			StringHelper.EMPTY_STRING,
			StringHelper.EMPTY_STRING);
	private Hashtable resourceEntries = new Hashtable();
	private java.util.Map<Object, Object> cachedObjects = new java.util.HashMap<Object, Object>();

	public ResourceCache() {
		this.indexedEntries = new Hashtable();
	}

	/**
	 * Key of an entry registered for a URI prefix and a name.
	 */
	private static class ResourceKey {
		private String path;
		private int hash;
		private int length;
		private Uri uri;
		private String name;

		ResourceKey(final Uri uri, final String name) {
			this.uri = uri;
			this.name = name;
			// The directory is the absolute path up to, but not including, its last '/', so
			// "/fonts/a.ttf" gives "/fonts"; resolve compares a request's directory with this
			// prefix.
			path = uri.getAbsolutePath();
			path = StringHelper.substringCount(
					path,
					0,
					StringHelper.lastIndexOfChar(path, '/'));
			// The length of the full absolute URI ranks matching entries in resolve, where the
			// longest one is chosen.
			length = uri.getAbsoluteUri()
					.length();
			hash = uri.hashCode() + name.hashCode();
		}

		public Uri getUri() {
			return uri;
		}

		public String getPath() {
			return path;
		}

		@Override
		public int hashCode() {
			return hash;
		}

		public String getName() {
			return name;
		}

		@Override
		public String toString() {
			return StringHelper.concatAll(path,
					Delimiters.getText(""),
					name,
					Strings2.getText(""),
					IntParser.toString(length));
		}

		@Override
		public boolean equals(Object obj) {
			ResourceKey me;
			if ((me = (ResourceKey) VariantConverter.as(
					obj,
					ResourceKey.class)) != null && hash == me.hash)
				return true;
			return false;
		}

		public int getLength() {
			return length;
		}
	}

	/**
	 * Key of an entry registered for a name, an index and a value.
	 */
	private static class IndexedKey {
		private int hash;
		private int index;
		private String name;
		private String value;

		IndexedKey(final String name, final int index, final String value) {
			this.name = name;
			this.index = index;
			this.value = value;
			hash = name.hashCode() + IntParser.hash(index)
					+ value.hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			IndexedKey me;
			if ((me = (IndexedKey) VariantConverter.as(
					obj,
					IndexedKey.class)) != null && hash == me.hash)
				return true;
			return false;
		}

		public String getValue() {
			return value;
		}

		@Override
		public String toString() {
			return StringHelper.concatAll(name,
					ResourceStrings.decode(""),
					value);
		}

		public String getName() {
			return name;
		}

		public int getIndex() {
			return index;
		}

		@Override
		public int hashCode() {
			return hash;
		}
	}

	public void removeResource(final Uri uri, final String name) {
		if (uri == null)
			throw new NullArgumentException(
					DocumentContent.getMessage(""));
		if (name == null)
			throw new NullArgumentException(
					VerticalRange.getMessage(""));
		// A new key is built from the same URI and name, so removal relies on it hashing and
		// comparing like the key given to addResource.
		resourceEntries.removeItem(new ResourceKey(uri, name));
	}

	public void addResource(final Uri uri, final String name,
			FontNames entry) {
		if (uri == null)
			throw new NullArgumentException(
					DocumentContent.getMessage(""));
		if (name == null)
			throw new NullArgumentException(
					VerticalRange.getMessage(""));
		resourceEntries.addItem(new ResourceKey(uri, name), entry);
	}

	/** The render objects (fonts, pens, brushes, paths) kept for reuse, by key. */
	public java.util.Map<Object, Object> getEntries() {
		return cachedObjects;
	}

	/** Whether the object is one the cache keeps, which its users must not dispose. */
	public boolean isCached(Object resource) {
		return cachedObjects.containsValue(resource);
	}

	/** The object kept under the key, or null. */
	public Object getResource(Object key) {
		return cachedObjects.get(key);
	}

	/** Forgets the kept render objects. */
	public void clear() {
		cachedObjects.clear();
	}

	/** Drops every registered entry. */
	public void dispose() {
		indexedEntries.clear();
		resourceEntries.clear();
	}

	public static FontNames getDefault() {
		return defaultEntry;
	}

	public static ResourceResolver asCache() {
		return defaultEntry;
	}

	/**
	 * Unlike addEntry, null arguments are ignored here rather than rejected.
	 */
	public void removeEntry(final String name, final int index,
			final String value) {
		if (name == null)
			return;
		if (value == null)
			return;
		indexedEntries.removeItem(new IndexedKey(name, index, value));
	}

	@Override
	public FontNames resolve(Uri uri, String name) {
		// Starting at -1 lets the first matching entry win whatever its length; later matches
		// replace it only when their URI is strictly longer, so on a tie the one enumerated first
		// stays.
		int l = -1;
		FontNames resolved = null;
		if (uri != null && name != null) {
			// The request's directory is cut the same way as in ResourceKey, so both sides of the
			// prefix test below have their final segment removed.
			String path = uri.getAbsolutePath();
			path = StringHelper.substringCount(
					path,
					0,
					StringHelper.lastIndexOfChar(path, '/'));
			IDictionaryEnumerator enumerator;
			// the matching entry with the longest URI wins
			for (enumerator = resourceEntries.iterator(); enumerator.hasNext()
					;) {
				Object key = enumerator.getKey();
				ResourceKey entry;
				entry = (ResourceKey) VariantConverter.as(
						key,
						ResourceKey.class);
				if (entry.getLength() > l) {
					// The requested name must be found at position 0 of the entry's name, as
					// StringHelper.indexOfFlag reports.
					if (StringHelper.indexOfFlag(
							entry.getName(),
							name,
							true) == 0) {
						Uri entryUri;
						entryUri = entry.getUri();
						if (StringHelper.sameOrEqual(
								entryUri.getScheme(),
								uri.getScheme())) {
							if (entryUri.getPort() == uri.getPort()) {
								if (StringHelper.sameOrEqual(
										entryUri.getHost(),
										uri.getHost())) {
									if (StringHelper.startsWithPlain(
											path,
											entry.getPath())) {
										l = entry.getLength();
										resolved = (FontNames) enumerator.getValue();
									}
								}
							}
						}
					}
				}
			}
		}
		return resolved;
	}

	public void addEntry(final String name, final int index,
			final String value, FontNames entry) {
		if (name == null)
			throw new NullArgumentException(
					DocumentContent.getMessage(""));
		// Any negative index is rejected, so create, which skips negative indexes, never needs to
		// look for one.
		if (index < 0)
			throw new ArgumentOutOfRangeException2(
					VerticalRange.getMessage(""));
		if (value == null)
			throw new ArgumentOutOfRangeException2(
					DocumentContent.getMessage(""));
		indexedEntries.addItem(new IndexedKey(name, index, value), entry);
	}

	@Override
	public FontNames create(String name, int index, String value) {
		FontNames currFont = null;
		// A null name or value, or a negative index, returns null without a search.
		if (name != null && index >= 0 && value != null) {
			for (IDictionaryEnumerator enumerator = indexedEntries.iterator()
			     ; enumerator.hasNext()
					     ;) {
				Object key = enumerator.getKey();
				IndexedKey entry;
				entry = (IndexedKey) VariantConverter.as(
						key,
						IndexedKey.class);
				// The value test mirrors the name test in resolve; the entry's name and index must
				// then match exactly.
				if (StringHelper.indexOfFlag(
						entry.getValue(),
						value,
						true) == 0) {
					if (StringHelper.sameOrEqual(entry.getName(), name))
						if (entry.getIndex() == index)
							currFont = (FontNames) enumerator.getValue();
				}
			}
		}
		return currFont;
	}

	/**
	 * @see IEnumerable#iterator()
	 */
	@Override
	public IEnumerator iterator() {
		// Yields the FontNames values registered by URI and name; entries from addEntry and
		// objects in the cache map are not included.
		return resourceEntries.getValues().iterator();
	}
}
