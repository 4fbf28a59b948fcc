/*
 * Parses a list of tokens as integers and joins them with bitwise OR into a value of an enum
 * class. valueClass is set only by the constructor that takes a Class; the other constructors
 * leave it null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

import java.util.Iterator;

public abstract class TypedArrayValue<T>  extends OperatorBase2<T> {
	private Class valueClass = null;
	
	public Class getValueClass() {
		return valueClass;
	}

	public TypedArrayValue(TokenType2 type, Item<T> item) {
		super(type, item);
	}
	
	public TypedArrayValue() {
		super();
	}
	
	public TypedArrayValue(TokenType2 tokenType, Token item, IGenericList<Token> values) {
		super(tokenType, item, values);
	}
	
	public TypedArrayValue(TokenType2 type, Class valuesClass) {
		this(type, new Item(Token.createEmpty(), valuesClass));
		this.valueClass = valuesClass;
	}
	
	public static <T> boolean tryGetInt(Token token, int[] outValue) {
		Object obj = null;
    	Object[] objects = new Object[]{ obj };
        if(!new ObjectParser2<T>().tryParse(token, objects))
        {
            obj = objects[0];
            // A token that does not parse yields 0.
            outValue[0] = 0;
            return false;
        }
        else
        {
        	obj = objects[0];
            outValue[0] = ((Integer)obj).intValue();
            return true;
        }
	}
	
	/** Combines the integer values of all tokens with bitwise OR. */
	@Override
	public Item<T> parseValues(IGenericList<Token> iList) {
		int result = 0;
		boolean first = true;
		for(Token token : iList) {
			// Any NAME token marks the value as nested.
			if(token.getEncodingType() == TokenType.NAME) {
				setNested(true);
			}
			
			int i = 0;
			int[] out = new int[]{ i };
			if(!tryGetInt(token, out)) {
				i = out[0];
				try
	            {
	                // A failed parse is only reported by its stack trace. The token then counts as
	                // 0 and adds nothing to the OR.
	                throw new ParseException2(token);
	            }
	            catch (ParseException2 e1)
	            {
	                e1.printStackTrace();
	            }
			}
			i = out[0];
			
			if(first) {
				result = i;
				first = false;
			}
			else {
				result |= i;
			}
		}
		
		// Tokens 1 and 4 give 5. The item is built from the first token, so the list must not be
		// empty.
		Item<T> item = new Item<T>(iList.get_Item(0), (T)EnumBase.forValue(getValueClass(), result));
		return item;
	}

}
