/*
 * Holds the MAPI properties of one message, read either from a row of a folder's contents table or
 * from an enumerator of property entries, and tests them against an XML filter tree. The
 * constructors copy each property into one collection keyed by tag, pass the subject data through
 * stripHeader, and build the entry id from the node id and the record key. The string getters
 * prefer the Unicode form of a tag and fall back to the 8-bit form, decoding each with its
 * matching encoding. matchesFilter walks the query tree recursively: join nodes combine their
 * children, and condition nodes pick a getter or a typed comparison by the position of the
 * property keyword in restrictionKeywords. Values given to setBody and setOwnerName are read by
 * later matches, so they only take effect if set before matching.
 */
package com.aspose.email;

import com.aspose.email.internal.text.EncodingProvider;

import com.aspose.email.internal.xml.QueryNode;
import com.aspose.email.internal.xml.XmlFilterExpression;
import com.aspose.email.internal.util.NameTable;
import com.aspose.email.internal.globalization.DateFormats;
import com.aspose.email.internal.numerics.Base64Utils;
import com.aspose.email.internal.numerics.BoolConverter;
import com.aspose.email.internal.numerics.LongHelper;
import com.aspose.email.internal.numerics.StringHelper;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericEnumerator;
import com.aspose.email.system.exceptions.ArgumentNullException;
import com.aspose.email.system.exceptions.NotSupportedException;

/** 
 Describes a single message in a folder.
 
*/
public final class MessageInfo
{
	/**
	 * Node id of the message; the table-row constructor derives it from the row's getSize value,
	 * while the enumerator constructor takes it as given.
	 */
	private NodeId msgNodeId;
	/**
	 * Node id of the folder holding the message, stored as passed and only handed back by
	 * getParentNodeId.
	 */
	private NodeId parentNodeId;
	/**
	 * Properties keyed by tag; it is final, so every getter and the filter code read the same
	 * collection that the constructors and setBody fill.
	 */
	private final MapiPropertyCollection properties = new MapiPropertyCollection();
	/**
	 * Entry id built by wrapWithHeader from the node id and the record key; it stays null only
	 * with the public no-argument constructor.
	 */
	private byte[] entryId;
	/**
	 * Name read by the owner condition; it is null until setOwnerName is called, and getOwnerName
	 * turns null into an empty string.
	 */
	private String ownerName;

	/**
	 * Leaves the node ids and entry id unset, so getEntryIdString returns an empty string and the
	 * property collection starts empty.
	 */
	public MessageInfo()
	{
	}

	/**
	 * Copies a contents-table row, then, when a query is given, adds further columns that the
	 * query's root name asks for. A null row fails the requireNonNull guard before any field is
	 * set.
	 */
	MessageInfo(TableRow item, NodeId parentNodeId, byte[] pstRecordKey, QueryNode xmlQuery)
	{
		ArgumentGuard.requireNonNull(item, MessageDecoder.decode(new byte[]{}));
		this.parentNodeId = parentNodeId;
		this.msgNodeId = new NodeId(item.getSize());
		this.entryId = MapiPropertyUtils.wrapWithHeader(msgNodeId, pstRecordKey);

		// Entries with null data are skipped, so a column that is present but empty leaves no key,
		// and the getters fall back to their defaults.
		for (MapiPropertyEntry prop : item)
		{
			if (prop.getData() == null)
				continue;

			MapiProperty property = prop.toDefaultProperty();

			// Adjusts the subject data before it is stored, so getSubject and the subject
			// condition both see the adjusted bytes.
			decodeTextProperty(property);

			this.properties.add(prop.getPropertyTag(), property);
		}

		// Without a query the row copy is complete; the steps below only add columns that a
		// particular query name calls for.
		if (xmlQuery == null) return;

		// The containsKey check skips this lookup when the loop above already stored the client
		// submit time.
		if (!this.properties.containsKey(0x00390040L)
			&& StringHelper.equalsIgnoreCase(xmlQuery.getName(), MessageDecoder.decode(new byte[]{})))
		{
			// Read straight from the row by tag; a missing column leaves the collection unchanged.
			MapiPropertyEntry prop = item.getEntryAt(0x00390040L);
			if (prop != null)
				this.properties.add(prop.getPropertyTag(), prop.toDefaultProperty());
		}

		if (StringHelper.equalsIgnoreCase(xmlQuery.getName(), MessageDecoder.decode(new byte[]{})))
		{
			// The 8-bit body tag is tried before the Unicode one, and only the first one found is
			// added; matchesText later prefers the Unicode tag when both are stored.
			MapiPropertyEntry textProp = item.getEntryAt(0x1000001EL);
			if (textProp == null)
				textProp = item.getEntryAt(0x1000001FL);

			if (textProp != null)
				this.properties.add(textProp.getPropertyTag(), textProp.toDefaultProperty());
		}
	}

