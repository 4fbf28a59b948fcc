/*
 * Collects font family names from character-run properties into four string slots and exposes them
 * as attributes. parse maps the property code to a key. For the three font keys it reads a 16-bit
 * font index from the operand, looks it up in the document's font table and stores the family
 * name. Any handled property marks the object modified, and getSegments lists the flags and the
 * four strings in a fixed order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class FormFieldInfo implements FormNode, ItemSource2 {

	private String name;
	private String value;
	private String defaultValue;
	private String alternateName;
	private boolean modified;

	private FieldFlags2 flags = FieldFlags2.NONE;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String newValue) {
		this.defaultValue = newValue;
	}

	public FieldFlags2 getFlags() {
		return flags;
	}

	public void setFlags(FieldFlags2 newValue) {
		this.flags = newValue;
	}

	public String getAlternateName() {
		return alternateName;
	}

	public void setAlternateName(String value) {
		this.alternateName = value;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String newValue) {
		this.value = newValue;
	}

	public boolean parse(Document2 object, CharacterRun list) {
		boolean flag = false;
		int which = list.getSprm().getCode();
		switch (Keys.fromCode(which)) {
		case FONT_PRIMARY: {
			// Masking makes the index unsigned, so operand bits that read as -1 give index 65535
			// rather than a negative list position.
			int i = ByteArrayDecoder.readShortAt(list.getOperand(), 0) & 0xFFFF;
			EotFontHeader fontData = (EotFontHeader) object.getLayoutState().fonts.FontIndex
					.getEntries().get(i);
			flag = true;
			name = fontData.getFamilyName();
			break;
		}
		case FONT_SECONDARY: {
			int j = ByteArrayDecoder.readShortAt(list.getOperand(), 0) & 0xFFFF;
			EotFontHeader fontData = (EotFontHeader) object.getLayoutState().fonts.FontIndex
					.getEntries().get(j);
			flag = true;
			defaultValue = fontData.getFamilyName();
			break;
		}
		case FONT_COMPLEX: {
			int k = ByteArrayDecoder.readShortAt(list.getOperand(), 0) & 0xFFFF;
			EotFontHeader fontData = (EotFontHeader) object.getLayoutState().fonts.FontIndex
					.getEntries().get(k);
			flag = true;
			// The complex-script font fills both alternateName and value with the same family
			// name.
			alternateName = fontData.getFamilyName();
			value = fontData.getFamilyName();
			break;
		}
		default:
			break;
		}

		// modified only goes from false to true; unhandled codes leave it unchanged and return
		// false.
		if (flag && !modified) {
			modified = true;
		}
		return flag;
	}

	@Override
	public boolean isModified() {
		return modified;
	}

	public void writeTo(ElementNode node, CommonAttributes sink) {
		// Nothing is written while name is null; the name is passed through the sink's resolver
		// first.
		if (name != null)
			node.addAttribute(new Attribute2("", sink.getResolver()
					.lookup(name)));
	}

	@Override
	public NamedProperty[] getLabels() {
		return new NamedProperty[0];
	}

	@Override
	public Attribute2[] getSegments() {
		// Order is fixed: flags, name, alternateName, defaultValue, value.
		ArrayList arrayList = new ArrayList();
		msArrayList
				.add(arrayList, new Attribute2(StringCodec
						.decode(""), flags));
		msArrayList.add(arrayList, new Attribute2(XorStringCodec
				.xorDecode(""), name));
		msArrayList.add(arrayList, new Attribute2(StringCodec
				.decode(""), alternateName));
		msArrayList.add(arrayList, new Attribute2(XorStringCodec
				.xorDecode(""), defaultValue));
		msArrayList.add(arrayList, new Attribute2(
				"", value));
		return (Attribute2[]) msArrayList.toArray(arrayList,
				Attribute2.class);
	}
}
