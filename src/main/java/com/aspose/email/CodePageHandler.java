package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

/**
 * A character set known to the code page table: its code page, its name, the culture entry it belongs to,
 * and the encoding that reads and writes it.
 */
class CodePageHandler {
	private final int codePage;
	private final String name;
	private String displayName;
	private boolean detectable;
	private CodePageEntry entry;
	private EncodingProvider encoding;
	/**
	 * Turns false after a failed lookup, so the lookup is not tried again.
	 */
	private boolean available = true;

	CodePageHandler(int codePage, String name) {
		this.codePage = codePage;
		this.name = name;
	}

	final int getCodePage() {
		return this.codePage;
	}

	final String getName() {
		return this.name;
	}

	final String getDisplayName() {
		// Falls back to the name when no display name was set.
		return this.displayName == null ? this.name : this.displayName;
	}

	final void setDisplayName(String value) {
		this.displayName = value;
	}

	final boolean isDetectable() {
		return this.detectable;
	}

	final void setDetectable(boolean value) {
		this.detectable = value;
	}

	final CodePageEntry getEntry() {
		return this.entry;
	}

	final void setEntry(CodePageEntry value) {
		this.entry = value;
	}

	/**
	 * Looks the encoding of the code page up once; a code page the platform does not serve stays unavailable.
	 */
	final void initialize() {
		if (this.encoding == null && this.available) {
			try {
				this.encoding = CodePageUtils.getEncodingByCodePage(this.codePage);
			} catch (RuntimeException e) {
				// The failure is remembered: every later getEncoding throws
				// IllegalArgumentException instead of retrying.
				this.available = false;
			}
		}
	}

	/**
	 * Whether the platform serves the code page.
	 */
	final boolean isAvailable() {
		initialize();
		return this.encoding != null;
	}

	/**
	 * encoding must have at least one element; the result goes in element 0, null when the code
	 * page is not served.
	 */
	final boolean tryGetEncoding(EncodingProvider[] encoding) {
		initialize();
		encoding[0] = this.encoding;
		return this.encoding != null;
	}

	final EncodingProvider getEncoding() {
		EncodingProvider[] result = { null };
		if (!tryGetEncoding(result)) {
			throw new IllegalArgumentException("No data is available for encoding " + this.codePage + ".");
		}
		return result[0];
	}

	static boolean tryGetHandler(String name, CodePageHandler[] handler) {
		handler[0] = null;
		if (name == null) {
			return false;
		}
		// The name is trimmed first. A table entry that maps to null counts as not found.
		return CodePageMapper.defaultTable.handlersByName.tryGetValue(name.trim(), handler) && handler[0] != null;
	}

	static boolean tryGetHandler(int codePage, CodePageHandler[] handler) {
		handler[0] = null;
		return CodePageMapper.defaultTable.handlersByCodePage.tryGetValue(Integer.valueOf(codePage), handler) && handler[0] != null;
	}

	/**
	 * Finds the encoding of a charset name; names the table does not know are tried on the platform.
	 */
	static boolean tryGetEncodingByName(String name, EncodingProvider[] encoding) {
		encoding[0] = null;
		if (name == null || name.trim().length() == 0) {
			return false;
		}
		CodePageHandler[] handler = { null };
		if (tryGetHandler(name, handler)) {
			// A name the table knows but whose code page is not served gives false, without asking
			// the platform.
			return handler[0].tryGetEncoding(encoding);
		}
		try {
			// Only names missing from the table reach the platform; a lookup failure there gives
			// false rather than an exception.
			encoding[0] = CodePageUtils.getEncodingByName(name.trim());
		} catch (RuntimeException e) {
			encoding[0] = null;
		}
		return encoding[0] != null;
	}

	/**
	 * The encoding of a code page.
	 */
	static EncodingProvider getEncoding(int codePage) {
		CodePageHandler[] handler = { null };
		if (tryGetHandler(codePage, handler)) {
			return handler[0].getEncoding();
		}
		// A code page not in the table goes to the platform, which may throw.
		return CodePageUtils.getEncodingByCodePage(codePage);
	}

	/**
	 * The encoding of a code page, or the default encoding where the code page is not served.
	 */
	static EncodingProvider getEncodingFor(int codePage) {
		try {
			return getEncoding(codePage);
		} catch (RuntimeException e) {
			// Any RuntimeException, an unserved code page included, gives the default encoding.
			return EncodingProvider.getDefaultEncoding();
		}
	}

	/**
	 * Resolves a charset name to its encoding, falling back to the default encoding.
	 */
	static void resolve(String name, EncodingProvider[] encoding) {
		// A null or blank name, or an unknown one, gives the default encoding.
		if (!tryGetEncodingByName(name, encoding)) {
			encoding[0] = EncodingProvider.getDefaultEncoding();
		}
	}
}
