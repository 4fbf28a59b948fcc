/*
 * Collects paragraph properties from character runs and reports them as attributes. readProperty
 * maps each run's code to a key and stores the alignment, left indent or right indent read from
 * the operand's first short; it returns false for any other key. State persists across calls, so a
 * later run overrides an earlier one. getSegments lists the three current values, which stay Unset
 * or null until a matching run is read.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class TextPropertiesReader implements ItemSource2{
	
	private ParagraphAlignment justification = ParagraphAlignment.Unset;
	private ByteProperty leftIndent;
    private ByteProperty rightIndent;
	
	@Override
	public Attribute2[] getSegments(){
		ArrayList<Attribute2> segments = new ArrayList<Attribute2>();
		msArrayList.add(segments, new Attribute2("", justification));
		msArrayList.add(segments, new Attribute2(Schema.decode(""), leftIndent));
        msArrayList.add(segments, new Attribute2(LabelText.decode(""), rightIndent));
		return (Attribute2[]) msArrayList.toArray(segments, Attribute2.class);
	}
	
	@Override
	public NamedProperty[] getLabels() {
		return new NamedProperty[0];
	}

	public boolean readProperty(CharacterRun prl) {
		boolean supported = true;
		Keys key = Keys.fromCode(prl.getSprm().getCode());
		
		switch (key) {
			case Alignment:
				// Codes 0 to 3 map to Default, Center, Right and Justify. Any other code keeps the
				// previous alignment but still returns true.
				int value = ByteConverter2.readShort(prl.getOperand(), 0);
				switch (value) {
				case 1:
					justification = ParagraphAlignment.Center;
					break;
				case 2:
					justification = ParagraphAlignment.Right;
					break;
				case 3:
					justification = ParagraphAlignment.Justify;
					break;
				case 0:
					justification = ParagraphAlignment.Default;
					break;
				}
				break;
            case LeftIndent:
                leftIndent = new ByteProperty(ByteConverter2.readShort(prl.getOperand(), 0));
                break;
            case RightIndent:
                rightIndent = new ByteProperty(ByteConverter2.readShort(prl.getOperand(), 0));
                break;
			default:
				supported = false;
		}
		return supported;
	}
}
