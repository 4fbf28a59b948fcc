/*
 * Accumulates state from a sequence of operators. Each processOperator call looks up the
 * operator's key and stores its decoded operand in one of four fields, and getLabels then reports
 * those fields as named properties. The constructor starts flag mode, category and state at their
 * unset values, while the decoded buffer stays null until its operator is seen. A later operator
 * with the same key overwrites the earlier one, so the last one read wins. fromCode maps small
 * integer codes to categories through a static table built once when the class loads.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

/**
 * Document Filter
 */
public class DocumentFilter implements ItemSource2 
{
	
	/**
	 * State
	 */
	private State state;
	/**
	 * Mode
	 */
	private FlagMode flagMode;
	/**
	 * Category
	 */
	private DocumentCategory category;
	/**
	 * Decoded buffer value.
	 */
	private ByteProperty decodedBuffer;
	/**
	 * Instantiates a new document filter.
	 */
	public DocumentFilter()
	{
		this.flagMode = FlagMode.NOT_SET;
		this.category = DocumentCategory.NONE;
		this.state = State.NONE;
	}
	private static DocumentCategory[] valueTable = null;
	static
	{
		// fromCode returns entry i for code i, and the table's 60 entries set the upper bound that
		// it checks.
		valueTable = (new DocumentCategory[]{DocumentCategory.CODE_0,DocumentCategory.CODE_1,DocumentCategory.CODE_2,DocumentCategory.CODE_3,DocumentCategory.CODE_4,DocumentCategory.CODE_5,DocumentCategory.CODE_6,DocumentCategory.CODE_7,DocumentCategory.CODE_8,DocumentCategory.CODE_9,DocumentCategory.CODE_10,DocumentCategory.CODE_11,DocumentCategory.CODE_12,DocumentCategory.CODE_13,DocumentCategory.CODE_14,DocumentCategory.CODE_15,DocumentCategory.CODE_16,DocumentCategory.CODE_17,DocumentCategory.CODE_18,DocumentCategory.CODE_19,DocumentCategory.CODE_20,DocumentCategory.CODE_21,DocumentCategory.CODE_22,DocumentCategory.CODE_23,DocumentCategory.CODE_24,DocumentCategory.CODE_25,DocumentCategory.CODE_26,DocumentCategory.CODE_27,DocumentCategory.CODE_28,DocumentCategory.CODE_29,DocumentCategory.CODE_30,DocumentCategory.CODE_31,DocumentCategory.CODE_32,DocumentCategory.CODE_33,DocumentCategory.CODE_34,DocumentCategory.CODE_35,DocumentCategory.CODE_36,DocumentCategory.CODE_37,DocumentCategory.CODE_38,DocumentCategory.CODE_39,DocumentCategory.CODE_0,DocumentCategory.CODE_41,DocumentCategory.CODE_42,DocumentCategory.CODE_43,DocumentCategory.CODE_44,DocumentCategory.CODE_45,DocumentCategory.CODE_46,DocumentCategory.CODE_47,DocumentCategory.CODE_48,DocumentCategory.CODE_49,DocumentCategory.CODE_50,DocumentCategory.CODE_51,DocumentCategory.CODE_52,DocumentCategory.CODE_53,DocumentCategory.CODE_54,DocumentCategory.CODE_55,DocumentCategory.CODE_56,DocumentCategory.CODE_57,DocumentCategory.CODE_58,DocumentCategory.CODE_59});
	}
	/**
	 * Maps a code to its category; codes below 0 or above 59 fall back to the entry of code 0.
	 */
	public static  DocumentCategory fromCode(int val)
	{
		if (val < 0 || val >= valueTable.length)
		return(DocumentCategory.CODE_0);
		return valueTable[val];
	}

	@Override
	public Attribute2[] getSegments() 
	{
		// No segments are exposed, and callers get an empty array rather than null.
		return new Attribute2[] {};
	}

	public boolean processOperator(CharacterRun prl)
	{
		// Starts true and is cleared only for an unrecognised key, so the result tells the caller
		// whether this filter consumed the operator.
		boolean any = true;
		
		Keys key = Keys.fromCode(prl.getSprm().getCode());
		switch (key)
		{
			
			case DECODED_BUFFER:
				// The first two operand bytes are read as a short and wrapped in a byte property.
				this.decodedBuffer = new ByteProperty(ByteArrayDecoder.readShort(prl.getOperand(), 0));
				break;
			case STATE:
				// State falls back to DEFAULT for any operand length other than one or two bytes.
				// A one-byte operand is read unsigned, so 0xFF gives 255, which fromValue then
				// maps to DEFAULT.
				this.state = State.DEFAULT;
				if (prl.getOperand().length == 1)
				{
					this.state = State.fromValue(prl.getOperand()[0] & 0xFF);
				}
				if (prl.getOperand().length == 2)
				{
					this.state = State.fromValue(ByteArrayDecoder.readShort(prl.getOperand(), 0));
					break;
				}
				break;
			case FLAG_MODE:
				// Only an operand byte of exactly 1 turns the mode ON, and 0 or any other value
				// gives OFF.
				this.flagMode = prl.getOperand()[0] == 1 ? FlagMode.ON : FlagMode.OFF;
				break;
			case CATEGORY:
				this.category = DocumentCategory.fromId(ByteArrayDecoder.readShort(prl.getOperand(), 0));
				break;
			default:
				any = false;
				break;
			}
			
		return any;
	}

	@Override
	public NamedProperty[] getLabels() 
	{
		// The same type string feeds every decoder call, so each label name depends only on which
		// decoder produces it.
		String type = "";
		
		ArrayList fmt = new ArrayList();

		// Labels go out in a fixed order: flag mode, category, decoded buffer, state. The buffer
		// entry holds null if its operator never arrived.
		msArrayList.add(fmt, new NamedProperty(TextDecoder.decode((type)), this.flagMode));
		msArrayList.add(fmt, new NamedProperty(ValueFactory2.decode((type)), this.category));
		msArrayList.add(fmt, new NamedProperty(TextDecoder.decode((type)), this.decodedBuffer));
		msArrayList.add(fmt, new NamedProperty(ValueFactory2.decode((type)), this.state));
		
		return (NamedProperty[]) msArrayList.toArray(fmt, NamedProperty.class);
	}

	/**
	 * The page number format (sprmSNfcPgn, an MSONFC code): NONE until one is read, DEFAULT is
	 * decimal.
	 */
	public enum State
	{
		NONE(-1),
		DEFAULT(0),
		UPPER_ROMAN(1),
		LOWER_ROMAN(2),
		UPPER_LETTER(3),
		LOWER_LETTER(4);

		private final int value;

		State(int value)
		{
			this.value = value;
		}

		public int getValue()
		{
			return value;
		}

		/** The format of a code; a code without its own constant reads as DEFAULT (decimal). */
		public static State fromValue(int value)
		{
			// NONE is skipped, so -1 maps to DEFAULT like any unknown code. For example, 2 gives
			// LOWER_ROMAN and 9 gives DEFAULT.
			for (State state : values())
			{
				if (state.value == value && state != NONE)
				{
					return state;
				}
			}
			return DEFAULT;
		}
	}

	/**
	 * Whether page numbering restarts at the section (sprmSFPgnRestart): NOT_SET until read.
	 */
	public enum FlagMode
	{
		NOT_SET,
		ON,
		OFF
	}
}
