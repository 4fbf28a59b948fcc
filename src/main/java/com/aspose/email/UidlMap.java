/*
 * Keeps UID and message-number pairs in two dictionaries, one for lookup in each direction, and a
 * list that keeps insertion order for iteration. add and addEntry update all three structures;
 * toCollection walks the list to build Pop3MessageInfo items and returns null for a null map.
 */
package com.aspose.email;

import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.IGenericEnumerable;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.collections.generic.KeyValuePair;
import com.aspose.email.system.collections.generic.List;

/** Map UID's to message numbers.
*/
class UidlMap implements IGenericEnumerable<KeyValuePair<Integer,String>>
{
	private Dictionary<String, Integer> numberByUid = new Dictionary<String, Integer>();
	private Dictionary<Integer, String> uidByNumber = new Dictionary<Integer, String>();
	private List<KeyValuePair<Integer, String>> entries = new List<KeyValuePair<Integer, String>>();

	public UidlMap()
	{
	}

	/** Get the message number of a message.
	*/
	public final int getNumber(String uid)
	{
		// An unknown UID gives -1 instead of a lookup failure.
		return numberByUid.containsKey(uid) ? numberByUid.get_Item(uid) : -1;
	}

	/** Get the UID of a message.
	*/
	public final String getUid(int number)
	{
		// An unknown number gives null.
		return uidByNumber.containsKey(number) ? uidByNumber.get_Item(number) : null;
	}

	public final void add(int number, String uid)
	{
		addEntry(new KeyValuePair<Integer, String>(number, uid));
	}

	public final void addEntry(KeyValuePair<Integer, String> entry)
	{
		// The dictionaries are filled before the list, so once the call returns, lookups and
		// iteration agree on the new pair.
		numberByUid.addItem(entry.getValue(), entry.getKey());
		uidByNumber.addItem(entry.getKey(), entry.getValue());
		entries.addItem(entry.Clone());
	}

	@Override
	public final IGenericEnumerator<KeyValuePair<Integer, String>> iterator()
	{
		return entries.iterator();
	}

	public static Pop3MessageInfoCollection toCollection(UidlMap map)
	{
		if (map == null)
			return null;

		Pop3MessageInfoCollection resultList = new Pop3MessageInfoCollection();

		for (KeyValuePair<Integer, String> entry : map)
		{
			// Each pair becomes one Pop3MessageInfo built from the number and the UID, in the
			// order the pairs were added.
			resultList.addItem(new Pop3MessageInfo(entry.getKey(), entry.getValue()));
		}

		return resultList;
	}
}
