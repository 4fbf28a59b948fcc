/*
 * Builds fixed lists of time zone entries on request by name. createByName looks the name up in
 * the static valueTable and uses the returned position to pick one of twenty-five builder methods.
 * Each builder starts a fresh NamedItemList and fills it with entries made by buildItem (one
 * property group) or buildDualItem (two property groups), in a fixed order. After adding each
 * entry, most builders hand its toString() text, together with a decoded expected string, to
 * Verifier or Debug. The only shared state is valueTable, which is static, final and set once when
 * the class is initialised.
 */
package com.aspose.email;

import com.aspose.email.internal.diagnostics.Debug;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.internal.util.NameTable;

/**
 * Every member is static and no instance is ever created. The builders are package-private, so
 * other code can call them directly instead of going through createByName; each call builds a new
 * list, so callers never share one.
 */
class ItemFactory
{
	// Builds the item list registered under the given name; unknown names yield an empty list.
	static NamedItemList createByName(String name)
	{
		// This empty list is what callers get when no case matches. Each matched case replaces it
		// with the builder's own new list, so this object is discarded on every known name.
		com.aspose.email.NamedItemList list = new com.aspose.email.NamedItemList();

		// The case numbers are positions in valueTable, so the table's order and these cases must
		// move together. Inserting a name in the middle of the table shifts every later name onto
		// the wrong builder; for example, the name at position 3 reaches buildFullList and the one
		// at position 24 reaches createDefaultItems4.
		switch (valueTable.indexOf(name))
		{
			// Position 0 gives two entries: one with two property groups, then one with a single
			// group.
			case 0:
				list = createFirstCase();
				break;
			// Position 1 gives a single two-group entry. Its builder adds the entry before
			// checking its text.
			case 1:
				list = createSecondCase();
				break;
			// Position 2 gives five entries: three two-group entries followed by two single-group
			// ones.
			case 2:
				list = buildItems2();
				break;
			case 3:
				list = buildFullList();
				break;
			case 4:
				list = buildShortList();
				break;
			case 5:
				list = createDefaultItems();
				break;
			case 6:
				list = createDefaultItems2();
				break;
			case 7:
				list = createAlternateItems();
				break;
			case 8:
				list = createMinimalItems();
				break;
			case 9:
				list = createDefaultItemList();
				break;
			case 10:
				list = createAlternateItemList();
				break;
			case 11:
				list = createFallbackItemList();
				break;
			case 12:
				list = createPairedItemList();
				break;
			case 13:
				list = createItemList();
				break;
			case 14:
				list = buildItemList();
				break;
			case 15:
				list = createItemCollection();
				break;
			case 16:
				list = createItemList2();
				break;
			case 17:
				list = createPrimaryItems();
				break;
			case 18:
				list = createSecondaryItems();
				break;
			case 19:
				list = buildCompactList();
				break;
			case 20:
				list = buildFullList2();
				break;
			case 21:
				list = buildItems();
				break;
			case 22:
				list = createDefaultItems3();
				break;
			case 23:
				list = createMinimalItems2();
				break;
			case 24:
				list = createDefaultItems4();
				break;
			// Any position outside 0 to 24 ends up here, including whatever indexOf reports for a
			// name that is not in the table. No exception is thrown; the empty list from the start
			// is returned.
			default:
				break;
		}
		return list;
	}

