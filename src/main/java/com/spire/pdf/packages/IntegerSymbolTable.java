/*
 * Registers the integer values 0, 1 and 2 with EnumBase in a static initializer; the CODE_
 * constants repeat those values.
 */
package com.spire.pdf.packages;

@ModeSet
public final class IntegerSymbolTable extends EnumBase
{
  static
	{
		EnumBase.register(new EnumRegistration(IntegerSymbolTable.class, Integer.class) {
			{
				addConstant(EncodedNames.decode(""), 0L);
				addConstant(EncodedLabels.decode(""), 1L);
				addConstant(EncodedNames.decode(""), 2L);
			}
		});
	}

  private IntegerSymbolTable()
  {
  }

  public static final int CODE_ZERO = 0;

  public static final int CODE_ONE = 1;

  public static final int CODE_TWO = 2;
}
