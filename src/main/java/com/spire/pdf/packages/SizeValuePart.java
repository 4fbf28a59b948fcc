/*
 * One part of a size value, which is an int, a text, or an inherit or default marker. Each
 * constructor or factory sets exactly one of these flags.
 */
package com.spire.pdf.packages;

public class SizeValuePart {

	private boolean defaultFlag;
	private boolean inheritFlag; 
	
	private boolean isNumberValue;
	private int intValue;
	
	private boolean isTextValue;
	private String text;

	public boolean isNumber(){
		return isNumberValue;
	}
	
	public boolean isText(){
		return isTextValue;
	}

	public String getText() {
		return text;
	}
	
	public int getIntValue() {
		return intValue;
	}
	public boolean isDefault() {
		return defaultFlag;
	}

	public boolean isInherit() {
		return inheritFlag;
	}
	public SizeValuePart(int value){
		intValue = value;
		isNumberValue = true;
	}
	
	public SizeValuePart(String value) {
		isTextValue = true;
		text = value;
	}
	
	/**
	 * Used by the two factories, each of which sets one marker flag.
	 */
	private SizeValuePart() {
	}
	
	public static SizeValuePart createInherit(){
		SizeValuePart ev = new SizeValuePart();
		ev.inheritFlag = true;
		return ev;
	}
	
	public static SizeValuePart createDefault(){
		SizeValuePart ev = new SizeValuePart();
		ev.defaultFlag = true;
		return ev;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if (isNumber()){
			builder.append(getIntValue());
		} else if (isText()){
			TextBuilder.appendString(builder, getText());
		} else if (isInherit()){
			TextBuilder.appendString(builder, "start");
		} else {
			TextBuilder.appendString(builder, "end");
		}
		return builder.toString();
	}
}
