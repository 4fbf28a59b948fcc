/*
 * Builds a recipient entry for one content-encryption key. encrypt wraps the key bytes with a
 * cipher chosen by the algorithm identifier of the stored public key info, then pairs the result
 * with a recipient identifier. initFrom or setRecipientInfo must run before encrypt, since encrypt
 * reads publicKeyInfo and recipientInfo directly. The identifier comes from keyGenerator when
 * initFrom has set it, otherwise from the key given to setFallbackKey.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RecipientEncryptor implements RecipientGenerator
{
   private Header keyGenerator;
   private DerSequencePair publicKeyInfo;
   private Asn1OctetString fallbackKey;    
   private static final TypeDefaults ALGORITHM_ID = TypeDefaults.INSTANCE;
   private ContextBase recipientInfo;
   
   /**
    * Sets keyGenerator, recipientInfo and publicKeyInfo; publicKeyInfo comes from the looked-up
    * entry rather than from the certificate itself.
    */
   public void initFrom(CertificateEntry certificate)
   {
      this.keyGenerator = EntityTable.lookup(certificate);
      this.recipientInfo = certificate.getContext();
      this.publicKeyInfo = this.keyGenerator.getDocumentType();
   }
   
   public void setRecipientInfo(ContextBase recipientInfo)
   {
      // recipientInfo is assigned before the conversion, so if conversion fails the new
      // recipientInfo stays and publicKeyInfo keeps its previous value. Any failure becomes
      // ArgumentException2 without the original exception. keyGenerator is not touched, so a value
      // from an earlier initFrom still decides the identifier.
      this.recipientInfo = recipientInfo;
      
        try
        {
           this.publicKeyInfo = DerSequencePair.getInstance(KeyConverter.convert(this.recipientInfo).toAsn1Object());
        }
        catch (Exception e)
        {
             throw new ArgumentException2(PdfElementSource.xorString(""));
        }
   }
   
   public void setFallbackKey(Asn1OctetString fallbackKey)
   {
      this.fallbackKey = fallbackKey;
   }
   
   @Override
   public PdfValueWrapper encrypt(KeyParameter key, SecureRandom random)
   {
      byte[] keyBytes = key.getKey();
      AlgorithmId2 pki = this.publicKeyInfo.getAlgorithmIdentifier();
      BlockCipher6 cipher = 
         ALGORITHM_ID.resolve(pki.getAlgorithm().getIdentifier());
      
      // The cipher is initialized with true and the recipient info paired with the caller's random
      // source; the whole key array is then wrapped in one call.
      cipher.init(true, new ParametersWithRandom(this.recipientInfo, random));
      
      byte[] encryptedKeyBytes = cipher.wrap(keyBytes, 0, keyBytes.length);
      AlgorithmDescriptor recipId;
      
      // If keyGenerator is unset and no fallback key was given, the identifier is built from null.
      if (keyGenerator != null)
      {
         NumericValue2 issuerGeneralName = 
        new NumericValue2(keyGenerator.getFirstOid(), 
                          keyGenerator.getPageCount().getValue());
         
         recipId = new AlgorithmDescriptor(issuerGeneralName);
      }
      else
      {
         recipId = new AlgorithmDescriptor(this.fallbackKey);
      }
      
      AlgorithmEntry recipInfo = new AlgorithmEntry(recipId, pki, 
                                             new OctetStringValue(encryptedKeyBytes));
      
      return new PdfValueWrapper(recipInfo);
   }
}