	/**
	 * Produces two entries in this order: a two-group entry and then a single-group entry. Each is
	 * checked with Debug.assertTrue on a comparison of an expected string with the entry's
	 * toString().
	 */
	static com.aspose.email.NamedItemList createFirstCase()
	{
		com.aspose.email.NamedItemList list = new com.aspose.email.NamedItemList();

		// buildDualItem reads its eleven arguments by position. The first is the key, the next
		// five fill the first group (address, recurrence, name, type, value) and the last five
		// fill the second group in the same pattern. None of them is a literal null here, so
		// whether the optional address and recurrence fields appear depends only on what decode
		// returns.
		TimeZoneEntry item1 = buildDualItem(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}));
		// Here the check runs before the add, the reverse of most builders below. The entry's text
		// is therefore compared while it is not yet in the list, and a failing assertion that
		// throws would leave the list without it.
		Debug.assertTrue(StringHelper.areEqual(StringDecoder.decode(new byte[]{}), item1.toString()));
		list.addItem(item1);

		// The literal nulls in the second and third positions drop the address and recurrence
		// fields. This entry's single group therefore holds only name, type and value.
		TimeZoneEntry item2 = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}));
		// equals is called on the decoded expected text itself, so that text must not be null or a
		// NullPointerException follows. The other checks pass both strings to a StringHelper
		// method instead.
		Debug.assertTrue(StringDecoder.decode(new byte[]{})
				.equals(item2.toString()));
		list.addItem(item2);

		return list;
	}

	/**
	 * Produces exactly one two-group entry. It is added first and checked afterwards.
	 */
	static com.aspose.email.NamedItemList createSecondCase()
	{
		com.aspose.email.NamedItemList list = new com.aspose.email.NamedItemList();

		TimeZoneEntry item1 = buildDualItem(StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
				StringDecoder.decode(new byte[]{}));
		// Adding before asserting means the entry is already in the list when its text is checked,
		// so the returned list holds it even if the check reports a mismatch without throwing.
		list.addItem(item1);
		Debug.assertTrue(StringHelper.areEqual(StringDecoder.decode(new byte[]{}), item1.toString()));

		return list;
	}


	/**
	 * Produces five entries: three two-group entries and then two single-group entries. Each one's
	 * toString() is combined with a decoded string through StringHelper.format and passed to
	 * Verifier.check.
	 */
	static NamedItemList buildItems2() {
		NamedItemList lst2 = new NamedItemList();

		// The single variable is reused for every entry. Each reference is added to the list
		// before being overwritten, so earlier entries stay reachable through the list.
		TimeZoneEntry it;

		it = buildDualItem(MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
		// For the three two-group entries the check comes before the add; for the two single-group
		// entries below, the order is reversed.
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), it.toString()));
		lst2.addItem(it);

		it = buildDualItem(MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), it.toString()));
		lst2.addItem(it);

		it = buildDualItem(MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), it.toString()));
		lst2.addItem(it);

		// From here on every entry passes null for the address and recurrence slots, so both
		// remaining entries carry name, type and value only.
		it = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
		lst2.addItem(it);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), it.toString()));

		it = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}),
			MessageDecoder.decode(new byte[]{}));
		lst2.addItem(it);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), it.toString()));

		return lst2;
	}
    /**
     * Produces three entries: two two-group entries and then one single-group entry, each added
     * and then passed through StringHelper.concat to Verifier.verifyText.
     */
    static NamedItemList buildFullList() {
        NamedItemList list = new NamedItemList();

        TimeZoneEntry item = buildDualItem(
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}) );
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildDualItem(
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}) );
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        // This decode runs before the six inside buildItem's argument list, because statements
        // execute in order. The string kept here becomes the first argument of the concat at the
        // end of the method.
        String name = MessageDecoder.decode(new byte[] {});
        item = buildItem(
                MessageDecoder.decode(new byte[] {}),
                null,
                null,
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}) );
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(name, item.toString()));
        return list;
    }

    /**
     * Produces three entries: one two-group entry first, then two single-group entries, each added
     * before its text is passed to Verifier.verifyText.
     */
    static NamedItemList buildShortList() {
        NamedItemList list = new NamedItemList();

        TimeZoneEntry item = buildDualItem(
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}));
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(
                MessageDecoder.decode(new byte[] {}),
                null,
                null,
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}));
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(
                MessageDecoder.decode(new byte[] {}),
                null,
                null,
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}));
        list.addItem(item);
        Verifier.verifyText(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        return list;
    }
    /**
     * Produces five entries: three two-group entries followed by two single-group ones. Each is
     * added and then checked by passing a StringHelper.isEqual result to Verifier.verify.
     */
    static NamedItemList createDefaultItems()
    {
        NamedItemList original = new NamedItemList();
        // All eleven arguments sit on one line. They still map by position: key, then address,
        // recurrence, name, type and value for the first group, then the same five for the second.
        TimeZoneEntry item = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        original.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));
        item = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        original.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));
        item = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        original.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));
        // Both single-group entries at the end pass null for address and recurrence.
        item = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        original.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));
        item = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        original.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));
        return original;
    }

    /**
     * Produces two entries with the single-group entry first and the two-group entry second. A
     * caller that relies on position in the list sees this order.
     */
    static NamedItemList createDefaultItems2() {
        NamedItemList items0 = new NamedItemList();
        TimeZoneEntry item = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        items0.addItem(item);
        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[]{}), item.toString()));
        TimeZoneEntry item1 = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        items0.addItem(item1);
        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[]{}), item1.toString()));
        return items0;
    }

    /**
     * Produces two two-group entries. Each is added and then passed through StringHelper.concat to
     * Verifier.verify.
     */
    static NamedItemList createAlternateItems() {
        NamedItemList items1 = new NamedItemList();
        TimeZoneEntry item = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        items1.addItem(item);
        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[]{}), item.toString()));
        TimeZoneEntry item2 = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        items1.addItem(item2);
        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[]{}), item2.toString()));
        return items1;
    }

    /**
     * Produces one two-group entry, added before its text is checked.
     */
    static NamedItemList createMinimalItems() {
        NamedItemList items2 = new NamedItemList();
        TimeZoneEntry item = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
        items2.addItem(item);
        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[]{}), item.toString()));
        return items2;
    }

    // Each builder creates a list, adds the built item(s) and checks their text form against the expected value.
    static NamedItemList createDefaultItemList() {
        // Produces one single-group entry whose address and recurrence slots are null, so its
        // group holds name, type and value only.
        final NamedItemList dataItemList = new NamedItemList();

        final TimeZoneEntry item = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        dataItemList.addItem(item);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[] {}), item.toString()));        

        return dataItemList;
    }

    /**
     * Same shape as the builder above: one single-group entry, added and then checked through
     * StringHelper.isEqual.
     */
    static NamedItemList createAlternateItemList() {
        final NamedItemList dataItemList = new NamedItemList();
        final TimeZoneEntry item = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        dataItemList.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[] {}), item.toString()));
        return dataItemList;
    }

    /**
     * Another one-entry list with a single group. Only the decoded strings passed in set it apart
     * from its neighbours.
     */
    static NamedItemList createFallbackItemList() {
        final NamedItemList dataItemList = new NamedItemList();

        final TimeZoneEntry item = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        dataItemList.addItem(item);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[] {}), item.toString()));        

        return dataItemList;
    }

    /**
     * Produces two entries: a single-group entry and then a two-group entry.
     */
    static NamedItemList createPairedItemList() {
        final NamedItemList dataItemList = new NamedItemList();
        final TimeZoneEntry item = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        dataItemList.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[] {}), item.toString()));

        final TimeZoneEntry pairedItem = buildDualItem(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), 
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));

        // The two-group entry's text is checked before it is added, while the single-group entry
        // above was added first.
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[] {}), pairedItem.toString()));
        dataItemList.addItem(pairedItem);

        return dataItemList;
    }

    // The entry registered under the 14th name: its zone has a standard and a daylight part (the first
    // commit lacks this builder's piece; its strings, hidden like its neighbours', are not known).
    static NamedItemList createItemList() {
        // Produces one two-group entry. No text check follows the add, so the list is returned as
        // soon as the entry is in it.
        final NamedItemList dataItemList = new NamedItemList();
        final TimeZoneEntry item = buildDualItem(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}),
            MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        dataItemList.addItem(item);
        return dataItemList;
    }

	/**
	 * 
	 * Builds a predetermined set of instances of {@link NamedItem}
	 *
	 * @return A set of instances of {@link NamedItem}
	 */
	static NamedItemList buildItemList()
	{
		// Produces six entries: one single-group entry and then five two-group entries. Each is
		// added and then passed through StringHelper.format to Verifier.check.
		NamedItemList itemList = new NamedItemList();

		// Nulls in the address and recurrence positions keep this first entry to a name, type and
		// value group.
		TimeZoneEntry item1 = buildItem(MessageDecoder.decode(new byte[]{}), null, null, MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item1);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item1.toString()));

		// The arguments are spread over several lines, but they are still read by position,
		// starting with the key and then the five slots of each group.
		TimeZoneEntry item2 = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item2);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item2.toString()));

		TimeZoneEntry item3 = buildDualItem(MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item3);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item3.toString()));

		TimeZoneEntry item4 = buildDualItem(MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item4);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item4.toString()));

		TimeZoneEntry item5 = buildDualItem(MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item5);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item5.toString()));

		TimeZoneEntry item6 = buildDualItem(MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}),
				MessageDecoder.decode(new byte[]{}));
		itemList.addItem(item6);
		Verifier.check(StringHelper.format(MessageDecoder.decode(new byte[]{}), item6.toString()));

		return itemList;
	}

    // Builds the item list and checks each item's string form as it is added.
    static NamedItemList createItemCollection() {
        // One variable holds each new entry in turn. Six entries are built: three single-group
        // entries and then three two-group entries, each added before its check.
        TimeZoneEntry result;

        NamedItemList collection = new NamedItemList();


        // Each single-group entry here passes null for address and recurrence, so its group holds
        // only name, type and value.
        result = buildItem(
                MessageDecoder.decode(new byte[]{}),
                null,
                null,
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}));

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        result = buildItem(
                MessageDecoder.decode(new byte[]{}),
                null,
                null,
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}));

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        result = buildItem(
                MessageDecoder.decode(new byte[]{}),
                null,
                null,
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}));

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        // The switch to buildDualItem starts the second half of the list. The entries at positions
        // 3, 4 and 5 each carry a second property group.
        result = buildDualItem(
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}));

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        result = buildDualItem(
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}));

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        result = buildDualItem(
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}),
                MessageDecoder.decode(new byte[]{}));

        collection.addItem(result);

        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), result.toString()));

        return collection;
    }
    // Builds the list and checks that each added item renders to its expected text.
    static NamedItemList createItemList2()
    {
        // Produces six entries: five single-group entries followed by one two-group entry. These
        // use StringDecoder rather than MessageDecoder, and StringHelper.areEqual for the
        // comparison passed to Verifier.verify.
        NamedItemList itemList = new NamedItemList();
        TimeZoneEntry item;

        // The variable is reassigned for each entry after the previous one has been added, so
        // every entry stays in the list.
        item = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verify(StringHelper.areEqual(StringDecoder.decode(new byte[]{}),
                item.toString()));

        item = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verify(StringHelper.areEqual(StringDecoder.decode(new byte[]{}),
                item.toString()));

        item = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verify(StringHelper.areEqual(StringDecoder.decode(new byte[]{}),
                item.toString()));

        item = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verify(StringHelper.areEqual(StringDecoder.decode(new byte[]{}), item.toString()));

        item = buildItem(StringDecoder.decode(new byte[]{}), null, null, StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verify(StringHelper.areEqual(StringDecoder.decode(new byte[]{}), item.toString()));

        item = buildDualItem(StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}),
                StringDecoder.decode(new byte[]{}));
        itemList.addItem(item);
        Verifier.verify(StringHelper.areEqual(StringDecoder.decode(new byte[]{}), item.toString()));

        return itemList;
    }
    /// <summary>
    /// Creates a list of four catalog entries and verifies each one.
    /// </summary>
    /// <returns>The list of catalog entries.</returns>
    static NamedItemList createPrimaryItems()
    {
        // The first three entries are single-group ones and the fourth has two groups. Each check
        // passes StringHelper.concat of an expected string and toString() to Verifier.verify.
        NamedItemList items = new NamedItemList();

        TimeZoneEntry item;
        
        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        // The last entry goes through buildDualItem, so it is the only one in this list whose key
        // list holds both a session command and a property value.
        item = buildDualItem(MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        return items;
    }

    /// <summary>
    /// Creates another list of four catalog entries and verifies each one.
    /// </summary>
    /// <returns>The list of catalog entries.</returns>
    static NamedItemList createSecondaryItems()
    {
        // Same layout as createPrimaryItems: three single-group entries, then one two-group entry,
        // each added before its check.
        NamedItemList items = new NamedItemList();

        TimeZoneEntry item;

        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildItem(MessageDecoder.decode(new byte[] {}),
                null, null,
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        item = buildDualItem(MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}),
                MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
        items.addItem(item);

        Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

        return items;
    }
	// Each built item is added to the list and then passed on for verification.
	static NamedItemList buildCompactList() {
		// Produces two entries: a single-group entry followed by a two-group entry.
		NamedItemList list = new NamedItemList();
		TimeZoneEntry item = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		TimeZoneEntry item2 = buildDualItem(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item2);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item2.toString()));
		return list;
	}

	static NamedItemList buildFullList2() {
		// Produces five entries: a two-group entry, then three single-group entries, then a second
		// two-group entry.
		NamedItemList list = new NamedItemList();
		TimeZoneEntry item = buildDualItem(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		TimeZoneEntry item2 = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item2);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item2.toString()));
		TimeZoneEntry item3 = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item3);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item3.toString()));
		TimeZoneEntry item4 = buildItem(MessageDecoder.decode(new byte[] {}), null, null, MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item4);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item4.toString()));
		// The closing two-group entry is the list's fifth item, at index 4 counting from zero.
		TimeZoneEntry item5 = buildDualItem(MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}), MessageDecoder.decode(new byte[] {}));
		list.addItem(item5);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item5.toString()));
		return list;
	}

    /**
     * Builds the list of items, adding each one and verifying its string form.
     */
    static NamedItemList buildItems() {
        // Produces five entries: three single-group entries reusing one variable, then two
        // two-group entries held in a separate variable.
        NamedItemList items = new NamedItemList();

        TimeZoneEntry item = buildItem(
            MessageDecoder.decode(new byte[]{}),
            null,
            null,
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));

        items.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}),
            item.toString()));

        item = buildItem(
            MessageDecoder.decode(new byte[]{}),
            null,
            null,
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));

        items.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));

        item = buildItem(
            MessageDecoder.decode(new byte[]{}),
            null,
            null,
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));

        items.addItem(item);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), item.toString()));

        // A second variable carries the two-group entries. Each is added and then checked through
        // StringHelper.isEqual in the same way as the single-group ones.
        TimeZoneEntry dItem = buildDualItem(
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));

        items.addItem(dItem);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), dItem.toString()));

        dItem = buildDualItem(
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}),
            MessageDecoder.decode(new byte[]{}));

        items.addItem(dItem);
        Verifier.verify(StringHelper.isEqual(MessageDecoder.decode(new byte[]{}), dItem.toString()));

        return items;
    }

	static NamedItemList createDefaultItems3()
	{
		// Produces five entries: two single-group entries followed by three two-group entries,
		// each added and then passed through StringHelper.concat to Verifier.verify.
		NamedItemList items = new NamedItemList();
		TimeZoneEntry item = buildItem(MessageDecoder.decode(new byte[] {}), null, null,
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		item = buildItem(MessageDecoder.decode(new byte[] {}), null, null,
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		// The three two-group entries that finish the list each end up with a key list of two
		// items, a session command and a property value.
		item = buildDualItem(MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		item = buildDualItem(MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		item = buildDualItem(MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));

		return items;
	}

	static NamedItemList createMinimalItems2()
	{
		// Produces one single-group entry, added before its text is checked.
		NamedItemList items = new NamedItemList();
		TimeZoneEntry item = buildItem(MessageDecoder.decode(new byte[] {}), null, null,
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}),
				MessageDecoder.decode(new byte[] {}));
		items.addItem(item);
		Verifier.verify(StringHelper.concat(MessageDecoder.decode(new byte[] {}), item.toString()));
		return items;
	}

	static NamedItemList createDefaultItems4()  {
		// Produces two entries, a single-group entry and then a two-group entry, decoded with
		// StringDecoder. Each entry's text goes through StringHelper.format to Debug.write rather
		// than to a Verifier method.
		NamedItemList items = new NamedItemList();

		TimeZoneEntry item1 = buildItem(StringDecoder.decode(new byte[] {  }),
			null,
			null,
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }));
		items.addItem(item1);
		Debug.write(StringHelper.format(
			StringDecoder.decode(new byte[] {  }),
			item1.toString ()));

		TimeZoneEntry item2 = buildDualItem(StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }),
			StringDecoder.decode(new byte[] {  }));
		items.addItem(item2);
		Debug.write(StringHelper.format(
			StringDecoder.decode(new byte[] {  }),
			item2.toString ()));

		return items;
	}
	/**
	 * Builds one entry from a key and one property group. The group becomes a
	 * DefaultSessionCommand, which is placed in a one-item NamedItemList; that list and a key
	 * collection form the TimeZoneEntry that is returned. type1 and type2 are optional, while
	 * name, type and value are always added.
	 */
	static TimeZoneEntry buildItem(String key,
		String type1,
		String type2,
		String name,
		String type,
		String value)  {

		// Fields are stored in the order they are added, not in parameter order. With arguments
		// (k, a, r, n, t, v) the group is [Address a, Name n, Type t, Recurrence r, Value v], so
		// the recurrence field follows the type field even though its parameter comes before name.
		HeaderFieldCollection itemProperties = new HeaderFieldCollection();
		// A null type1 leaves out the address field. The group then starts with the name field,
		// and nothing null is ever wrapped in an AddressField.
		if ( type1 != null ) {
			itemProperties.add(new AddressField(type1));
		}
		itemProperties.add(new NameProperty(name));
		itemProperties.add(new TypeProperty(type));
		// A null type2 leaves out the recurrence field, which gets a fresh empty
		// ParameterCollection on each call. Every call in this class passes null for both type1
		// and type2, so single-group entries never carry either field.
		if ( type2 != null ) {
			itemProperties.add(new RecurrenceField(new ParameterCollection (), type2));
		}
		itemProperties.add(new ValueProperty(value));

		// The finished property collection is handed to the command, so properties must all be
		// added before this point.
		DefaultSessionCommand dCommand = new DefaultSessionCommand(itemProperties);

		// The key goes into its own collection, separate from the item properties, as the only
		// field of the entry's header.
		HeaderFieldCollection keyProperties = new HeaderFieldCollection();
		keyProperties.add(new KeyProperty (key));

		// The entry's child list holds just the session command. buildDualItem differs by adding a
		// property value as a second child.
		NamedItemList keyItems = new NamedItemList();
		keyItems.addItem(dCommand);
		TimeZoneEntry keyItem = new TimeZoneEntry(keyProperties, keyItems);
		return keyItem;
	}
	/**
	 * Builds one entry from a key and two property groups that follow the same pattern as
	 * buildItem. type1/type2 are the optional address and recurrence for the first group, and
	 * type3/type4 for the second. name1, type and value1 fill the first group; name2, type5 and
	 * value2 fill the second.
	 */
	static TimeZoneEntry buildDualItem(String key,
		String type1,
		String type2,
		String name1,
		String type,
		String value1,
		String type3,
		String type4,
		String name2,
		String type5,
		String value2)  {

		// Both collections are filled side by side. Each add goes to only one of them, so the two
		// groups never share a field object.
		HeaderFieldCollection itemProperties1 = new HeaderFieldCollection();
		HeaderFieldCollection itemProperties2 = new HeaderFieldCollection();
		// The null checks are separate for each group. For example, (k, a, null, n1, t, v1, null,
		// r2, n2, t5, v2) gives [Address a, Name n1, Type t, Value v1] and [Name n2, Type t5,
		// Recurrence r2, Value v2].
		if ( type1 != null ) {
			itemProperties1.add(new AddressField(type1));
		}
		if ( type3 != null ) {
			itemProperties2.add(new AddressField(type3));
		}
		// The name and type fields are added after the optional address, so in both groups they
		// come after it whenever an address is present.
		itemProperties1.add(new NameProperty(name1));
		itemProperties1.add(new TypeProperty(type));
		itemProperties2.add(new NameProperty(name2));
		itemProperties2.add(new TypeProperty(type5));
		// The optional recurrence fields are added only after both groups have their type fields,
		// which keeps them after the type field and before the value field in each group.
		if ( type2 != null ) {
			itemProperties1.add(new RecurrenceField(new ParameterCollection (), type2));
		}
		if ( type4 != null ) {
			itemProperties2.add(new RecurrenceField(new ParameterCollection (), type4));
		}
		// The value fields are added last, so each group ends with its value whether or not the
		// optional fields were present.
		itemProperties1.add(new ValueProperty(value1));
		itemProperties2.add(new ValueProperty(value2));

		// The first group becomes a DefaultSessionCommand and the second a DefaultPropertyValue.
		// Swapping the two argument blocks in a call would swap which group plays which role.
		DefaultSessionCommand dCommand = new DefaultSessionCommand(itemProperties1);
		DefaultPropertyValue dValue = new DefaultPropertyValue(itemProperties2);

		HeaderFieldCollection keyProperties = new HeaderFieldCollection();
		keyProperties.add(new KeyProperty (key));

		// The command is added before the value, so in the entry's child list the first group is
		// always at index 0 and the second at index 1.
		NamedItemList keyItems = new NamedItemList();
		keyItems.addItem(dCommand);
		keyItems.addItem(dValue);
		TimeZoneEntry keyItem = new TimeZoneEntry(keyProperties, keyItems);
		return keyItem;
	}


	/**
	 * The name lookup table used by createByName. The position of each name is the case number
	 * chosen in the switch, so entries must not be reordered, inserted or removed without changing
	 * the switch to match. It is final and static, so it is built once during class initialisation
	 * and shared by every lookup.
	 */
	private final static NameTable valueTable = new NameTable(
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }),
	  StringDecoder.decode(new byte[] {  }));

}
