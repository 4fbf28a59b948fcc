/*
 * Wraps one point, either an IntPoint or a FloatPoint, and converts between the two kinds, one at
 * a time or for whole arrays. The element is fixed at construction. Type tests use instanceof on
 * it, the as-methods return it only when it already has the requested kind (null otherwise), and
 * the to-methods convert it through factory methods on IntPoint or FloatPoint. The array helpers
 * map null to null and empty to a new empty array before looping. decodeText is a separate static
 * helper that xors each character with one of two alternating keys.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decodeString is a stand-in that returns the empty string.

public final class ValueHolder4 {
   /**
    * Holds the IntPoint or FloatPoint given to a constructor and is never reassigned; a null
    * argument leaves it null.
    */
   private final Object element;

    public static String decodeText(String text) {
    	int spareKey = (3 ^ 5) << 4 ^ (3 << 2 ^ 1);
    	int length = text.length();
    	char[] chars = new char[length];
    	int secondKey = (3 ^ 5) << 3 ^ 1;
    	int firstKey = 3;

    	// walks backwards from the last char, alternating the two xor keys
    	for (int index = length - 1; index >= 0; ) {
    		// Because the loop starts at the end, the last character always gets firstKey. For
    		// length 3, indexes 2, 1 and 0 get firstKey, secondKey and firstKey; for length 2,
    		// indexes 1 and 0 get firstKey and secondKey.
    		chars[index] = (char) (text.charAt(index) ^ firstKey);
    		index--;
    		// With an odd length, index 0 takes firstKey and the loop stops here, leaving nothing
    		// for the second key.
    		if (index < 0) {
    			break;
    		}
    		chars[index] = (char) (text.charAt(index) ^ secondKey);
    		index--;
    	}

    	return new String(chars);
    }
    /**
     * Wraps each point in order; a null entry still becomes a holder, one whose element is null.
     */
    public static ValueHolder4[] wrapIntElements(IntPoint[] points){
        if(points==null){
            return null;
        }else if(points.length==0){
            return new ValueHolder4[0];
        }else{
            ValueHolder4[] result = new ValueHolder4[points.length];
            for(int index=0;index<points.length;++index){
            	result[index] = wrapIntElement(points[index]);
            }
            return result;
        }
    }
    
    public boolean isIntElement(){
        return   isIntElement(this);
    }
    /**
     * holder must be non-null; a null element counts as neither kind.
     */
    public static boolean isFloatElement(ValueHolder4 holder){
        return    (  holder.getElement() instanceof FloatPoint) ;
    }
    public boolean isFloatElement(){
        return   isFloatElement(this);
    }
    public boolean matchesFloat(FloatPoint point){
        return   getElement().equals(point);
    }
    public ValueHolder4(IntPoint point) {                        element = point;         }
    /**
     * Same as toIntElement, except that a float element goes through
     * IntPoint.fromFloatPointRounded instead of fromFloatPoint.
     */
    public static IntPoint toIntElement2(ValueHolder4 holder){
        if(holder==null){
            return null;
        }
        else if(isIntElement(holder)){
            return(IntPoint) holder.getElement() ;
        }else{
            return IntPoint.fromFloatPointRounded(( FloatPoint) holder.getElement());
        }
    }
    /**
     * Returns the x coordinate. An IntPoint x is widened to float first, so x 7 gives 7.0f boxed
     * as Float.
     */
    public Number getNumber(){
        if(isIntElement()){
            return (float)( ( IntPoint) element).getX();
        }else{
            return  ( (FloatPoint) element).getX();
        }
    }
    public static Boolean isFloatArray(ValueHolder4[] holders){ 
        if(holders==null){
            return null;
        }else{
            return (holders.getClass().getComponentType() == FloatPoint.class);
        }
    }
    public ValueHolder4(FloatPoint point){ 
        element=point;
    }

    /**
     * Works like getNumber but for y; an IntPoint with y 3 gives 3.0f.
     */
    public Number getNumberValue(){
        if(isIntElement()){
            return (float)( ( IntPoint) element).getY();
        }else{
            return  ( (FloatPoint) element).getY();
        }
    }
    /**
     * Returns null instead of converting when the element is an IntPoint; toFloatElement converts.
     */
    public FloatPoint getFloatElement(){
        return asFloatElement(this);
    }
    private Object getElement(){
        return element;
    }
    /**
     * Before reading each holder with getFloatElement, the check is on the array's runtime
     * component type, and a mismatch gives null.
     */
    public static FloatPoint[] toFloatElements(ValueHolder4[] holders){
        if(holders==null){
            return null;
        }else if(holders.length==0){
            return new FloatPoint[0];
        }else if(!isFloatArray(holders)){
            return null;
        }else{
            FloatPoint[] result = new FloatPoint[holders.length];
            for(int index=0;index<holders.length;++index){
                result[index] = holders[index].getFloatElement();
            }
            return result;
        }
    }
    
    public void setNumberValue(Number value) {
        if(isIntElement()){
            ( (IntPoint)element).setY(value.intValue());
        }else{
            ( (FloatPoint)element).setX(value.floatValue());
        }
    }
    public void setNumber(Number value){
        if(isIntElement()){
            ( (IntPoint)element).setX(value.intValue());
        }else{
            ( (FloatPoint)element).setY(value.floatValue());
        }
    }
    /**
     * A null holder gives null, and an int element is returned as is. Any other element, including
     * a null one, is cast to FloatPoint and passed to IntPoint.fromFloatPoint.
     */
    public  static IntPoint toIntElement(ValueHolder4 holder){
        if(holder== null ){
            return null;
        }else if(isIntElement(holder)){
            return  ( IntPoint)holder.getElement();
        }else{
            return                                    IntPoint.fromFloatPoint( (FloatPoint)holder.getElement() )    ;
        }
    }
    /**
     * Relies on the element's own equals, so both this element and other must be non-null.
     */
    public boolean equalsElement(ValueHolder4 other){
        return   getElement().equals(other.getElement());
    }
    public static ValueHolder4 wrapFloatElement(FloatPoint point){ 
        return new ValueHolder4(point);
    }
    public static ValueHolder4[] wrapFloatElements(FloatPoint[] points){
        if(points==null){
            return null;
        }else if(points.length==0){
            return new ValueHolder4[0];
        }else{
            ValueHolder4[] result = new ValueHolder4[points.length];
            for(int index=0;index<points.length;++index){
                result[index] = wrapFloatElement(points[index]);
            }
            return result;
        }
    }
    /**
     * holder must be non-null; the element is returned only if it is already a FloatPoint, never
     * converted.
     */
    public static FloatPoint asFloatElement(ValueHolder4 holder){
        if(isFloatElement(holder)){
            return  (FloatPoint) holder.getElement();
        }else{
            return null;
        }
    }
    /**
     * Any non-float element, including a null one, is cast to IntPoint and passed to
     * FloatPoint.fromIntPoint.
     */
    public    static FloatPoint toFloatElement(ValueHolder4 holder){
        if(holder== null ){
            return null;
        }else if(isFloatElement(holder)){
            return  ( FloatPoint)   holder.getElement();
        }else{
            return                                  FloatPoint.fromIntPoint((  IntPoint )  holder.getElement() )    ;
        }
    }
    /**
     * Mirrors toFloatElements for IntPoint, reading each holder with getIntElement.
     */
    public   static IntPoint[] toIntElements(ValueHolder4[] holders){
        if(holders==null){
            return null;
        }else if(holders.length==0){
            return new IntPoint[0];
        }else if(!isIntArray(holders)){
            return null;
        }else{
            IntPoint[] result = new IntPoint[holders.length];
            for(int index=0;index<holders.length;++index){
                result[index] = holders[index].getIntElement();
            }  return result;
        }
    }
    public boolean matchesInt(IntPoint point) {
        return getElement().equals(point);
    }
    /**
     * Looks only at the array's class through getClass, so the holders inside play no part in the
     * result.
     */
    public static Boolean isIntArray(ValueHolder4[] holders){
        if(holders==null){
            return null;
        }else{
            return (holders.getClass().getComponentType() ==  IntPoint .class);
        }
    }
    public IntPoint getIntElement() {
        return asIntElement(this);
    }
    /**
     * Requires a non-null holder; a null element gives false.
     */
    public static boolean isIntElement(ValueHolder4 holder){
        return     (holder.getElement() instanceof IntPoint);
    }
    public static ValueHolder4 wrapIntElement(IntPoint point){
        return new ValueHolder4(point);
    }

    /**
     * Mirrors asFloatElement for IntPoint: null when the element is not an IntPoint.
     */
    public static IntPoint asIntElement(ValueHolder4 holder){
        if(isIntElement(holder)){
            return  ( IntPoint)   holder.getElement();
        }else{
            return null;
        }
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decodeString(String s) {
        return "";
    }
}
