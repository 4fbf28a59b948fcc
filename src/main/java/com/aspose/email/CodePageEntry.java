package com.aspose.email;

import com.aspose.email.internal.globalization.CultureHelper;

class CodePageEntry {
	private final int id;
	private final String name;

	private CodePageEntry parent;
	private int[] cache;
	private CultureHelper data;
	private CodePageHandler table;
	private CodePageHandler left;
	private CodePageHandler right;
	private String label;
	private String alias;

	CodePageEntry(int id, String name) {
		this.id = id;
		this.name = name;
	}

	final int[] resolveIndices(CodePageMapper.CodePageTable source) {
		if (cache == null) {
			int[] result = CodePageMapper.buildCodePageOrder(this, this.parent == null || this.parent == this ? source.codePageOrder : this.parent.resolveIndices(source));
			cache = result;
		}
		return cache;
	}

	final void setCache(int[] value) {
		cache = value;
	}

	// The order in which code pages are tried for the entry.
	final void setCodePageOrder(int[] value) {
		setCache(value);
	}

	final void setData(CultureHelper value) {
		data = value;
	}

	final void setLabel(String value) {
		label = value;
	}

	final void setTable(CodePageHandler value) {
		table = value;
	}

	final void setAlias(String value) {
		alias = value;
	}

	final void setParent(CodePageEntry value) {
		parent = value;
	}

	final void setLeft(CodePageHandler value) {
		left = value;
	}

	final void setRight(CodePageHandler value) {
		right = value;
	}

	public final int getId() {
		return id;
	}

	public final CodePageHandler getTable() {
		return table;
	}

	public final CodePageEntry getParent() {
		return parent;
	}

	public final CodePageHandler getLeft() {
		return left;
	}

	public final CodePageHandler getRight() {
		return right;
	}

	// The handlers of the entry under the names its users give them: the Windows (ANSI) code page,
	// the code page used for MIME, and the one used for the web; the display and native names and
	// the culture of the entry.
	final CodePageHandler getWindowsHandler() {
		return table;
	}

	final void setWindowsHandler(CodePageHandler value) {
		table = value;
	}

	final CodePageHandler getMimeHandler() {
		return left;
	}

	final void setMimeHandler(CodePageHandler value) {
		left = value;
	}

	final CodePageHandler getWebHandler() {
		return right;
	}

	final void setWebHandler(CodePageHandler value) {
		right = value;
	}

	final String getDisplayName() {
		return label;
	}

	final void setDisplayName(String value) {
		label = value;
	}

	final String getNativeName() {
		return alias;
	}

	final void setNativeName(String value) {
		alias = value;
	}

	final CultureHelper getCulture() {
		return data;
	}

	final void setCulture(CultureHelper value) {
		data = value;
	}

	final String getName() {
		return name;
	}

	// The table the entry is the default entry of.
	private CodePageMapper.CodePageTable owner;

	final void setTable(CodePageMapper.CodePageTable value) {
		owner = value;
	}

	final CodePageMapper.CodePageTable getOwner() {
		return owner;
	}

	public static boolean lookupById(int codePage, CodePageEntry[] outEntry) {
		return CodePageMapper.defaultTable.entriesByCodePage.tryGetValue(codePage, outEntry);
	}

	public static boolean lookupByName(String name, CodePageEntry[] outEntry) {
		if (name == null) {
			outEntry[0] = null;
			return false;
		}
		return CodePageMapper.defaultTable.entriesByName.tryGetValue(name, outEntry);
	}
}
