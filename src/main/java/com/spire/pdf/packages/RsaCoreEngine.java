/*
 * Asymmetric block cipher over the modulus n from the key parameters. With a public key it outputs
 * the pair g^r mod n and m·y^r mod n for a fresh random r, where g is the key's second parameter
 * and y its value. With a private key it recovers m from such a pair. init must run first: it sets
 * the key, the random source and the direction, and fixes bitLength, which sizes every block.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;
import java.security.SecureRandom;

public class RsaCoreEngine implements AsymmetricBlockCipher{	

    private boolean forEncryption;

    private KeyBase key;

    private int bitLength;
    
    private SecureRandom random;
    
    private static final BigInteger ZERO = BigInteger.valueOf(0);

    private static final BigInteger ONE = BigInteger.valueOf(1);

    private static final BigInteger TWO = BigInteger.valueOf(2);
   

    @Override
    public int getInputBlockSize() {
        if (forEncryption) {
            // For a 1024-bit n, encryption reads (1024 - 1) / 8 = 127 bytes, while decryption
            // reads 2 * 128 = 256 bytes, the two halves of a ciphertext.
            return (bitLength - 1) / 8;
        }

        return 2 * ((bitLength + 7) / 8);
    }

    @Override
    public void init(boolean forEncryption, CipherParameters param) {
        if (param instanceof ParametersWithRandom) {
            ParametersWithRandom rParam = (ParametersWithRandom) param;
            this.key = (KeyBase)rParam.getSource();
            this.random = rParam.getRandom();
        } else {
            this.key = (KeyBase)param;
            this.random = new SecureRandom();
        }
        this.forEncryption = forEncryption;

        BigInteger n = key.getParameters().getFirst();  
        this.bitLength = n.bitLength();
        if (forEncryption) {
            // Encryption requires a BigNumberKey and decryption a PrivateKeyParams. processBlock
            // branches on this key type, not on the flag.
            if (key instanceof BigNumberKey == false) {
                throw new IllegalArgumentException(TextUtils.unscramble(""));
            }
        } else {
            if (key instanceof PrivateKeyParams == false) {
                throw new IllegalArgumentException(PlcfCursor.decodeString(""));
            }
        }
    }

    @Override
    public byte[] processBlock(byte[] in, int inOff, int length) {
        if (key == null) {
            throw new IllegalStateException(TextUtils.unscramble(""));
        }

        // Here the encryption limit rounds up: a 1024-bit n allows (1023 + 7) / 8 = 128 bytes. The
        // check against n below still applies.
        int inLength = forEncryption ? (bitLength - 1 + 7) / 8 : getInputBlockSize();
        if (length > inLength) {
            throw new DataLengthException(PlcfCursor.decodeString(""));
        }

        BigInteger n = key.getParameters().getFirst();
        if (key instanceof PrivateKeyParams) {
            // decrypting with the private key
            byte[] rValue = new byte[length / 2];
            byte[] sValue = new byte[length / 2];
            
            System.arraycopy( in, inOff, rValue, 0, rValue.length );
            System.arraycopy( in, inOff+rValue.length, sValue, 0, sValue.length );
            
            BigInteger input = new BigInteger( 1, rValue );
            BigInteger sInput = new BigInteger( 1, sValue );
            
            PrivateKeyParams priv = (PrivateKeyParams)key;
            BigInteger exp = priv.getValue();
            
            // When n is prime, Fermat's little theorem makes a^(n - 1 - x) equal the inverse of
            // a^x mod n, so multiplying by b removes the y^r factor added during encryption.
            BigInteger invertMod = input.modPow(n.subtract(ONE).subtract(exp), n);
            BigInteger c = invertMod.multiply(sInput);  
            c = c.mod(n);
                
            return BlockUtil.toFixedBytes(c);
        }else {
            // encrypting with the public key
            byte[] input;
            // The caller's array is used directly only when the block spans all of it.
            if (inOff == 0 && length == in.length) {
                input = in;
            }
            else {
                input = new byte[length];
                System.arraycopy(in, inOff, input, 0, length);
            }
            
            BigInteger i= new BigInteger(1, input);
            // The message must be below n, because the result is reduced mod n.
            if (i.compareTo(n) >= 0) {
                throw new DataLengthException( TextUtils.unscramble(""));
            }
            
            BigNumberKey pub = (BigNumberKey)key;
            int nLength = n.bitLength();
            BigInteger r = new BigInteger( nLength, random); 
            BigInteger tmp = r;
            // Draws nLength-bit values until r lies between 1 and n - 2.
            while( r.equals(ZERO) || 
                   tmp.compareTo( n.subtract(TWO)) > 0){
                r = new BigInteger( nLength, random);
                tmp = r;
            }
            BigInteger term1 = key.getParameters().getSecond().modPow( r, n );
            BigInteger term2 = i.multiply( pub.getValue().modPow( r, n ));
            term2 = term2.mod(n);
            
            byte[] term1Bytes = term1.toByteArray();
            byte[] term2Bytes = term2.toByteArray();
            byte[] outStream = new byte[getOutputBlockSize()];
            // toByteArray can add a leading sign byte. A value longer than half the output drops
            // its first byte; a shorter one is right-aligned, leaving zeros in front. With a
            // 1024-bit n each half is 128 bytes, so a 129-byte result loses its zero lead byte and
            // fills the half exactly.
            if( term1Bytes.length > outStream.length/2 ){
                System.arraycopy(term1Bytes, 1, outStream, outStream.length/2-(term1Bytes.length-1), term1Bytes.length-1);
            }else{
                System.arraycopy(term1Bytes, 0, outStream, outStream.length/2 - term1Bytes.length, term1Bytes.length);
            }
            if( term2Bytes.length > outStream.length/2 ){
                System.arraycopy(term2Bytes, 1 , outStream, outStream.length-(term2Bytes.length-1), term2Bytes.length -1);
            }else{
                System.arraycopy(term2Bytes, 0, outStream, outStream.length - term2Bytes.length, term2Bytes.length);
            }
            return outStream;
        }
    }

    @Override
    public int getOutputBlockSize() {
        if (forEncryption) {
            return 2 * ((bitLength + 7) / 8);
        }

        return (bitLength - 1) / 8;
    }
}
