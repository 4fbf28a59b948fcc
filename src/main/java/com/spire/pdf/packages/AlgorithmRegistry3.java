/*
 * Maps the PBE algorithm ids to key sizes and builds ciphers and MAC streams for them. Tables
 * filled once at class load back getKeyBits, isRc4Algorithm and isCbcAlgorithm. Both create
 * methods first initialise a CipherKeyDerivation with the password bytes, the parameters' digest
 * and the serial number as an int. They then derive either cipher parameters or a key for an
 * HmacEngine, while getCipher separately picks an engine and adds PKCS#7 padding.
 */
package com.spire.pdf.packages;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class AlgorithmRegistry3
{
  /**
   * Key length in bits per algorithm id, read by getKeyBits; for example, the 40-bit RC4 id maps
   * to 40.
   */
  private static Map keyBitLengths = new HashMap();
  private static Set rc4Algorithms = new HashSet();
  private static Set cbcAlgorithms = new HashSet();
  
  static {
    keyBitLengths.put(AlgorithmIds.PBE_SHA_128_RC4, Integer.valueOf(128));
    keyBitLengths.put(AlgorithmIds.PBE_SHA_40_RC4, Integer.valueOf(40));
    keyBitLengths.put(AlgorithmIds.PBE_SHA_3KEY_TRIPLE_DES, Integer.valueOf(192));
    keyBitLengths.put(AlgorithmIds.PBE_SHA_2KEY_TRIPLE_DES, Integer.valueOf(128));
    keyBitLengths.put(AlgorithmIds.PBE_SHA_128_RC2, Integer.valueOf(128));
    keyBitLengths.put(AlgorithmIds.PBE_SHA_40_RC2, Integer.valueOf(40));
    
    rc4Algorithms.add(AlgorithmIds.PBE_SHA_128_RC4);
    rc4Algorithms.add(AlgorithmIds.PBE_SHA_40_RC4);
    cbcAlgorithms.add(AlgorithmIds.PBE_SHA_3KEY_TRIPLE_DES);
    cbcAlgorithms.add(AlgorithmIds.PBE_SHA_3KEY_TRIPLE_DES);
  }
  
  public static boolean isRc4Algorithm(AlgorithmId algorithm) {
    return rc4Algorithms.contains(algorithm);
  }
  
  public static boolean isCbcAlgorithm(AlgorithmId algorithm) {
    return cbcAlgorithms.contains(algorithm);
  }
  

  public static CipherParameters createInputCipher(AlgorithmId algorithm, CountableSource inner, int length, ParseRoot objectState, char[] password)
  {
    CipherKeyDerivation helper = new CipherKeyDerivation(inner);
    helper.init(CipherKeyDerivation.toBytes(password), objectState.getDigest(), objectState.getSerialNumber().intValue());
    
    if (isRc4Algorithm(algorithm)) {
      CipherParameters result = helper.buildStreamCipher(getKeyBits(algorithm));
      return result;
    }
    
    // Non-RC4 ids get a second size as well, converted from bytes to bits; for example, length 8
    // becomes 64.
    CipherParameters result = helper.buildCipher(getKeyBits(algorithm), length * 8);
    
    if (isCbcAlgorithm(algorithm)) {
      // Runs only for ids in the CBC set. The result must be a ByteSlice3 whose source is a
      // KeyParameter, else the casts throw ClassCastException; its key bytes are then given odd
      // parity.
      CipherFinisher.setOddParity(((KeyParameter)((ByteSlice3)result).getSource()).getKey());
    }
    

    return result;
  }
  
  public static StreamHandle createOutputCipher(final AlgorithmId algorithm, CountableSource sink, final ParseRoot objectState, final char[] password) {
    CipherKeyDerivation helper = new CipherKeyDerivation(sink);
    helper.init(CipherKeyDerivation.toBytes(password), objectState.getDigest(), objectState.getSerialNumber().intValue());
    
    // The MAC key is as long as the sink digest; for example, a 20-byte digest yields a 160-bit
    // key.
    KeyParameter key = (KeyParameter)helper.generateKey(sink.getDigestSize() * 8);
    
    final HmacEngine engine = new HmacEngine(sink);
    engine.setParameter(key);
    
    // Every stream from getOutputStream feeds the same keyed engine, so all data must be written
    // before getMac reads out what the engine has available.
    return new StreamHandle()
    {

      @Override
      public BaseCipher getKey()
      {
        return new BaseCipher(getAlgorithm(), CipherKeyDerivation.toBytes(password));
      }
      
      @Override
      public AlgorithmId2 getAlgorithm() {
        return new AlgorithmId2(algorithm, objectState);
      }
      
      @Override
      public OutputStream getOutputStream() {
        ByteBufferOutputStream byteBufferOutputStream = new ByteBufferOutputStream(engine);
        return byteBufferOutputStream;
      }
      

      @Override
      public byte[] getMac()
      {
        byte[] result = new byte[engine.available()];
        
        engine.read(result, 0);
        
        return result;
      }
    };
  }
  
  public static BufferedCipher getCipher(AlgorithmId algorithm) {
    BlockCipher cipher;
    // Triple-DES ids get BlockCipherCore and RC2 ids StreamCipherCore; RC4 and unknown ids reach
    // the throw.
    if ((algorithm.equals(AlgorithmIds.PBE_SHA_3KEY_TRIPLE_DES)) || (algorithm.equals(AlgorithmIds.PBE_SHA_2KEY_TRIPLE_DES)))
    {

      cipher = new BlockCipherCore();
    }
    else if ((algorithm.equals(AlgorithmIds.PBE_SHA_128_RC2)) || (algorithm.equals(AlgorithmIds.PBE_SHA_40_RC2)))
    {

      cipher = new StreamCipherCore();
    }
    else
    {
      throw new IllegalStateException(MessageCatalog.formatMessage(""));
    }
    return new BufferedCipher(new ChainedTransform(cipher), new Pkcs7Padding());
  }
  
  public static int getKeyBits(AlgorithmId algorithm) {
    // Ids missing from the map give null, and unboxing that throws NullPointerException.
    return ((Integer)keyBitLengths.get(algorithm)).intValue();
  }
}