	// A row of a folder's contents table, tested against the query node the filter names.
	MessageInfo(TableRow item, NodeId parentNodeId, byte[] pstRecordKey, XmlFilterExpression filter)
	{
		// A null filter passes a null query, which makes the table-row constructor stop after
		// copying the row.
		this(item, parentNodeId, pstRecordKey, filter == null ? null : filter.selectQuery());
	}

	/**
	 * Consumes the enumerator to its end, skipping null entries; each property is keyed by its own
	 * getTag, and the node id comes from the caller rather than from a row.
	 */
	MessageInfo(IGenericEnumerator<MapiPropertyEntry> iterator, NodeId msgNodeId, NodeId parentNodeId, byte[] pstRecordKey)
	{
		this.parentNodeId = parentNodeId;
		this.msgNodeId = msgNodeId;
		this.entryId = MapiPropertyUtils.wrapWithHeader(msgNodeId, pstRecordKey);
		while (iterator.hasNext())
		{
			MapiProperty property;
			MapiPropertyEntry entry = iterator.next();
			if (entry == null)
				continue;
			property = entry.toDefaultProperty();
			decodeTextProperty(property);
			this.properties.add(property.getTag(), property);
		}
	}

	/**
	 * Rewrites only the subject tags: the Unicode subject (0x0037001F) goes through stripHeader
	 * with 0, and the 8-bit subject (0x0037001E) with 1. Every other tag keeps the data as read.
	 */
	private void decodeTextProperty(MapiProperty property)
	{
		if (property.getTag() == 0x0037001FL)
			property.setDataCopy(MapiPropertyUtils.stripHeader(property.getData(), 0));
		else if (property.getTag() == 0x0037001EL)
			property.setDataCopy(MapiPropertyUtils.stripHeader(property.getData(), 1));
	}

	/**
	 * A missing importance reads as 1, so callers cannot tell it from a stored 1;
	 * matchesImportance, by contrast, treats a missing property as no match.
	 */
	public final int getImportance()
	{
		if (this.properties.containsKey(0x00170003L)) //PR_IMPORTANCE
			return this.properties.get_Item(0x00170003L).getInt32();

		return 1;
	}

	/**
	 * The Unicode tag wins when both tags exist; 8-bit data is decoded as ASCII, and the result is
	 * empty when neither is stored. getSubject, getSenderRepresentativeName, getDisplayCC and
	 * getDisplayTo repeat this pattern with their own tags.
	 */
	public final String getMessageClass()
	{
		String result = StringHelper.EMPTY;
		if (this.getProperties().containsKey(0x001A001FL)) //PR_MESSAGE_CLASS_W
		{
			EncodingProvider encoding = EncodingProvider.getUnicode();
			result = encoding.getString(this.getProperties().get_Item(0x001A001FL).getData());
		}
		else if (this.getProperties().containsKey(0x001A001EL)) //PR_MESSAGE_CLASS_A
		{
			EncodingProvider encoding = EncodingProvider.getAscii();
			result = encoding.getString(this.getProperties().get_Item(0x001A001EL).getData());
		}
		return result;
	}

	/**
	 * A missing sensitivity reads as 0.
	 */
	public final int getSensitivity()
	{
		if (this.properties.containsKey(0x00360003L)) //PR_SENSITIVITY
			return this.properties.get_Item(0x00360003L).getInt32();

		return 0;
	}

	public final byte[] getEntryId()
	{
		return this.entryId;
	}

	/**
	 * Base64 text of the entry id, or an empty string when there is none, as after the no-argument
	 * constructor.
	 */
	public final String getEntryIdString()
	{
		return this.entryId == null ? StringHelper.EMPTY : Base64Utils.encode(this.entryId);
	}

	/**
	 * Decodes the subject data in the form decodeTextProperty left it in the constructor.
	 */
	public final String getSubject()
	{
		String result = StringHelper.EMPTY;
		if (this.getProperties().containsKey(0x0037001FL)) //PR_SUBJECT_W
		{
			EncodingProvider encoding = EncodingProvider.getUnicode();
			result = encoding.getString(this.getProperties().get_Item(0x0037001FL).getData());
		}
		else if (this.getProperties().containsKey(0x0037001EL)) //PR_SUBJECT_A
		{
			EncodingProvider encoding = EncodingProvider.getAscii();
			result = encoding.getString(this.getProperties().get_Item(0x0037001EL).getData());
		}
		return result;
	}

