/*
 * Implements a mapper that ignores the dictionary it is given and returns the EntryMap supplied at
 * construction.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IDictionary;

public class DictionaryAdapter implements DictionaryMapper{

	private final EntryMap result;
	public DictionaryAdapter(final EntryMap result) {
		this.result = result;
	}
	@Override
	public EntryMap map(IDictionary dictionary) {
		return result;
	}

}
