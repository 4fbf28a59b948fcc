package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

/**
 * 
 *  Cache of interned name keys, looked up by namespace, prefix and local name.
 */
public class InternCache {

	/**
	 * Collection that supports insertion, removal, and retrieval of element pairs using a hash function.
	 */

	private Hashtable cache;
	/**
	 * Reusable key used for lookups
	 */
	private InternKey emptyKey;
	/**
	 * Name table used to intern the strings.
	 */
	private AbstractTextCodec encoder;
	/**
	 * char buffer
	 */
	private char[] buffer;
	/**
	 * Initializes a new instance of the InternCache class.
	 * 
	 * @param encoder name table
	 */
	public InternCache(AbstractTextCodec encoder) {
		this.cache = new Hashtable();
		this.emptyKey = new InternKey(StringHelper.EMPTY_STRING, StringHelper.EMPTY_STRING,
				StringHelper.EMPTY_STRING);
		this.encoder = encoder;
	}

	/**
	 * Retrieves the cached key, adding it when missing
	 * @param namespaceUri namespace uri
	 * @param prefix prefix
	 * @param localName localname
	 * @param isEncoded whether the strings are already interned
	 * @return key
	 */

	@SuppressWarnings("unchecked")
	public InternKey intern(String namespaceUri, String prefix, String localName, boolean isEncoded) {
		if (!isEncoded) {
			namespaceUri = this.encoder.encodeString(namespaceUri);
			prefix = this.encoder.encodeString(prefix);
			localName = this.encoder.encodeString(localName);
		}
		InternKey key;
		if ((key = this.lookup(namespaceUri, prefix, localName, true)) == null) {
			key = new InternKey(namespaceUri, prefix, localName);
			this.cache.set_Item(key, key);
		}

		return key;
	}

	/**
	 * Searches for key in the cache.
	 * @param uri uri
	 * @param prefix prefix
	 * @param localName localname
	 * @param isEncoded isEncoded
	 * @return key by key
	 */
	private InternKey lookup(String uri, String prefix, String localName, boolean isEncoded) {
		if (!isEncoded) {
			if (this.encoder.decodeString(uri) == null || this.encoder.decodeString(prefix) == null
					|| this.encoder.decodeString(localName) == null) {
				return null;
			}
		}
		this.emptyKey.set(uri, prefix, localName);
		Object item;
		if ((item = this.cache.get_Item(this.emptyKey)) instanceof InternKey) {
			return ((InternKey) item);
		}
		return null;
	}

	/**
	 * Build a Key string prefix:name
	 * @param prefix prefix
	 * @param name Name
	 * @return prefix:name, or name when there is no prefix
	 */
	public String buildKey(String prefix, String name) {
		if (prefix == null || prefix.length() == 0)
			return name;
		
		if (this.buffer == null)
			this.buffer = new char[20];

		if (this.buffer.length < prefix.length() + name.length() + 1)
			this.buffer = new char[Math.max(prefix.length() + name.length() + 1, this.buffer.length << 1)];

		StringHelper.getChars(prefix, 0, this.buffer, 0, prefix.length());
		this.buffer[prefix.length()] = ':';
		StringHelper.getChars(name, 0, this.buffer, prefix.length() + 1, name.length());
		return this.encoder.encodeChars(this.buffer, 0, prefix.length() + name.length() + 1);
	}

	/**
	 * Search the key in the cache
	 * @param uri   uri
	 * @param prefix prefix
	 * @param localName localname
	 * @param isEncoded isEncoded
	 * @return key, or null
	 */
	
	public InternKey find(String uri, String prefix, String localName, boolean isEncoded) {
		return this.lookup(uri, prefix, localName, isEncoded);
	}
}
