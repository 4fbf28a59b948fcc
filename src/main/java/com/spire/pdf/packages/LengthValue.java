package com.spire.pdf.packages;

/**
 * This class represents a length. Length consists of a number which may be followed
 * by length units, or it may have "auto" value, or "none" value.
 *
 */
public class LengthValue extends Operand2 {
	
	/**
	 * Does this instance have auto value
	 */
	private boolean autoValue;
	
	/**
	 * Does this instance have none value
	 */
	private boolean noneValue;
	
	/**
	 * Constructor
	 * @param unitValue float value
	 * @param unitType the unit type
	 */
    public LengthValue(float unitValue, DefaultValues2 unitType) {
		super(unitValue, unitType);
	}
    
    /**
     * Constructor
     * @param token token
     */
    public LengthValue(Token token) {
		super(0f, DefaultValues2.DEFAULT_UNIT);
    	
    	switch(token.getEncodingType()) {
    	case AUTO:{
    		autoValue = true;
    		break;
    	}
    	case NONE:{
    		noneValue = true;
    		break;
    	}
    	default:{
    		OperandParser parser = new OperandParser(true);
    		Operand2 fvo = parser.parse(token);
    		this.setValue(fvo.getValue());
    		this.setDefaults(fvo.getDefaults());
    		break;
    	}
    	}
    }

    /**
     * Is auto
     * @return boolean value
     */
    public boolean isAuto() {
		return autoValue;
	}
    
    /**
     * Is none
     * @return boolean value
     */
    public boolean isNone() {
		return noneValue;
	}

    /**
     * Creates a length with the value and unit type of the given operand.
     * @param value the operand to copy
     * @return the new length
     */
    public static LengthValue copyOf(Operand2 value) {
    	return new LengthValue(value.getValue(), value.getDefaults());
    }
    
    /**
     * Creates a length with "auto" value.
     * @return the new length
     */
    public static LengthValue createAuto() {
    	LengthValue result = new LengthValue(0, DefaultValues2.DEFAULT_UNIT);
    	result.autoValue = true;
    	return result;
    }
    
    /**
     * Creates a length with "none" value.
     * @return the new length
     */
    public static LengthValue createNone() {
    	LengthValue result = new LengthValue(0, DefaultValues2.DEFAULT_UNIT);
    	result.noneValue = true;
    	return result;
    }
    
    @Override
	public String toString() {
		if (isAuto())
    		return "auto";
    	else if(isNone())
    		return "none";
    	else
    		return super.toString();
	}
}
