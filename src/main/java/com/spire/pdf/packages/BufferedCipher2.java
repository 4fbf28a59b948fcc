/*
 * Implements a single-part cipher that collects all input in a byte buffer and transforms it in
 * one call at the end. initEncrypt or initDecrypt records opMode before handing off to the
 * subclass's doInit or doInitDecrypt. Calls to update and updateInto only append to the buffer and
 * produce no output. doFinalBytes checks the total length, takes and clears the buffer, and passes
 * it to encryptBlock or decryptBlock. Subclasses supply those block operations and set blockSize
 * and expectedLength, which bound the input and give the reported output size.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

//A generic superclass for single-part ciphers that buffer all input until the final call
public abstract class BufferedCipher2 extends CipherSpiBase2{
    /**
     * Holds the input collected since the last final call; it is reset on each doFinalBytes.
     */
    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /**
     * In decrypt mode the total input must equal this exactly, and it is the reported output size.
     */
    public int expectedLength;
    public AlgorithmParameterSpec parameterSpec;
    /**
     * In encrypt mode this is the largest total input accepted, and it is the reported output
     * size.
     */
    public int blockSize;

    @Override
    public final void setMode(String value){}

    @Override
    public final void engineSetPadding(String value){}

    //Returns 0 when the buffered and passed input together exceed the output size
    @Override
    public final int engineGetOutputSize(int inputLength)   {
        // With blockSize 128 in encrypt mode and 100 bytes buffered, an input of 20 gives 120, so
        // 128 is returned; an input of 40 gives 140, so 0 is returned.
        int expectedOutputSize = inputLength + buffer.size();

        int actualOutputSize = getOutputSize();

        return (expectedOutputSize > actualOutputSize) ? 0 : actualOutputSize;
    }

    public final int getOutputSize(){
        // Any mode other than encrypt, including an uninitialised one, reports expectedLength.
        if(opMode == Cipher.ENCRYPT_MODE)
            return blockSize;
        else
            return expectedLength;
    }

    @Override
    public final int updateInto(
            byte[] input,
            int inOff,
            int length,
            byte[] output,
            int outOff)
    {
        engineUpdate(input, inOff, length);

        // Nothing is produced until the final call, so zero output bytes are reported.
        return 0;
    }

    @Override
    public final AlgorithmParameterSpec getParameterSpec()   {
        return parameterSpec;
    }

    @Override
    public final byte[] getIV(){
        return null;
    }

    public void checkLength(int inputLength) throws IllegalBlockSizeException {
    // The check counts the pending final input together with what is already buffered.
    int expectedLength = inputLength + buffer.size();
    if(opMode == Cipher.ENCRYPT_MODE)    {
        if(expectedLength > blockSize)
            throw new IllegalBlockSizeException(ResourceStrings.decode("") +
                expectedLength + ResourceStrings.decode("")
                + ResourceStrings.decode("") + blockSize + ResourceStrings.decode(""));
    }
    else if(opMode == Cipher.DECRYPT_MODE)    {
        // Decryption needs an exact match: with expectedLength 256 and 200 bytes buffered, a final
        // input of 56 passes and 50 throws.
        if(expectedLength != this.expectedLength)
            throw new IllegalBlockSizeException(ResourceStrings.decode("") +
                this.expectedLength + ResourceStrings.decode("")
                + expectedLength + ResourceStrings.decode(""));
    }

    //Other cipher modes need no checks
}

    @Override
    public final void initEncrypt(                            // throws InvalidKeyException,InvalidAlgorithmParameterException
    Key key,
    AlgorithmParameterSpec param,
    SecureRandom rand)
    throws InvalidKeyException, InvalidAlgorithmParameterException{
        // opMode is set before doInit so the subclass and later length checks see the right mode.
        opMode = Cipher.ENCRYPT_MODE;
        doInit(key, param, rand);
    }

    public final void initEncrypt(                            // throws InvalidKeyException
    Key key,
    SecureRandom rand)
    throws InvalidKeyException{
       try  {
           initEncrypt(key, null, rand);
       }
       catch (InvalidAlgorithmParameterException ex){
            // These overloads declare only InvalidKeyException, so a parameter failure is rethrown
            // unchecked.
            throw new InvalidParameterException(ResourceStrings.decode(""));
       }
    }

    public final void initEncrypt(                            // throws InvalidKeyException
    Key key)
    throws InvalidKeyException{
        try  {
            // With no random source supplied, a fresh SecureRandom is made on each call.
            SecureRandom rand = new SecureRandom();
            initEncrypt(key, null, rand);
        }
        catch (InvalidAlgorithmParameterException ex)        {
            throw new InvalidParameterException(ResourceStrings.decode(""));
        }
    }

    public final void initEncrypt(                            // throws InvalidKeyException,InvalidAlgorithmParameterException
    Key key,
    AlgorithmParameterSpec param)
    throws InvalidKeyException, InvalidAlgorithmParameterException{
        initEncrypt(key, param, new SecureRandom());
    }

    //Initialize decryption with the passed parameters
    @Override
    public final void initDecrypt(                            // throws InvalidKeyException,InvalidAlgorithmParameterException
    Key key,
    AlgorithmParameterSpec param)
    throws InvalidKeyException,InvalidAlgorithmParameterException{
        opMode = Cipher.DECRYPT_MODE;
        doInitDecrypt(key, param);
    }

    public final void initDecrypt(                            // throws InvalidKeyException
    Key key)
    throws InvalidKeyException{
        try {
            initDecrypt(key, null);
        }
        catch (InvalidAlgorithmParameterException ex)        {
            throw new InvalidParameterException(ResourceStrings.decode(""));
        }
    }

    @Override
    public final byte[] update(
    byte[] input,
    int offset,
    int length){
        // A zero-length update leaves the buffer untouched; an empty array, never null, is
        // returned.
        if (length != 0) {
        buffer.write(input, offset, length);
        }
        return new byte[0];
    }

    //Encrypt the passed block of data with the initialized cipher
    public abstract byte[] encryptBlock(byte[] pInput)
    throws IllegalBlockSizeException, BadPaddingException;

    //Decrypt the passed block of data with the initialized cipher
    public abstract byte[] decryptBlock(byte[] pInput)
    throws IllegalBlockSizeException, BadPaddingException;

    //Initialize the cipher with the passed parameters for encryption
    public abstract void doInit(
    Key key,
    AlgorithmParameterSpec params,
    SecureRandom rand)
    throws InvalidKeyException, InvalidAlgorithmParameterException;

    //Initialize the cipher with the passed parameters for decryption
    public abstract void doInitDecrypt(
    Key key,
    AlgorithmParameterSpec params)
    throws InvalidKeyException, InvalidAlgorithmParameterException;

    @Override
    public final byte[] doFinalBytes(                       // throws IllegalBlockSizeException, BadPaddingException)
    byte[] input,
    int offset,
    int length)
    throws IllegalBlockSizeException, BadPaddingException{
        // The length is checked before the final input is added, so input that is too long throws
        // before the buffer changes here.
        checkLength(length);

        engineUpdate(input, offset, length);

        byte[] buf = buffer.toByteArray();

        // The buffer is cleared before the block operation runs, so the next operation starts
        // empty even if encryption or decryption throws.
        buffer.reset();

        switch (opMode)        {
        case Cipher.ENCRYPT_MODE:
            return encryptBlock(buf);
        case Cipher.DECRYPT_MODE:
            return decryptBlock(buf);
        default:
            // Without an encrypt or decrypt mode, no transform is done and null is returned.
            return null;
        }
    }

    @Override
    public final int doFinalInto(
    byte[] input,
    int offset,
    int length,
    byte[] output,
    int outOff)
    throws ShortBufferException,IllegalBlockSizeException, BadPaddingException{
        // The capacity test uses the whole output array length and the size reported by
        // engineGetOutputSize.
        if (output.length < engineGetOutputSize(length)) {
            throw new ShortBufferException(ResourceStrings.decode(""));
        }

        byte[] buf = engineDoFinal(input, offset, length);
        // The result is copied starting at outOff, and its length is returned as the byte count
        // written.
        System.arraycopy(buf, 0, output, outOff, buf.length);

        return buf.length;
    }

}
