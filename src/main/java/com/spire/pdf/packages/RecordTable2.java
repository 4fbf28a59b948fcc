/*
 * Collects a counted table of space-setting entries from binary property records and exposes it as
 * attributes and nested labels. parseRecord dispatches on the record code and fills the count,
 * data and per-entry fields, which getSegments, writeTo and getLabels then read. A COUNT record
 * must come before any entry record, because until it arrives there is no array and entryAt drops
 * the entry.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class RecordTable2 implements ItemSource2
{
	/**
	 * Constant zero, always emitted last by getSegments.
	 */
	private ByteProperty zero = new ByteProperty(0);
	private ByteProperty count;
	private PdfIntegerObject data;
	private SpaceSettings[] entries;
	private ByteProperty marker;
	
	@Override
	public Attribute2[] getSegments()
	{
		ArrayList<Attribute2> list = new ArrayList<Attribute2>();
		// Fixed order is marker, data, count, then the constant zero; fields not yet parsed are
		// passed as null.
		msArrayList.add(list, new Attribute2(AltEntityTable.lookup(""), marker));
		msArrayList.add(list, new Attribute2("", data));
		msArrayList.add(list, new Attribute2(StringHelper.textOf(""), count));
		msArrayList.add(list, new Attribute2(AltEntityTable.lookup(""), zero));
		return (Attribute2[]) msArrayList.toArray(list, Attribute2.class);
	}

	/**
	 * Writes the attributes to the parent node.
	 * @param parent
	 * @param common
	 */
	public void writeTo(ElementNode parent, CommonAttributes common)
	{
		// Nothing is written until a COUNT record has been parsed.
		if (count != null)
		{
			parent.addAttribute(new Attribute2(StringHelper.textOf(""), count));

			parent.addAttribute(new Attribute2(AltEntityTable.lookup(""), BorderWidthUtil.formatWidth(data.getScaledValue())));
		}
	}
	/**
	 * Gets the nested labels.
	 * @return NamedProperty[]
	 */
	@Override
	public NamedProperty[] getLabels()
	{
		ArrayList<NamedProperty> list = new ArrayList<NamedProperty>();

		if (entries != null)
		{
			for (SpaceSettings item : entries)
			{
				msArrayList.add(list, new NamedProperty(StringHelper.textOf(""), item));
			}
		}

		return (NamedProperty[])msArrayList.toArray(list, NamedProperty.class);
	}
	public boolean parseRecord(CharacterRun prl)
	{
		Keys key = Keys.fromCode(prl.getSprm().getCode());

		switch (key)
		{

			case COUNT:
				// The stored value is one less than the count, so a stored 2 gives a count of 3
				// and three slots that all start out null.
				count = new ByteProperty(1 + ByteConverter2.readUInt16(prl.getOperand(), 0));
				entries = new SpaceSettings[count.getValue()];
				return true;

			// the first payload byte selects the entry, the value follows it
			case ENTRY_DEFAULT_SPACE:
			{
				SpaceSettings entry = entryAt(prl.getOperand());
				if (entry != null)
				{
					entry.setDefaultSpace(new PdfIntegerObject(ByteConverter2.readUInt16(prl.getOperand(), 1)));
				}
				return true;
			}

			case ENTRY_SPACE_SETTING:
			{
				SpaceSettings entry = entryAt(prl.getOperand());
				if (entry != null)
				{
					entry.setSpaceSetting(new PdfIntegerObject(ByteConverter2.readUInt16(prl.getOperand(), 1)));
				}
				return true;
			}

			case DATA:
				data = new PdfIntegerObject(ByteConverter2.readUInt16(prl.getOperand(), 0));
				return true;

			// Unrecognized codes return false so the caller can hand the record elsewhere.
			default:
				return false;
		}
	}

	private SpaceSettings entryAt(byte[] payload)
	{
		if (entries == null || payload == null || payload.length < 1)
		{
			return null;
		}
		// Masking reads the selector byte as unsigned, so indexes run from 0 to 255 instead of
		// going negative.
		int index = payload[0] & 0xff;
		if (index >= entries.length)
		{
			return null;
		}
		return entries[index];
	}
}
