package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Index of items grouped by their key.
 */
public class KeyedItemIndex {

	private Map itemsByKey;
	private List allItems = new ArrayList();

	public KeyedItemIndex(Collection items) {

		itemsByKey = new HashMap();

		for (Iterator i = items.iterator(); i.hasNext();) {
			SignerInfo3 item;
			EncryptionKey key;

			item = (SignerInfo3) i.next();
			key = item.getSigningKey();

			List keyedItems = (ArrayList) itemsByKey.get(key);
			if (keyedItems == null) {
				keyedItems = new ArrayList(1);
				itemsByKey.put(key, keyedItems);
			}
			keyedItems.add(item);
		}
		allItems = new ArrayList(items);
	}

	/** Find all items with the specified key */
	public Collection findAll(EncryptionKey key) {

		if ((key.getAlgorithm() != null) && (key.getEncoded() != null)) {

			// A composite key returns the items of both of its partial keys
			List items = new ArrayList();
			Collection subitems;

			subitems = findAll(new EncryptionKey(key.getAlgorithm(), key
					.getNumber()));
			if (subitems != null)
				items.addAll(subitems);

			subitems = findAll(new EncryptionKey(key.getEncoded()));
			if (subitems != null)
				items.addAll(subitems);

			return items;

		} else {
			Collection items = (ArrayList) itemsByKey.get(key);
			if (items == null)
				return new ArrayList();
			else
				return new ArrayList(items);
		}
	}

	/**
	 * Find one item with the specified key. If multiple items have the same
	 * key, return the first one.
	 */
	public SignerInfo3 findFirst(EncryptionKey key) {
		Collection items = findAll(key);

		if (items.size() == 0)
			return null;
		else
			return (SignerInfo3) items.iterator().next();
	}

	/**
	 * Return the number of items in the index
	 */
	public int getCount() {
		return allItems.size();
	}

	/**
	 * Return all items in the index. This returns a new collection so that it
	 * can be modified without modifying the internal index.
	 */
	public Collection getAll() {
		return new ArrayList(allItems);
	}
}
