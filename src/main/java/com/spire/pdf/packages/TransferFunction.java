/*
 * Evaluates a parametric curve on inputs clamped to [0, 1]. process reads the signature and checks
 * it through reset, which throws InvalidFormatException on a mismatch. It then reads a mode byte,
 * which fixes both the curve shape that evaluate uses and how many float coefficients follow.
 * Modes outside 0 to 4 read no coefficients and pass input through unchanged.
 */
package com.spire.pdf.packages;

public class TransferFunction extends FunctionBase
{
	private int mode;

	private int segmentCount;


	@Override
	public float evaluate(float value)
	{
		// Input is clamped to [0, 1], but the result is only capped at 1 on the way out and is not
		// raised to 0.
		if (value < 0)
		{
			value = 0;
		}
		if (value > 1)
		{
			value = 1;
		}
		float result;
		switch (mode)
		{
		case 0:
			// Mode 0 is a plain power: exponent 2 maps 0.5 to 0.25, and the result returns
			// directly without the final cap.
			return (float) MathExtensions.powSafe(value, this.coefficients[0]);

		case 1:
			// Below the threshold -coefficients[2] / coefficients[1] the curve is 0; for example,
			// coefficients[1] = 1 and coefficients[2] = -0.5 put the threshold at 0.5.
			if (value >= -coefficients[2] / coefficients[1])
			{
				result = (float) MathExtensions.powSafe((coefficients[1] * value + coefficients[2]),
						this.coefficients[0]);
				break;
			}
			else
			{
				return 0;
			}
		case 2:
			if (value >= -coefficients[2] / coefficients[1])
			{
				result = (float) MathExtensions.powSafe(((double) coefficients[1] * value + coefficients[2]),
						this.coefficients[0]) + coefficients[3];
				break;
			}
			else
			{
				result = coefficients[3];
				break;
			}
		case 3:
			// Modes 3 and 4 switch at coefficients[4] to the line coefficients[3] * value, plus
			// coefficients[6] in mode 4.
			if (value >= coefficients[4])
			{
				result = (float) MathExtensions.powSafe(((double) coefficients[1] * value + coefficients[2]),
						coefficients[0]);
				break;
			}
			else
			{
				result = coefficients[3] * value;
				break;
			}
		case 4:
			if (value >= coefficients[4])
			{
				result = (float) MathExtensions.powSafe(((double) coefficients[1] * value + coefficients[2]),
						coefficients[0]) + coefficients[5];
				break;
			}
			else
			{
				result = coefficients[3] * value + coefficients[6];
				break;
			}
		default:
			return value;
		}
		return result > 1 ? 1 : result;
	}

	@Override
	public void process(DataReader reader)
	{
		this.signature = (int) (reader.readInt32() & 0xffffffffL);
		this.reset();
		this.reserved = reader.readInt32();
		this.mode = (reader.readByte() & 0xFF);
		this.segmentCount = (reader.readByte() & 0xFF);
		// number of parameters stored for each curve type
		int count;
		switch (this.mode)
		{
			case 0:
			count = 1;
			break;
		case 1:
			count = 3;
			break;
		case 2:
			count = 4;
			break;
		case 3:
			count = 5;
			break;
		case 4:
			count = 7;
			break;
		default:
			count = 0;
			break;
		}
		// With count 0 the coefficients are left as they were.
		if (count != 0)
		{
			this.coefficients = reader.readFloatArray(count);
		}
	}

	@Override
	public void reset()
	{
		if (signature != 0x70617261)
		{
			throw new InvalidFormatException();
		}
	}

	@Override
	public boolean isIdentity()
	{
		boolean result;
		switch (mode)
		{
			case 0:
			// Only mode 0 with exponent one counts as identity; unknown modes return their input,
			// so they count as identity too.
			result = NumberUtils.isOne(coefficients[0]);
			break;
			case 1:
			result = false;
			break;
			case 2:
			result = false;
			break;
			case 3:
			result = false;
			break;
			case 4:
			result = false;
			break;
			default:
			result = true;
			break;
		}
		return result;
	}


	public TransferFunction()
 	{
		super();
	 }

}
