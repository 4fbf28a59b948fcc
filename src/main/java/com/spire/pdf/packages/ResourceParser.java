/*
 * Collects four values from character-run modifiers: parse matches the modifier code, stores mode,
 * kind, secondary or primary from its operand bytes and returns whether it matched, and
 * getSegments hands the four back as named attributes in a fixed order, primary and secondary null
 * until parsed.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class ResourceParser implements ItemSource2 {
	private ByteProperty primary;
	private ByteProperty secondary;
	private ModeType mode = ModeType.Default;
	private ResourceKind kind;

	public ResourceParser() {
		kind = ResourceKind.Default;
	}

	public boolean parse(CharacterRun info) {
		boolean handled = true;
		ByteCountType code=
				ByteCountType.fromCode(info.getSprm().getCode());
		switch (code){
		case Mode:
			// & 255 reads the first operand byte unsigned, 0–255, before the lookup.
			mode = DocumentFilter.fromValue(info.getOperand()[0] & 255);
			break;

		case Kind:
			kind = ResourceKind.fromValue(info.getOperand()[0] & 255);
			break;

		case Secondary:
			// Secondary is the one value built from two operand bytes, read by readInt16 from
			// offset 0.
			secondary = new ByteProperty(ByteConverter2.readInt16(info.getOperand(), 0));
			break;
		case Primary:
			primary = new ByteProperty(info.getOperand()[0] & 255);
			break;

		default:
			handled = false;
			break;
		}

		return handled;
	}

	@Override
	public Attribute2[] getSegments() {
		ArrayList<Attribute2> extraSegments = new ArrayList<Attribute2>();
		msArrayList.add(extraSegments, 
				new Attribute2( SignatureInfo3.getString( "" ), mode ));
		msArrayList.add(extraSegments, new Attribute2("", secondary));
		msArrayList.add(extraSegments,
				new Attribute2( StringResources.getString( "" ), primary ));
		msArrayList.add(extraSegments, new Attribute2(
				SignatureInfo3.getString( "" ), kind ));

		return (Attribute2[]) msArrayList.toArray(extraSegments, Attribute2.class);
	}

	@Override
	public NamedProperty[] getLabels() {
		return new NamedProperty[0];
	}
}
