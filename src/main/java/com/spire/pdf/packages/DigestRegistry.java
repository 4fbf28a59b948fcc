/*
 * Maps digest algorithm names to identifier objects and to digest implementations, using six name
 * sets and one map that are filled once in the static initializer and only read afterwards. Each
 * set groups the spellings accepted for one algorithm, such as "SHA256", "SHA-256" and the
 * constant's identifier. digestsByName keys such spellings to that algorithm's constant.
 */
package com.spire.pdf.packages;

import com.spire.ms.charsets.euc_kr.CharsetProvider;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DigestRegistry {
   private static Set md5Names = new HashSet();
   private static Set sha1Names = new HashSet();
   private static Set sha224Names = new HashSet();
   private static Set sha256Names = new HashSet();
   private static Set sha384Names = new HashSet();
   private static Set sha512Names = new HashSet();
   private static Map digestsByName = new HashMap();

   public static AlgorithmId getDigest(String name) {
      // Exact, case-sensitive lookup; an unknown name gives null from the map.
      return (AlgorithmId)digestsByName.get(name);
   }

   public static boolean isSameFamily(String first, String second) {
      // True only when both names fall in the same set, so "SHA256" and "SHA-256" match while
      // "SHA256" and "SHA512" do not. Unlike in createDigest, the names are compared as given,
      // with no case folding.
      return sha1Names.contains(first) && sha1Names.contains(second) || sha224Names.contains(first) && sha224Names.contains(second) || sha256Names.contains(first) && sha256Names.contains(second) || sha384Names.contains(first) && sha384Names.contains(second) || sha512Names.contains(first) && sha512Names.contains(second) || md5Names.contains(first) && md5Names.contains(second);
   }

   public static Digest createDigest(String name) {
      // Upper-casing first lets "sha-256" match "SHA-256". The sets are tested in a fixed order,
      // and the first match picks the implementation.
      name = Utf8Codec.toUpperAscii(name);
      if (sha1Names.contains(name)) {
         return new BlockCipherEngine2();
      } else if (md5Names.contains(name)) {
         return new Md5Digest();
      } else if (sha224Names.contains(name)) {
         return new Sha256Digest();
      } else if (sha256Names.contains(name)) {
         return new MessageDigestAdapter("SHA-256");
      } else if (sha384Names.contains(name)) {
         return new MessageDigestAdapter("SHA-384");
      } else {
         // A name found in none of the sets yields null rather than an exception, so callers must
         // check the result.
         return sha512Names.contains(name) ? new MessageDigestAdapter("SHA-512") : null;
      }
   }

   static {
      md5Names.add("");
      md5Names.add(AlgorithmIds.MD5.getIdentifier());
      sha1Names.add("SHA1");
      sha1Names.add(CharsetProvider.unscramble(""));
      sha1Names.add(AlgorithmConstants.SHA1.getIdentifier());
      sha224Names.add(ResourceStrings.decode(""));
      sha224Names.add(CharsetProvider.unscramble(""));
      sha224Names.add(AlgorithmConstants.SHA224.getIdentifier());
      sha256Names.add("SHA256");
      sha256Names.add("SHA-256");
      sha256Names.add(AlgorithmConstants.SHA256.getIdentifier());
      sha384Names.add("SHA384");
      sha384Names.add("SHA-384");
      sha384Names.add(AlgorithmConstants.SHA384.getIdentifier());
      sha512Names.add("SHA512");
      sha512Names.add("SHA-512");
      sha512Names.add(AlgorithmConstants.SHA512.getIdentifier());
      // The keys mostly follow the spellings used in the sets, each mapped to its algorithm's
      // constant; a later put with an equal key replaces the earlier value.
      digestsByName.put("", AlgorithmIds.MD5);
      digestsByName.put(AlgorithmIds.MD5.getIdentifier(), AlgorithmIds.MD5);
      digestsByName.put("SHA1", AlgorithmConstants.SHA1);
      digestsByName.put(ResourceStrings.decode(""), AlgorithmConstants.SHA1);
      digestsByName.put(AlgorithmConstants.SHA1.getIdentifier(), AlgorithmConstants.SHA1);
      digestsByName.put(CharsetProvider.unscramble(""), AlgorithmConstants.SHA224);
      digestsByName.put(ResourceStrings.decode(""), AlgorithmConstants.SHA224);
      digestsByName.put(AlgorithmConstants.SHA224.getIdentifier(), AlgorithmConstants.SHA224);
      digestsByName.put("SHA256", AlgorithmConstants.SHA256);
      digestsByName.put("SHA-256", AlgorithmConstants.SHA256);
      digestsByName.put(AlgorithmConstants.SHA256.getIdentifier(), AlgorithmConstants.SHA256);
      digestsByName.put("SHA384", AlgorithmConstants.SHA384);
      digestsByName.put("SHA-384", AlgorithmConstants.SHA384);
      digestsByName.put(AlgorithmConstants.SHA384.getIdentifier(), AlgorithmConstants.SHA384);
      digestsByName.put("SHA512", AlgorithmConstants.SHA512);
      digestsByName.put("SHA-512", AlgorithmConstants.SHA512);
      digestsByName.put(AlgorithmConstants.SHA512.getIdentifier(), AlgorithmConstants.SHA512);
   }
}
