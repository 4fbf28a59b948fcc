/*
 * Reads the byte at the program/index cursor inherited from OperandReaderBase and decodes it as
 * either an integer operand or an operator name. readType classifies the current byte so the
 * caller knows whether readNumber or readOperator applies, because each of them throws on the
 * other kind of byte.
 */
package com.spire.pdf.packages;

public class CharStringReader extends OperandReaderBase
	{
		public CharStringReader(ByteSource2 pSProgram)
		{
			super(pSProgram);
		}

		public int readNumber()
		{
			int result = 0;
			int b1 = program.getByte(index);

			// Bytes 0 to 31 are operators, not numbers.
			if ((b1 & 0xff) <= 31)
				throw new OperandException("");
			if ((b1 & 0xff) <= 246)
			{
				// One-byte form: 32..246 map to -107..107, so 139 gives 0.
				result = ((b1 & 0xff) - 139);
			}
			else if ((b1 & 0xff) <= 250)
			{
				// Two-byte positive form: 247 followed by 0 gives 108, and 250 followed by 255
				// gives 3*256+255+108 = 1131. If no following byte exists, the result stays 0 and
				// index is not moved.
				if ((index + 1) < program.getLength())
				{
					int b2 = program.getByte(++index) & 0xff;
					result = (((b1 & 0xff) - 247) * 256) + b2 + 108;
				}
			}
			else if ((b1 & 0xff) <= 254)
			{
				// Negative mirror of the branch above: 251 followed by 0 gives -108, and 254
				// followed by 255 gives -1131.
				if ((index + 1) < program.getLength())
				{
					int b2 = program.getByte(++index) & 0xff;
					result = -(((b1 & 0xff) - 251) * 256) - b2 - 108;
				}
			}
			else
			{
				// Byte 255 starts a big-endian signed 32-bit integer taken from the next four
				// bytes, and index ends on the last byte read.
				if ((index + 4) < program.getLength())
				{
					int b2 = program.getByte(++index) & 0xff;
					int b3 = program.getByte(++index) & 0xff;
					int b4 = program.getByte(++index) & 0xff;
					int b5 = program.getByte(++index) & 0xff;

					result = (b2 << 24) | (b3 << 16) | (b4 << 8) | b5;
				}
			}

			return result;
		}

		public double readReal()
		{
			double result = 0;
			// real numbers are not parsed
			return result;
		}

		public String readOperator()
		{
			int b1 = program.getByte(index);

			// Any byte above 31 skips this block and reaches the exception at the end.
			if ((b1 & 0xff) <= 31)
			{
				switch ((b1 & 0xff))
				{
					case 1:
						return StringFactory.xorDecode("");
					case 3:
						return DsaPublicKey.xorDecode("");
					case 4:
						return StringFactory.xorDecode("");
					case 5:
						return DsaPublicKey.xorDecode("");
					case 6:
						return StringFactory.xorDecode("");
					case 7:
						return DsaPublicKey.xorDecode("");
					case 8:
						return StringFactory.xorDecode("");
					case 9:
						return DsaPublicKey.xorDecode("");
					case 10:
						return StringFactory.xorDecode("");
					case 11:
						return DsaPublicKey.xorDecode("");
					case 12:
						// Byte 12 is an escape: the operator is chosen by the next byte, and index
						// is advanced onto that byte. Second bytes not listed get the default
						// name.
						if ((index + 1) < program.getLength())
						{
							index++;
							b1 = program.getByte(index) & 0xff;
							switch (b1)
							{
								case 0:
									return StringFactory.xorDecode("");
								case 1:
									return DsaPublicKey.xorDecode("");
								case 2:
									return StringFactory.xorDecode("");
								case 6:
									return DsaPublicKey.xorDecode("");
								case 7:
									return StringFactory.xorDecode("");
								case 12:
									return DsaPublicKey.xorDecode("");
								case 16:
									return StringFactory.xorDecode("");
								case 17:
									return DsaPublicKey.xorDecode("");
								case 33:
									return StringFactory.xorDecode("");
								default:
									return DsaPublicKey.xorDecode("");
							} //switch
						}
						// an escaped operator without the second byte.
						return StringFactory.xorDecode("");
					case 13:
						return StringFactory.xorDecode("");
					case 14:
						return DsaPublicKey.xorDecode("");
					case 21:
						return StringFactory.xorDecode("");
					case 22:
						return DsaPublicKey.xorDecode("");
					case 30:
						return StringFactory.xorDecode("");
					case 31:
						return DsaPublicKey.xorDecode("");
					default:
						return DsaPublicKey.xorDecode("");
				}
			}
			// the caller must first check that the stream holds an operator.
			throw new OperandException("");
		}

		public StackValue readType()
		{
			int b1 = program.getByte(index) & 0xff;

			if (b1 <= 31)
			{
				return StackValue.OPERATOR;
			}
			else
				return StackValue.OPERAND;
		}
	}
