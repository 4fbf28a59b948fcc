package com.spire.pdf.packages;

// Hidden-string holder: decode, localize, resolveText are stand-ins that return the empty string.

/**
 * Angle held as a plain double in degrees. Only createNormalized and ofDegrees adjust the value;
 * the constructors store it unchanged.
 */
public class Angle {

    public double getDegrees(){
        return this.degrees;
    }
    private double degrees;
    public Angle(double degrees)
    {
        this.degrees = degrees;
    }
    /**
     * Builds the angle and then normalizes it, so the result follows the rules of normalize rather
     * than the raw input.
     */
    public static Angle createNormalized(double degrees){
       Angle instance = new Angle(degrees);
       instance.normalize();
       return instance;
    }
    public double sine(){
        return MathExtensions.sin(this.getDegrees());
    }
    public double cosine(){
        return MathExtensions.cos(this.getDegrees());
    }
    @Override
    public boolean equals(Object obj)
    {
        if ( ObjectUtils.equals(null,obj))return false;
        if (ObjectUtils.equals(this,obj)) return true;
        // An exact class check rather than instanceof, so a subclass instance never equals an
        // Angle.
        if (obj.getClass() != Angle.class) return false;
        return sameAs((Angle) obj);

    }
    public Angle()
    {
        degrees = 0;
    }

    /**
     * The modulo runs only when the magnitude exceeds wrap, and Java's % keeps the sign of the
     * dividend. The loop then lifts negative results by adding wrap until they are no longer
     * negative. The loop runs at most once after the modulo, but many times if wrap is small
     * relative to a large negative input that skipped the modulo.
     */
    private void normalize(){
        double wrap = MathExtensions.wrapDegrees(360.0);
        double degrees = this.degrees;
        if (Math.abs(degrees) > wrap){
            degrees = degrees %wrap;
        }
        // A value exactly equal to -wrap skips the modulo and becomes 0 here.
        while (degrees <0){
            degrees += wrap;
        }
        this.degrees = degrees;
    }

    /**
     * Determines whether this angle is the same as the given angle
     * without rounding errors.
     *
     * @param rhs The angle to compare with.
     * @return <b>true</b> if the angles represent the same value;
     * otherwise <b>false</b>.
     */
    public boolean sameAs(Angle rhs)    {
        if (ObjectUtils.equals(null,rhs))return false;
        if (ObjectUtils.equals(this,rhs))return true;
        
        // Exact double comparison with no tolerance. Angles that differ only by rounding, or by a
        // full turn that was never normalized, compare as different.
        if (rhs.degrees == this.degrees){
            return true;
        }
        return false;
    }
    /**
     * Unlike createNormalized, this passes the input through MathExtensions.wrapDegrees instead of
     * normalize.
     */
    public static Angle ofDegrees(double degrees){
        degrees = MathExtensions.wrapDegrees(degrees);
        return new Angle(degrees);
    }

    @Override
    public int hashCode() {
        // Hashes the same double that sameAs compares exactly, keeping hashCode consistent with
        // equals.
        return DecimalFormatter2.hashDouble(this.degrees);
    }
    public static String xorDecode(String str){
        int unusedKey = (3^5)<<4^5<<1;
        int length = str.length();
        char[] chs = new char[length];
        int key0 = (1<<3)^4;
        int key = (5<<4)^5;
        // walks from the end, alternating the two keys
        for(int i = length - 1 ; i >= 0; i--){
            chs[i] = (char) (str.charAt(i) ^ key);
            i--;
            // Stops when an odd-length string runs out after the key step, so index -1 is never
            // read.
            if (i<0) break;
            chs[i] = (char) (str.charAt(i) ^ key0);
        }
        return new String(chs);
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String localize(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String resolveText(String s) {
        return "";
    }
}
