/*
 * Adapts a BlockCipher8 engine to the JCE CipherSpi contract, treating output length as equal to
 * input length on every update and final call. The three engineInit overloads meet in the
 * AlgorithmParameterSpec form: the AlgorithmParameters form first extracts a spec, and the
 * key-only form passes null. That method turns the key and spec into a CipherParameters value, may
 * add a random salt as an IV, records IV and PBE state for engineGetIV and engineGetParameters,
 * and initialises the engine for one direction. Final calls process any remaining input and then
 * reset the engine.
 */
package com.spire.pdf.packages;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.RC5ParameterSpec;

public class BlockCipherSpi extends CipherSpiBase implements
        CipherAlgorithm {
    /**
     * Set once by the constructor, initialised by engineInit with a direction and parameters, and
     * reset at the end of each final call.
     */
    private BlockCipher8 engine;
    /**
     * Length of a random IV made on each encrypt or wrap init when the parameters carry none; zero
     * turns this off.
     */
    private int saltLength = 0;

    /**
     * Tried in this order when an AlgorithmParameters object is converted; the first class it can
     * produce is used.
     */
    private Class[] paramSpecClasses = { RC2ParameterSpec.class, RC5ParameterSpec.class, IvParameterSpec.class, PBEParameterSpec.class };

    private ByteSlice3 ivParams;
    /**
     * Salt and iteration count of a PBE key, plus the algorithm name to look them up under;
     * cleared on each init and read by engineGetParameters.
     */
    private PBEParameterSpec pbeParams = null;
    private String algorithmName = null;

    @Override
    public int engineGetKeySize(
            Key key) {
        // Bits from the encoded key length, e.g. a 16-byte key gives 128.
        return key.getEncoded().length * 8;
    }

    @Override
    public AlgorithmParameters engineGetParameters() {
        // Parameters given to the AlgorithmParameters init win; otherwise a PBE spec is wrapped in
        // a new AlgorithmParameters object, and any failure there yields null instead of an
        // exception.
        if (this.engineParams == null && pbeParams != null) {
            try {
                AlgorithmParameters params = AlgorithmParameters.getInstance(algorithmName, "");
                params.init(pbeParams);
                return params;
            } catch (Exception e) {
                return null;
            }
        }
        return this.engineParams;
    }


    @Override
    public byte[] engineGetIV() {
        if (ivParams != null) {
            return ivParams.getData();
        }
        return null;
    }

    @Override
    public byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        // Sized to the input, matching engineGetOutputSize; the engine writes from offset 0.
        byte[] out = new byte[inputLen];

        engine.processBytes(input, inputOffset, inputLen, out, 0);

        return out;
    }

    @Override
    public void engineInit(
            int opmode,
            Key key,
            SecureRandom random) throws InvalidKeyException {
        try {
            // This overload may only throw InvalidKeyException, so a parameter error is rewrapped
            // as one.
            engineInit(opmode, key, (AlgorithmParameterSpec) null, random);
        } catch (InvalidAlgorithmParameterException e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    @Override
    public void engineInit(
            int opmode,
            Key key,
            AlgorithmParameterSpec params,
            SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        CipherParameters param;

        // Clear state from a previous init so engineGetParameters reflects only this one.
        this.pbeParams = null;
        this.algorithmName = null;
        this.engineParams = null;

        if (!(key instanceof SecretKey)) {
            throw new InvalidKeyException(KeyNames.unscramble("") + key.getAlgorithm() + WrappedParseException.decodeText(""));
        }

        // For a PBE key the algorithm name is the key's algorithm identifier when present, else
        // getAlgorithm.
        if (key instanceof PBEKeyWithParams) {
            PBEKeyWithParams k = (PBEKeyWithParams)key;

            if (k.getAlgorithmId() != null) {
                algorithmName = k.getAlgorithmId().getIdentifier();
            } else {
                algorithmName = k.getAlgorithm();
            }

            // Ready-made key parameters are used directly, with a spec rebuilt from the key's salt
            // and count; otherwise the caller must pass a PBEParameterSpec, from which buildParams
            // derives parameters using the engine's block size.
            if (k.getKeyParams() != null) {
                param = k.getKeyParams();
                pbeParams = new PBEParameterSpec(k.getSalt(), k.getIterationCount());
            } else {
                if (params instanceof PBEParameterSpec) {
                    param = CipherAlgorithm$1.buildParams(k, params, engine.getBlockSize());
                    pbeParams = (PBEParameterSpec) params;
                } else {
                    throw new InvalidAlgorithmParameterException(KeyNames.unscramble(""));
                }
            }

            // A non-zero mode means the derived parameters carry an IV, so param is recorded as a
            // ByteSlice3.
            if (k.getMode() != 0) {
                ivParams = (ByteSlice3) param;
            }
        } else if (params == null) {
            param = new KeyParameter(key.getEncoded());
        } else if (params instanceof IvParameterSpec) {
            param = new ByteSlice3(new KeyParameter(key.getEncoded()),
                    ((IvParameterSpec) params).getIV());
            ivParams = (ByteSlice3) param;
        } else {
            throw new InvalidAlgorithmParameterException(WrappedParseException.decodeText(""));
        }

        // A salted cipher needs an IV: without one, encrypt and wrap generate saltLength random
        // bytes from the caller's SecureRandom or a new one and pair them with param, while
        // decrypt and unwrap cannot know those bytes and are refused.
        if (saltLength != 0 && !(param instanceof ByteSlice3)) {
            SecureRandom sRand = random;

            if (sRand == null) {
                sRand = new SecureRandom();
            }

            if (opmode == Cipher.ENCRYPT_MODE || opmode == Cipher.WRAP_MODE) {
                byte[] salt = new byte[saltLength];

                sRand.nextBytes(salt);

                param = new ByteSlice3(param, salt);
                ivParams = (ByteSlice3) param;
            } else {
                throw new InvalidAlgorithmParameterException(KeyNames.unscramble(""));
            }
        }
        // Encrypt and wrap initialise the engine forward, decrypt and unwrap backward; the catch
        // also wraps the default branch's InvalidParameterException, so an unknown mode surfaces
        // as InvalidKeyException like any engine failure.
        try {
            switch (opmode) {
                case Cipher.ENCRYPT_MODE:
                case Cipher.WRAP_MODE:
                    engine.init(true, param);
                    break;
                case Cipher.DECRYPT_MODE:
                case Cipher.UNWRAP_MODE:
                    engine.init(false, param);
                    break;
                default:
                    throw new InvalidParameterException(WrappedParseException.decodeText("") + opmode + KeyNames.unscramble(""));
            }
        }
        catch (Exception e) {
            throw new InvalidKeyException(e.getMessage());
        }
    }

    @Override
    public int engineGetOutputSize(
            int inputLen) {
        // No padding or buffering, so output size is the input size.
        return inputLen;
    }

    @Override
    public void engineInit(
            int opmode,
            Key key,
            AlgorithmParameters params,
            SecureRandom random) throws InvalidKeyException, InvalidAlgorithmParameterException {
        AlgorithmParameterSpec paramSpec = null;

        if (params != null) {
            // getParameterSpec throwing means the class does not fit, so the loop moves on; no
            // match among the four is an error.
            for (int i = 0; i != paramSpecClasses.length; i++) {
                try {
                    paramSpec = params.getParameterSpec(paramSpecClasses[i]);
                    break;
                } catch (Exception e) {
                    // try next one
                }
            }
            if (paramSpec == null) {
                throw new InvalidAlgorithmParameterException(WrappedParseException.decodeText("") + params.toString());
            }
        }

        engineInit(opmode, key, paramSpec, random);

        // Set after the delegate call because that call clears engineParams.
        this.engineParams = params;
    }

    @Override
    public byte[] engineDoFinal(
            byte[] input,
            int inputOffset,
            int inputLen){
        // Remaining input is processed like an update before the reset; empty input just resets
        // and returns an empty array.
        if (inputLen != 0)  {
            byte[] output = engineUpdate(input, inputOffset, inputLen);
            engine.reset();
            return output;
        } else {
            engine.reset();
            return new byte[0];
        }
    }

    @Override
    public void engineSetMode(
            String mode) {
        // Only ECB is accepted, ignoring case.
        if (!mode.equalsIgnoreCase("ECB")) {
            throw new IllegalArgumentException(WrappedParseException.decodeText("") + mode);
        }
    }

    @Override
    public void engineSetPadding(
            String padding) throws NoSuchPaddingException {
        if (!padding.equalsIgnoreCase(KeyNames.unscramble(""))) {
            throw new NoSuchPaddingException(WrappedParseException.decodeText("") + padding + KeyNames.unscramble(""));
        }
    }

    @Override
    public int engineGetBlockSize() {
        return 0;
    }

    @Override
    public int engineDoFinal(
            byte[] input,
            int inputOffset,
            int inputLen,
            byte[] output,
            int outputOffset){
        // Writes at outputOffset in the caller's buffer and reports inputLen bytes, one output
        // byte per input byte.
        if (inputLen != 0) {
            engine.processBytes(input, inputOffset, inputLen, output, outputOffset);
        }

        engine.reset();

        return inputLen;
    }

    @Override
    public int engineUpdate(
            byte[] input,
            int inputOffset,
            int inputLen,
            byte[] output,
            int outputOffset) throws ShortBufferException {
        // Engine output overflow is reported as the JCE ShortBufferException.
        try {
            engine.processBytes(input, inputOffset, inputLen, output, outputOffset);

            return inputLen;
        } catch (OutputLengthException e) {
            throw new ShortBufferException(e.getMessage());
        }
    }

    public BlockCipherSpi(BlockCipher8 engine, int saltLength)
    {
        this.engine = engine;
        this.saltLength = saltLength;
    }
}
