/*
 * Produces a keyed byte stream in which each block of hashLength bytes is the MAC over label, a
 * big-endian block counter and seed. generateBytes hands out these blocks across calls as one
 * continuous sequence. init must run first, since it keys the MAC, stores label and seed, sizes
 * the counter and resets position. Afterwards position counts the bytes delivered, and outputBlock
 * keeps the current block so that a call ending mid-block is continued by the next call.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

public class Mgf1Generator implements StreamSource2 {
    private static final BigInteger TWO = BigInteger.valueOf ( 2 );
    private static final BigInteger MAX_INT = BigInteger.valueOf ( Integer.MAX_VALUE );

    private final MacEngine digestAlgorithm;
    private final int hashLength;

    private byte[] seed;
    private byte[] label;
    private byte[] buffer;
    private byte[] outputBlock;

    private int maxLength;
    private int position;

    public Mgf1Generator ( MacEngine digestAlgorithm ) {
        this.digestAlgorithm = digestAlgorithm;
        this.hashLength = digestAlgorithm.available ();
        this.outputBlock = new byte[hashLength];
    }

    @Override
    public MacEngine getStream () {
        return digestAlgorithm;
    }

    @Override
    public void init ( CipherParameters parameters ) {
        if ( !(parameters instanceof MaskParams) ) {
            throw new IllegalArgumentException ( ErrorTexts.getMessage ( "" ) );
        }

        MaskParams mgf1Parameters = (MaskParams) parameters;

        digestAlgorithm.setParameter ( new KeyParameter ( mgf1Parameters.getKey () ) );

        label = mgf1Parameters.getLabel ();
        seed = mgf1Parameters.getSeed ();
        int bitLength = mgf1Parameters.getBitLength ();

        // The counter takes bitLength/8 bytes, and refillBlock accepts only 1 to 4 bytes, so
        // bitLength 8 gives a one-byte counter.
        buffer = new byte[bitLength / 8];

        BigInteger maxLen = TWO.pow ( bitLength );
        maxLen = maxLen.multiply ( BigInteger.valueOf ( hashLength ) );

        // Total output is limited to 2^bitLength blocks times hashLength bytes, capped at
        // Integer.MAX_VALUE; bitLength 8 with a 32-byte MAC gives 8192.
        maxLength = maxLen.compareTo ( MAX_INT ) == 1 ? Integer.MAX_VALUE : maxLen.intValue ();

        position = 0;
    }

    @Override
    public int generateBytes ( byte[] out, int outOff, int len ) throws DataLengthException, IllegalArgumentException {
        // A sum of position and len below zero means the int addition overflowed; reaching
        // maxLength is rejected as well.
        if ( position + len < 0 || position + len >= maxLength ) {
            throw new DataLengthException ( ErrorTexts.getMessage ( "" ) + maxLength + MaskStrings.getText ( "" ) );
        }

        // A new block is computed only on a block boundary; otherwise the rest of the block from
        // the last refill is used first. With hashLength 32, position 40 and len 50, 24 bytes are
        // copied from offset 8, then the loop computes block 3 and copies 26 bytes from it.
        if ( position % hashLength == 0 ) {
            refillBlock ();
        }
        int leftLen = len;
        int startOff = position % hashLength;
        int copyLen = Math.min ( hashLength - position % hashLength, leftLen );

        System.arraycopy ( outputBlock, startOff, out, outOff, copyLen );
        position += copyLen;
        leftLen -= copyLen;
        outOff += copyLen;

        while ( leftLen > 0 ) {
            refillBlock ();
            copyLen = Math.min ( hashLength, leftLen );
            System.arraycopy ( outputBlock, 0, out, outOff, copyLen );
            position += copyLen;
            leftLen -= copyLen;
            outOff += copyLen;
        }

        return len;
    }

    private void refillBlock () {
        // Counters start at 1: with a 32-byte MAC, position 0 uses block 1 and position 32 uses
        // block 2.
        int nextBlockNeeded = (position / hashLength) + 1;

        switch ( buffer.length ) {
            // The cases fall through, so a 4-byte counter writes all four bytes from most to least
            // significant, and shorter counters write only their low bytes.
            case 4:
                buffer[0] = (byte) ( nextBlockNeeded >>> 24 );
            case 3:
                buffer[buffer.length - 3] = (byte) ( nextBlockNeeded >>> 16 );
            case 2:
                buffer[buffer.length - 2] = (byte) ( nextBlockNeeded >>> 8 );
            case 1:
                buffer[buffer.length - 1] = (byte) nextBlockNeeded;
                break;
            default:
                throw new IllegalStateException ( MaskStrings.getText ( "" ) );
        }
        digestAlgorithm.write ( label, 0, label.length );
        digestAlgorithm.write ( buffer, 0, buffer.length );
        digestAlgorithm.write ( seed,0,seed.length );
        digestAlgorithm.read ( outputBlock, 0 );
    }
}