	public final String getSenderRepresentativeName()
	{
		String result = StringHelper.EMPTY;
		if (this.getProperties().containsKey(0x0042001FL)) //PR_SENT_REPRESENTING_NAME_W
		{
			EncodingProvider encoding = EncodingProvider.getUnicode();
			result = encoding.getString(this.getProperties().get_Item(0x0042001FL).getData());
		}
		else if (this.getProperties().containsKey(0x0042001EL)) //PR_SENT_REPRESENTING_NAME_A
		{
			EncodingProvider encoding = EncodingProvider.getAscii();
			result = encoding.getString(this.getProperties().get_Item(0x0042001EL).getData());
		}
		return result;
	}

	public final String getDisplayCC()
	{
		String result = StringHelper.EMPTY;
		if (this.getProperties().containsKey(0x0E03001FL)) //PR_DISPLAY_CC_W
		{
			EncodingProvider encoding = EncodingProvider.getUnicode();
			result = encoding.getString(this.getProperties().get_Item(0x0E03001FL).getData());
		}
		else if (this.getProperties().containsKey(0x0E03001EL)) //PR_DISPLAY_CC_A
		{
			EncodingProvider encoding = EncodingProvider.getAscii();
			result = encoding.getString(this.getProperties().get_Item(0x0E03001EL).getData());
		}
		return result;
	}

	public final String getDisplayTo()
	{
		String result = StringHelper.EMPTY;
		if (this.getProperties().containsKey(0x0E04001FL)) //PR_DISPLAY_TO_W
		{
			EncodingProvider encoding = EncodingProvider.getUnicode();
			result = encoding.getString(this.getProperties().get_Item(0x0E04001FL).getData());
		}
		else if (this.getProperties().containsKey(0x0E04001EL)) //PR_DISPLAY_TO_A
		{
			EncodingProvider encoding = EncodingProvider.getAscii();
			result = encoding.getString(this.getProperties().get_Item(0x0E04001EL).getData());
		}
		return result;
	}

	public final MapiPropertyCollection getProperties()
	{
		return this.properties;
	}

	final NodeId getParentNodeId()
	{
		return this.parentNodeId;
	}

	final NodeId getMsgNodeId()
	{
		return this.msgNodeId;
	}

	/**
	 * Maps an unset owner name to an empty string, so the owner condition never compares against
	 * null.
	 */
	final String getOwnerName()
	{
		String strOwnerName = ownerName;
		String tempVar = strOwnerName;
		strOwnerName = (tempVar != null) ? tempVar : "";
		return strOwnerName;
	}

	final void setOwnerName(String value)
	{
		ownerName = value;
	}

	// The body text read from the message, kept as its body property (PR_BODY_W) for the query.
	final void setBody(String value)
	{
		// A null value leaves any body copied from the row in place.
		if (value == null)
			return;

		// set_Item replaces any existing Unicode body, and matchesText reads that tag first, so
		// this text wins over an 8-bit body kept from the row.
		this.properties.set_Item(0x1000001FL, MapiProperty.createMapiPropertyFromString(0x1000001FL, value, EncodingProvider.getUnicode()));
	}

	/**
	 * A null filter matches nothing; otherwise the filter's root query node is evaluated.
	 */
	final boolean matches(XmlFilterExpression filter)
	{
		return filter != null && matchesFilter(filter.selectQuery());
	}

	// A node is either a logical group of child nodes or a single condition.
	final boolean matchesFilter(QueryNode node)
	{		
		// A missing node, or one without attributes, counts as non-matching rather than raising an
		// error.
		if (node == null || node.getAttributes() == null)
			return false;

		// The join attribute is checked first, so a node that carries both a join attribute and a
		// property attribute is treated as a group.
		if (node.getAttributes().getNamedItem(ImapKeywords.JOIN_OPERATOR) != null)
		{
			String operatorvalue = node.getAttributes().getNamedItem(ImapKeywords.JOIN_OPERATOR).getValue();
			// Keyword position 1 combines the children as any-of and position 0 as all-of; any
			// other operator falls out of the switch, and the node fails.
			switch (restrictionKeywords.indexOf(operatorvalue))
			{
				case 1:
					return matchesAnyChild(node);
				case 0:
					return matchesAllChildren(node);
				default:
					break;
			}
		}
		else if (node.getAttributes().getNamedItem(ImapKeywords.PROPERTY) != null)
		{
			return matchesCondition(node);
		}
		return false;
	}

	/**
	 * Stops at the first matching child; a group with no children yields false.
	 */
	private boolean matchesAnyChild(QueryNode node)
	{
		for (Object child : node.getChildNodes())
		{
			if (matchesFilter((QueryNode) child))
				return true;
		}

		return false;
	}

