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
