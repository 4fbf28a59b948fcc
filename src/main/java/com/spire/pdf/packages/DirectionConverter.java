package com.spire.pdf.packages;

public class DirectionConverter extends ValueConverter<TextDirection> {
	private static final StringIndex DIRECTION_MAP = new StringIndex("", "rtl");

	@Override
	public boolean tryParseString(String token, TextDirection[] out) {
		switch (DIRECTION_MAP.indexOf(token.toLowerCase())) {
		case 0: out[0] = TextDirection.LTR; return true;
		case 1: out[0] = TextDirection.RTL; return true;
		default: throw new IllegalArgumentException("value"); 
		} 
	}
	
	@Override
	public boolean tryParseToken(Token token, TextDirection[] out) {
		switch (token.getType()) {
		case TYPE_RTL: out[0] = TextDirection.RTL; return true;
		case TYPE_LTR: out[0] = TextDirection.LTR; return true;
		default: out[0] = TextDirection.LTR; return false;
		} 
	}
	
	@Override
	public String format(TextDirection paramTextDirection) {
		switch (paramTextDirection) {
		case LTR: return "";
		case RTL: return "rtl";
		default: throw new IllegalArgumentException("value"); 
		} 
	}
}