	/**
	 * Stops at the first failing child; a group with no children yields true, so an empty all-of
	 * group matches every message.
	 */
	private boolean matchesAllChildren(QueryNode node)
	{
		for (Object child : node.getChildNodes())
		{
			if (!matchesFilter((QueryNode) child))
				return false;
		}

		return true;
	}

	/**
	 * Evaluates one condition by reading its property, operator and value attributes and
	 * dispatching on the position of the property keyword in restrictionKeywords.
	 */
	private boolean matchesCondition(QueryNode node)
	{
		if (node.getAttributes() == null)
			return false;

		// getStringValue throws when an attribute is absent, so a condition that lacks its
		// property, operator or value attribute raises an exception instead of returning false;
		// only a present but empty property or operator yields false below.
		String property1 = getStringValue(node, ImapKeywords.PROPERTY);
		String comparison = getStringValue(node, ImapKeywords.OPERATOR);
		String op = getStringValue(node, ImapKeywords.VALUE);

		// Matching ignores case unless the node has a match-case attribute that BoolConverter
		// parses as true; only the string conditions pass this flag on.
		boolean matchCase = false;
		if (node.getAttributes().getNamedItem(ImapKeywords.MATCH_CASE) != null)
		{
			matchCase = BoolConverter.parse(node.getAttributes().getNamedItem(ImapKeywords.MATCH_CASE).getValue());
		}

		if (StringHelper.isNullOrEmpty(property1) || StringHelper.isNullOrEmpty(comparison))
			return false;

		switch (restrictionKeywords.indexOf(property1))
		{
			// Compares the formatted delivery time as a string and always ignores case; a null
			// result from format fails the condition.
			case 12:
			{
				String dateTime = DeliveryTimeProperty.format(this.getProperties());
				if (dateTime == null)
					return false;
				return MapiPropertyUtils.evaluateStringRestriction(dateTime, comparison, op, false);
			}
			case 11:
			{
				return matchesDate(comparison, op);
			}
			case 10:
			{
				return matchesImportance(comparison, op);
			}
			case 9:
			{
				return matchesSize(comparison, op);
			}
			case 8:
			{
				return matchesText(comparison, op, matchCase);
			}
			case 7:
			{
				return MapiPropertyUtils.evaluateStringRestriction(this.getMessageClass(), comparison, op, matchCase);
			}
			// Positions 13 to 22 each test one bit of the message flags: 13 uses 1, 16 uses 2, 15
			// uses 8, 14 uses 16, 17 uses 32, 18 uses 64, 19 uses 128, 20 uses 256, 21 uses 512
			// and 22 uses 1024.
			case 13:
			{
				return matchesFlags(1L, comparison, op);
			}
			case 18:
			{
				return matchesFlags(64L, comparison, op);
			}
			case 15:
			{
				return matchesFlags(8L, comparison, op);
			}
			case 14:
			{
				return matchesFlags(16L, comparison, op);
			}
			case 20:
			{
				return matchesFlags(256L, comparison, op);
			}
			case 21:
			{
				return matchesFlags(512L, comparison, op);
			}
			case 16:
			{
				return matchesFlags(2L, comparison, op);
			}
			case 17:
			{
				return matchesFlags(32L, comparison, op);
			}
			case 19:
			{
				return matchesFlags(128L, comparison, op);
			}
			case 22:
			{
				return matchesFlags(1024L, comparison, op);
			}
			// Positions 2 to 6 compare the text from getSubject, getOwnerName, getDisplayTo,
			// getDisplayCC and getSenderRepresentativeName, each honouring matchCase.
			case 2:
			{
				return MapiPropertyUtils.evaluateStringRestriction(this.getSubject(), comparison, op, matchCase);
			}
			case 3:
			{
				return MapiPropertyUtils.evaluateStringRestriction(this.getOwnerName(), comparison, op, matchCase);
			}
			case 4:
			{
				return MapiPropertyUtils.evaluateStringRestriction(this.getDisplayTo(), comparison, op, matchCase);
			}
			case 5:
			{
				return MapiPropertyUtils.evaluateStringRestriction(this.getDisplayCC(), comparison, op, matchCase);
			}
			case 6:
			{
				return MapiPropertyUtils.evaluateStringRestriction(this.getSenderRepresentativeName(), comparison, op, matchCase);
			}
			// Any keyword position without a case, including the join positions 0 and 1, raises
			// NotSupportedException with the property name in its message.
			default:
			{
				throw new NotSupportedException(StringHelper.format(MessageDecoder.decode(new byte[]{}), new Object[]{property1}));
			}
		}
	}

