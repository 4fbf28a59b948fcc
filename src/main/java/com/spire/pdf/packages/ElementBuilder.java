/*
 * Builds a child element from the shape properties and the shared named value: it copies
 * style-derived attributes and a formatted src onto the child, attaches the child to the given
 * parent, and may add one more style-derived attribute to the parent. Both properties must be set
 * before buildElement runs, or nothing is added. getLabels exposes the same two properties as
 * named entries.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class ElementBuilder implements ItemSource2
{
	private NamedValue commonData;

	public NamedValue getCommonData()
	{
		return this.commonData;
	}

	public void setCommonData(NamedValue value)
	{
		this.commonData = value;
	}

	private VmlShapeProperties payload;
	private FloatRect config = new FloatRect();

	public VmlShapeProperties getPayload()
	{
		return this.payload;
	}

	public void setPayload(VmlShapeProperties value)
	{
		this.payload = value;
	}

	public FloatRect getConfig()
	{
		return this.config;
	}

	public void setConfig(FloatRect value)
	{
		this.config = value;
	}

	public void buildElement(ElementNode elem, CommonAttributes attrs)
	{
		ElementNode obj1 = new ElementNode(SharedTemplateRegistry.decode(""));

		// Without both properties nothing is added to elem, not even the child element created
		// above.
		if ((this.payload == null) || (this.commonData == null))
		{
			return;
		}

		if (this.payload.getStyle() != null)
		{
			parseLinks(obj1, this.payload.getStyle());
		}

		if ((this.payload.getVmlExtension() != null) && (this.payload.getVmlExtension().getPath() != null))
		{
			// The src value is formatted from the category that normalizeTarget picks for the
			// extension path, together with the title of the shared named value.
			Attribute2 a2 = new Attribute2("src", StringFormatter.format(StringTable.decode(""), normalizeTarget(this.payload.getVmlExtension().getPath()), this.commonData.getTitle()));

			obj1.addAttribute(a2);
		}

		// The child is attached only after its own attributes are set; the attribute found below
		// goes on elem itself, not on the child.
		elem.addElement(ElementNode.getNode(obj1));

		if (this.payload.getStyle() != null)
		{
			int idx = this.payload.getStyle().indexOf(SharedTemplateRegistry.decode(""));

			if (idx != -1)
			{
				Attribute2 a2 = new Attribute2(StringTable.decode(""));

				elem.addAttribute(a2);

				// The value starts 8 characters after the match, so a match at index 3 starts it
				// at index 11. The attribute is added to elem even when nothing follows, and then
				// its value is never set.
				String str = this.payload.getStyle().substring(idx + 8);

				if (str.length() > 0)
				{
					// The value runs up to the first delimiter in the remainder, or to its end
					// when there is none.
					idx = str.indexOf("");

					if (idx != -1)
					{
						a2.setValue(str.substring(0, idx));
					}
					else
					{
						a2.setValue(str);
					}
				}
			}
		}
	}

	@Override
	public Attribute2[] getSegments()
	{
		// No segments are contributed; each call returns a new zero-length array.
		return new Attribute2[0];
	}

	@Override
	public NamedProperty[] getLabels()
	{
		ArrayList tmpList = new ArrayList();

		Class binObj = NamedProperty.class;
		
		// Exactly two entries are returned: the shared named value first, then the payload, either
		// of which may be null if never set.
		msArrayList.add(tmpList, new NamedProperty(SharedTemplateRegistry.decode(""), this.commonData));
		msArrayList.add(tmpList, new NamedProperty("", StringTable.decode(""), this.payload, ""));

		return (NamedProperty[])(NamedProperty[])msArrayList.toArray(tmpList, binObj);
	}

	/**
	 * Checks two markers independently. For each one found, it adds one attribute to elem holding
	 * the text from 6 characters (first marker) or 7 characters (second marker) past the match, up
	 * to the next delimiter. A style with neither marker leaves elem unchanged.
	 */
	public static void parseLinks(ElementNode elem, String style)
	{
		int idx = style.indexOf(SharedTemplateRegistry.decode(""));

		if (idx != -1)
		{
			Attribute2 obj1 = new Attribute2(StringTable.decode(""));

			elem.addAttribute(obj1);

			String str = style.substring(idx + 6);

			if (str.length() > 0)
			{
				idx = str.indexOf("");

				if (idx != -1)
				{
					obj1.setValue(str.substring(0, idx));
				}
				else
				{
					obj1.setValue(str);
				}
			}

		}

		idx = style.indexOf(SharedTemplateRegistry.decode(""));

		if (idx != -1)
		{
			Attribute2 obj1 = new Attribute2(StringTable.decode(""));

			elem.addAttribute(obj1);

			String str = style.substring(idx + 7);

			if (str.length() > 0)
			{
				idx = str.indexOf("");

				if (idx != -1)
				{
					obj1.setValue(str.substring(0, idx));
				}
				else
				{
					obj1.setValue(str);
				}

			}

		}
	}

	/**
	 * Tests substrings in priority order, and the first group with any match decides, so a path
	 * matching tests from two groups gets the earlier group's value. With no match the initial
	 * value is returned. The path must be non-null, which buildElement checks before calling.
	 */
	private static String normalizeTarget(String path)
	{
		String newPath = "";

		if ((path.indexOf(SharedTemplateRegistry.decode("")) != -1) || (path.indexOf(StringTable.decode("")) != -1) || (path.indexOf(SharedTemplateRegistry.decode("")) != -1) || (path.indexOf(StringTable.decode("")) != -1))
		{
			newPath = SharedTemplateRegistry.decode("");
		}
		else if ((path.indexOf(StringTable.decode("")) != -1) || (path.indexOf(SharedTemplateRegistry.decode("")) != -1))
		{
			newPath = StringTable.decode("");
		}
		else if (path.indexOf(SharedTemplateRegistry.decode("")) != -1)
		{
			newPath = StringTable.decode("");
		}
		else if (path.indexOf(SharedTemplateRegistry.decode("")) != -1)
		{
			newPath = StringTable.decode("");
		}

		return newPath;
	}
}
