package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;

public class DictionaryAdapter implements DictionaryMapper{

	private final MappedValue result;
	public DictionaryAdapter(final MappedValue result) {
		this.result = result;
	}
	@Override
	public MappedValue map(IDictionary dictionary) {
		return result;
	}

}
