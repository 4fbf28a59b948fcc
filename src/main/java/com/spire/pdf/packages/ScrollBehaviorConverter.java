/*
 * Converts between ScrollMode values and their text forms: tryParse maps a lowercased keyword to a
 * mode, tryRead maps a Token by its type, and format turns a mode back into its keyword. The
 * keyword table and the strings in format must stay in the same order and spelling for parsing and
 * formatting to round-trip.
 */
package com.spire.pdf.packages;

public class ScrollBehaviorConverter extends ValueConverter<ScrollMode> {
	   /**
	    * Keyword positions match the case numbers in tryParse: index 0 is scrollbar, up to index 3
	    * for marquee. It is filled once in the static block.
	    */
	   private static final StringIndex keywords;
	    @Override
	    public boolean tryParse(String token,ScrollMode[]value){
	        // Lowercasing makes matching case-insensitive, so "Panner" finds index 1; a null token
	        // throws here.
	        token=token.toLowerCase();
	        switch(keywords.indexOf(token)) {
	            case 0:
	                value[0] = ScrollMode.SCROLLBAR ;
	                return true;
	            case 1:
	                value[0] = ScrollMode.PANNER ;
	                return true;
	            case 2:
	                value[0] = ScrollMode.MOVE ;
	                return true;
	            case 3:
	                value[0] = ScrollMode.MARQUEE ;
	                return true;
	            default:
	                // An unmatched keyword ends in an exception rather than a false result.
	                throw new IllegalArgumentException("value");
	        }
	    }
	    @Override
	    public boolean tryRead(Token token,ScrollMode[]value){

	        TokenType type= token.getEncodingType();
	        switch(type){
	            case SCROLLBAR_TOKEN:
	                value[0] = ScrollMode.SCROLLBAR ;
	                return true;
	            case PANNER_TOKEN:
	                value[0] = ScrollMode.PANNER ;
	                return true;
	            case MOVE_TOKEN:
	                value[0] = ScrollMode.MOVE ;
	                return true;
	            case MARQUEE_TOKEN:
	                value[0] = ScrollMode.MARQUEE ;
	                return true;
	        }
	        // Any other token type leaves SCROLLBAR in value[0] as a default and reports false.
	        value[0] = ScrollMode.SCROLLBAR ;
	        return false;
	    }
	    @Override
	    public String format(ScrollMode value){
	        // A null mode throws NullPointerException from the enum switch.
	        switch(value){
	            case SCROLLBAR:
	                return "scrollbar";
	            case PANNER:
	                return "panner";
	            case MOVE:
	                return "move";
	            case MARQUEE:
	                return "marquee";
	        }
	        throw new IllegalArgumentException("value");
	    }

	    static {
	        keywords = new StringIndex("scrollbar", "panner", "move", "marquee");
	    }
}