	/**
	 * Returns the named attribute's value; a missing attribute, or a node with no attributes at
	 * all, is reported by an exception and never by null.
	 */
	private static String getStringValue(QueryNode node, String key)
	{
		if (node.getAttributes() != null)
		{
			if (node.getAttributes().getNamedItem(key) != null)
			{
				return node.getAttributes().getNamedItem(key).getValue();
			}
		}

		throw new ArgumentNullException(MessageDecoder.decode(new byte[]{}));
	}

	/**
	 * A message without a client submit time fails the condition; the operand is parsed with the
	 * invariant date format.
	 */
	private boolean matchesDate(String comparison, String op)
	{
		if (!this.properties.containsKey(0x00390040L))  //PR_CLIENT_SUBMIT_TIME
			return false;

		DateTime propertyTime = this.properties.get_Item(0x00390040L).getFileDateTime().Clone();
		DateTime comparisonTime = DateTime.parse(op, DateFormats.getInvariantFormat()).Clone();
		// The last argument depends only on the length of the operand: a 10-character operand
		// gives 0, and a 16-character one gives 1.
		int matchTime = op.length() > 12 ? 1 : 0;
		return MapiPropertyUtils.evaluateDateRestriction(propertyTime.Clone(), comparison, comparisonTime.Clone(), matchTime);
	}

	private boolean matchesSize(String comparison, String op)
	{
		if (!this.properties.containsKey(0x0E080003L)) //PR_MESSAGE_SIZE
			return false;

		long msgSize = this.properties.get_Item(0x0E080003L).getLong();
		long compareSize = 0;
		long[] tempVar = new long[]{0};
		LongHelper.tryParse(op, tempVar);
		compareSize = tempVar[0];

		// tryParse leaves 0 when parsing fails, so a non-numeric operand is rejected here along
		// with zero or negative values. For example, size 2048 against "1024" goes on to the
		// comparison, while size 2048 against "abc" gives false.
		if (msgSize <= 0 || compareSize <= 0)
			return false;

		return MapiPropertyUtils.evaluateNumericRestriction(msgSize, comparison, compareSize);
	}

	private boolean matchesImportance(String comparison, String op)
	{
		if (!this.properties.containsKey(0x00170003L)) //PR_IMPORTANCE
			return false;

		int importance = this.properties.get_Item(0x00170003L).getInt32();
		long newImportance = 0;
		long[] tempVar = new long[]{0};
		LongHelper.tryParse(op, tempVar);
		newImportance = tempVar[0];
		// Both sides must lie in the range 0 to 2. A non-numeric operand parses to 0, which is in
		// range, so "x" is compared as importance 0 rather than rejected.
		if (importance < 0 || importance > 2 || newImportance < 0 || newImportance > 2)
			return false;

		return MapiPropertyUtils.evaluateNumericRestriction(importance, comparison, newImportance);
	}

	/**
	 * Prefers the Unicode body over the 8-bit one; a message with neither fails the condition.
	 */
	private boolean matchesText(String comparison, String op, boolean matchCase)
	{
		String text;
		if (this.properties.containsKey(0x1000001FL))
		{
			text = this.properties.get_Item(0x1000001FL).getString();
		}
		else if (this.properties.containsKey(0x1000001EL))
		{
			text = this.properties.get_Item(0x1000001EL).getString();
		}
		else
		{
			return false;
		}
		// The body and the operand go through the same trimStart and trimEnd calls, so both are
		// compared in the same form.
		text = StringHelper.trimEnd(StringHelper.trimStart(text, new char[]{}), new char[]{});
		op = StringHelper.trimEnd(StringHelper.trimStart(op, new char[]{}), new char[]{});
		return MapiPropertyUtils.evaluateStringRestriction(text, comparison, op, matchCase);
	}

	/**
	 * Tests the single bit given by flag against the message flags; a missing or negative flags
	 * value fails the condition.
	 */
	private boolean matchesFlags(long flag, String comparison, String op)
	{
		if (this.properties.containsKey(0x0E070003L)) //PR_MESSAGE_FLAGS
		{
			long flags = this.properties.get_Item(0x0E070003L).getLong();
			if (flags < 0)
				return false;

			return MapiPropertyUtils.evaluateBitmaskRestriction(flags, comparison, flag, op);
		}

		return false;
	}

	/** 
	 Lookup table for the logical operators and property names of filter nodes.
	*/
	private static final NameTable restrictionKeywords = new NameTable(MessageDecoder.decode(new byte[]{}), "", MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), "", "", MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}), MessageDecoder.decode(new byte[]{}));
}
