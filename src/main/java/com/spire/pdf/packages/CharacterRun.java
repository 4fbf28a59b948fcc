package com.spire.pdf.packages;

/**
 * A property modifier (Prl) of a Word binary document (MS-DOC 2.2.5.2): a two-byte Sprm naming the
 * property and how long its operand is, then the operand. The operand size follows the Sprm's spra
 * field (bits 13-15): 0 and 1 one byte, 2, 4 and 5 two bytes, 3 four bytes, 7 three bytes, and 6 a
 * variable size given by the operand's first byte (its first two bytes, plus one, for
 * sprmTDefTable). A variable operand keeps its size bytes, so its fields stand at their offsets in
 * the file.
 */
public class CharacterRun
{
	/** sprmTDefTable, whose variable operand has a two-byte size. */
	public static final int SPRM_T_DEF_TABLE = 0xD608;

	/** sprmPChgTabs, whose size byte 255 means the size follows from the operand's content. */
	public static final int SPRM_P_CHG_TABS = 0xC615;

	/**
	 * Defaults to Sprm 0 and an empty operand, so getSize is 2 before any read.
	 */
	private Sprm sprm = new Sprm(0);
	private byte[] operand = new byte[0];

	public CharacterRun()
	{
	}

	public CharacterRun(int sprm, byte[] operand)
	{
		this.sprm = new Sprm(sprm);
		this.operand = operand;
	}

	/** The property the modifier sets. */
	public Sprm getSprm()
	{
		return this.sprm;
	}

	/** The operand bytes, with the size bytes of a variable operand. */
	public byte[] getOperand()
	{
		return this.operand;
	}

	/** The size in bytes of the modifier as stored: the Sprm and the operand. */
	public int getSize()
	{
		return 2 + this.operand.length;
	}

	public void readFrom(DataReader reader)
	{
		this.sprm = new Sprm(reader.readUnsignedShort());
		// The Sprm must be read first, since its spra decides the operand size.
		this.operand = readOperand(new ByteSource()
		{
			public int next()
			{
				// Masked to 0-255 so that sizes read from the operand are never negative.
				return reader.readByte() & 0xFF;
			}
		});
	}

	public void readFrom(ByteStreamReader reader)
	{
		this.sprm = new Sprm(reader.readUnsignedShort());
		this.operand = readOperand(new ByteSource()
		{
			public int next()
			{
				return reader.readByte() & 0xFF;
			}
		});
	}

	public void writeTo(PdfWriter2 writer)
	{
		writer.writeUnsignedShort(this.sprm.getCode());
		writer.write(this.operand);
	}

	private interface ByteSource
	{
		int next();
	}

	private byte[] readOperand(ByteSource source)
	{
		int size;
		switch (this.sprm.getSpra())
		{
			case 0:
			case 1:
				size = 1;
				break;
			case 2:
			case 4:
			case 5:
				size = 2;
				break;
			case 3:
				size = 4;
				break;
			case 7:
				size = 3;
				break;
			// Only spra 6 gets here, because spra is three bits and every other value is handled
			// above.
			default:
				return readVariableOperand(source);
		}
		return readBytes(source, new byte[size], 0);
	}

	private byte[] readVariableOperand(ByteSource source)
	{
		if (this.sprm.getCode() == SPRM_T_DEF_TABLE)
		{
			int low = source.next();
			int high = source.next();
			// The stored size counts one more than the bytes that follow: low 0x10 and high 0x00
			// give 15.
			int cb = (low | high << 8) - 1;
			// A stored size of 0 gives no body instead of a negative array length.
			byte[] operand = new byte[2 + Math.max(cb, 0)];
			operand[0] = (byte)low;
			operand[1] = (byte)high;
			return readBytes(source, operand, 2);
		}
		int cb = source.next();
		// Here 255 is not a length; the two counts that follow decide the size.
		if (this.sprm.getCode() == SPRM_P_CHG_TABS && cb == 255)
		{
			// PChgTabsOperand: cTabs deleted (2 bytes each, and 2 bytes of close distance), then
			// cTabs added (2 bytes each, and one byte of tab descriptor)
			int deleted = source.next();
			// For example, 2 deleted tabs take 8 bytes.
			byte[] dels = readBytes(source, new byte[deleted * 4], 0);
			int added = source.next();
			byte[] adds = readBytes(source, new byte[added * 3], 0);
			// Rebuilds the operand with its size byte and both counts, so the fields keep their
			// file offsets.
			byte[] operand = new byte[3 + dels.length + adds.length];
			operand[0] = (byte)cb;
			operand[1] = (byte)deleted;
			System.arraycopy(dels, 0, operand, 2, dels.length);
			operand[2 + dels.length] = (byte)added;
			System.arraycopy(adds, 0, operand, 3 + dels.length, adds.length);
			return operand;
		}
		byte[] operand = new byte[1 + cb];
		operand[0] = (byte)cb;
		return readBytes(source, operand, 1);
	}

	private static byte[] readBytes(ByteSource source, byte[] into, int from)
	{
		for (int i = from; i < into.length; i++)
			into[i] = (byte)source.next();
		return into;
	}

	/**
	 * A Sprm (MS-DOC 2.6.1): ispmd (bits 0-8) and fSpec (bit 9) name the property, sgc (bits 10-12)
	 * its group (1 paragraph, 2 character, 3 picture, 4 section, 5 table), spra (bits 13-15) the size
	 * of its operand.
	 */
	public static final class Sprm
	{
		private final int code;

		public Sprm(int code)
		{
			// Masked so that a sign-extended short still gives a 16-bit code.
			this.code = code & 0xFFFF;
		}

		/** The whole 16-bit value, as the property tables name sprms. */
		public int getCode()
		{
			return this.code;
		}

		public int getOperation()
		{
			return this.code & 0x01FF;
		}

		public boolean isSpecial()
		{
			return (this.code & 0x0200) != 0;
		}

		public int getGroup()
		{
			return (this.code >> 10) & 7;
		}

		public int getSpra()
		{
			return (this.code >> 13) & 7;
		}
	}
}
