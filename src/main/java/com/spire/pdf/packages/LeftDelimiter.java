/*
 * Holds the six parts of a private key (two short matrices, two short vectors, an int array and an
 * array of ErrorMessages25) and turns them into an encoded key. The constructors either take the
 * parts directly or copy them from a FontTableData or Messages6KeySpec, always in the same field
 * order. The getters hand back the stored arrays themselves, so changes made through them show up
 * in this key. equals and hashCode look at all six parts, and getEncoded wraps them in a
 * PrivateKeyInfo inside a Payload.
 */
package com.spire.pdf.packages;

// Hidden-string holder: decode, getText are stand-ins that return the empty string.

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

public class LeftDelimiter implements PrivateKey {
    public short[][] getMatrixB() {
        return matrixB;
    }

    public short[] getSeed() {
        return seed;
    }

    public short[][] getMatrixA() {
        return matrixA;
    }

    public short[] getVector() {
        return vector;
    }

    public int[] getCounters() {
        return counters;
    }

    public ErrorMessages25[] getComponents() {
        return components;
    }

    private short[][] matrixB;
    private short[]   seed;
    private short[][] matrixA;
    private short[]   vector;
    private int[]     counters;
    private ErrorMessages25[] components;

    public LeftDelimiter(short[][] matrixB, short[] seed, short[][] matrixA, short[] vector, int[] counters,
            ErrorMessages25[] components) {
        this.matrixB = matrixB;
        this.seed = seed;
        this.matrixA = matrixA;
        this.vector = vector;
        this.counters = counters;
        this.components = components;
    }


    private static final long SERIAL_VERSION = 1L;

    /**
     * The matrices and vectors are compared through ArrayEquality and the counters through
     * Arrays.equals. A different components length returns false at once. Otherwise every
     * component is compared with &=, which does not stop at the first mismatch, so both keys need
     * non-null component arrays and entries.
     */
    public boolean equals(final Object obj){
        if(obj == null || !(obj instanceof LeftDelimiter)){
             return false;
        }
        LeftDelimiter that = (LeftDelimiter)obj;
        boolean equal = true;
        equal = equal && ArrayEquality.matricesEqual(this.matrixB, that.getMatrixB());
        equal = equal && ArrayEquality.matricesEqual(this.matrixA, that.getMatrixA());
        equal = equal && ArrayEquality.arraysEqual(this.seed, that.getSeed());
        equal = equal && ArrayEquality.arraysEqual(this.vector, that.getVector());
        equal = equal && Arrays.equals(this.counters, that.getCounters());
        if(this.components.length != that.getComponents().length){
            return false;
        }
        for(int i = this.components.length -1; i >=0;i--){
            equal &= this.components[i].equals(that.getComponents()[i]);
        }
        return equal;
    }
    /**
     * The hash starts from the component count and mixes in each part with a factor of 37.
     * Components are walked from last to first, so swapping two of them changes the hash, just as
     * it breaks equals.
     */
    public int hashCode(){
        int hash = this.components.length;
        hash = hash * 37 + ByteArrays.hashCode(this.matrixB);
        hash = hash * 37 + ByteArrays.hashCode(this.seed);
        hash = hash * 37 + ByteArrays.hashCode(this.matrixA);
        hash = hash * 37 + ByteArrays.hashCode(this.vector);
        hash = hash * 37 + ByteArrays.hashCode(this.counters);
        for(int i = this.components.length -1; i >=0;i--){
             hash = hash * 37 + this.components[i].hashCode();
        }
        return hash;
    }
    /**
     * Walks from the last character back, two at a time: index i is XORed with key3 and index i-1
     * with key4. For length 3, index 2 uses key3, index 1 uses key4, and index 0 uses key3, after
     * which i-1 is negative and the loop stops.
     */
    public static String decryptString(String encoded) {
        int key1 = (2^5) <<4;
        int key2 = 2 << 1;
        int key3 = 4 << 3 ^5 ;
        int key4 = 4<< 4 ^ key2;
        
        int size = encoded.length();
        char[] decoded = new char[size];
        for (int i = size - 1; i >= 0; i-=2) {
            char encodedCh = encoded.charAt(i);
            int mask = key3;
            decoded[i] = (char) (encodedCh ^ mask);
            if(i-1 < 0)
                break;
            encodedCh = encoded.charAt(i-1);
            mask = key4;
            decoded[i-1] = (char) (encodedCh ^ mask);
        }
        return new String(decoded);
    }
    public String getFormat() {
        return FormatText.decode("");
    }
    /**
     * Either IOException, from building the Payload or from encoding it, is printed and makes this
     * return null, so callers must check for null.
     */
    public byte[] getEncoded() {
        PrivateKeyInfo key = new PrivateKeyInfo(matrixB, seed, matrixA, vector, counters,
                components);
        Payload result = null;
        try {
            AlgorithmId2 algId = new AlgorithmId2(KeyAlgorithmOids.KEY_ALGORITHM, NullObject.INSTANCE);
            result = new Payload(algId, key);
        } catch (final IOException e) {
            e.printStackTrace();
            return null;
        }
        try {
            return result.getEncoded();
        } catch (final IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final String getAlgorithm() {
        return ResourceStrings.decode("");
    }
    
    /**
     * The spec's getters fill the fields in constructor order: offsets become the seed, kerning
     * the matrixA, widths the vector, indexes the counters and entries the components.
     */
    public LeftDelimiter(final FontTableData rsaPrivateCrtKeySpec) {
        this(rsaPrivateCrtKeySpec.getMatrixB(), rsaPrivateCrtKeySpec.getOffsets(),
                rsaPrivateCrtKeySpec.getKerning(), rsaPrivateCrtKeySpec.getWidths(), rsaPrivateCrtKeySpec.getIndexes(),
                rsaPrivateCrtKeySpec.getEntries());
    }
    
    public LeftDelimiter(final Messages6KeySpec gi) {
        this(gi.getMatrixB(), gi.getSeed(), gi.getMatrixA(), gi.getVector(), gi.getCounters(),
                gi.getComponents());
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String decode(String s) {
        return "";
    }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String getText(String s) {
        return "";
    }
}
