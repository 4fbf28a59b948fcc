package com.spire.pdf.packages;

// Hidden-string holder: decode, decodeMessage, getMessage, unscrambleText are stand-ins that return the empty string.

public abstract class Messages3 {

	private FormatStyle style;
	
	public Messages3(FormatStyle style){
		this.style = style;
	}

	public static Messages3 create(FormatStyle style) {
		switch (style.getDisplay()) {
		case KindRegistry2.KIND_6:
			return new BoldStyleHandler(style);
		case KindRegistry2.KIND_3:
			return new OutlineStyleHandler(style);
		case KindRegistry2.KIND_8:
			return new UnderlineStyleHandler(style);
		case KindRegistry2.KIND_5:
			return new StrikeStyleHandler(style);
		case KindRegistry2.KIND_2:
			return new PlainStyleHandler(style);
		case KindRegistry2.KIND_4:
			return new BijectiveNumberFormatter(style);
		}
		throw new UnsupportedOperationException();
	}

	
	public abstract String format(int value);
	
	public FormatStyle getStyle(){
		return style;
	}
	
	public static String decodeString(String rawStr) {
	      char key0 = 2 << 3 ^ 5;
	      char key1 = 4;
	      char[] curChars = new char[rawStr.length()];

	      for(int i = curChars.length - 1; i >= 0; --i) {
	         curChars[i] = (char)(rawStr.charAt(i) ^ key0);
	   
	         if(--i >= 0) {
	            curChars[i] = (char)(rawStr.charAt(i) ^ key1);
	         }
	      }

	      return new String(curChars);
	   }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getMessage(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscrambleText(String s) {
        return "";
    }
}
