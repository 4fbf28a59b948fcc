/*
 * Accumulates objects into four public lists and a map. entries takes certificate raw data, items
 * unwrapped from sources, and wrapped streams; widgets takes resources, key stores, collected
 * items and wrapped filter specs; items copies an index's contents; links takes link items. Each
 * list only grows by appending, so call order fixes element order. The static part reads algorithm
 * identifiers and builds a set of identifiers and a map between them.
 */
package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ObjectCollector
{
  /**
   * Holds a mix of raw certificate data, unwrapped source items and wrapped streams, in the order
   * added.
   */
  public List entries = new ArrayList();
  
  public void addEntry(CertificateHolder certificate) throws EncodingException
  {
    this.entries.add(certificate.getRawData());
  }
  
  public void addEntries(ElementSource source) throws EncodingException {
    this.entries.addAll(StreamUtils2.unwrapList(source));
  }
  
  /**
   * Holds a mix of resource wrappers, key stores, collected source items and wrapped filter specs.
   */
  public List widgets;
  public List items;
  
  public ObjectCollector() {
    this.widgets = new ArrayList();
    
    this.items = new ArrayList();
    
    this.links = new ArrayList();
    
    this.entryMap = new HashMap();
  }
  
  public void addResources(AlgorithmId type, ElementSource source)
  {
    this.widgets.addAll(StreamUtils2.wrapObjects(type, source));
  }
  
  public void copyItems(KeyedItemIndex index) {
    // References are copied one by one into items in the index's iteration order.
    for (Iterator iterator = index.getAll().iterator(); iterator.hasNext();) { Object item = iterator.next();
      this.items.add(item);
    }
  }
  
  public Map createDigestMap(AlgorithmId type, AlgorithmId2 algorithm, byte[] digest) {
    // Each call returns a new map with three entries: content type, algorithm and digest.
    Map finalMap = new HashMap();
    finalMap.put("contentType", type);
    finalMap.put("", algorithm);
    finalMap.put("digest", ByteArrays.copy(digest));
    return finalMap;
  }
  
  public static final String defaultVersion = AlgorithmIds.DATA.getIdentifier();
  
  public static final String cipherAlgorithm = AlgorithmConstants.SHA1.getIdentifier();
  public static final String sha1Name = AlgorithmIds.GOST_R3411.getIdentifier();
  
  public static final String aesName = AlgorithmConstants.SHA224.getIdentifier();
  
  public static final String desName = AlgorithmConstants.SHA256.getIdentifier();

  public static final String sha256Oid = AlgorithmIds.GOST_R3410_94.getIdentifier();
  public static final String md2Oid = AlgorithmIds.RIPEMD128.getIdentifier();
  private static final String md5Oid = AlgorithmIds.ECDSA_WITH_SHA224.getIdentifier();
  private static final String sha384Oid = AlgorithmIds.ECDSA_WITH_SHA1.getIdentifier();
  /**
   * signatureOid and sha384Oid read the same identifier, so the set below receives it twice but
   * holds it once.
   */
  public static final String signatureOid = AlgorithmIds.ECDSA_WITH_SHA1.getIdentifier();

  public static final String shaOid = AlgorithmIds.DSA_WITH_SHA1.getIdentifier();
  public static final String rsaOid = AlgorithmIds.RSA_ENCRYPTION.getIdentifier();
  private static final String ecdsaSha1Oid = AlgorithmIds.ECDSA_WITH_SHA256.getIdentifier();
  private static final String dsaOid = AlgorithmIds.ECDSA_WITH_SHA384.getIdentifier();
  private static final String dsaSha1Oid = AlgorithmIds.ECDSA_WITH_SHA512.getIdentifier();
  public static final String dsaWithSha1Oid = AlgorithmIds.MD5.getIdentifier();
  public static final String dsaWithSha256Oid = AlgorithmIds.RIPEMD160.getIdentifier();

  public static final String ecdsaOid = AlgorithmIds.ID_RSASSA_PSS.getIdentifier();
  public static final String hashOid = AlgorithmIds.RIPEMD256.getIdentifier();
  public static final String sha2Oid = AlgorithmConstants.SHA512.getIdentifier();
  public static final String sha3Oid = AlgorithmIds.GOST_R3410_2001.getIdentifier();
  public static final String sha224Oid = AlgorithmConstants.SHA384.getIdentifier();

  private static final Set knownOids = new HashSet();
  private static final Map oidNameMap = new HashMap();
  public Map entryMap;
  static { knownOids.add(shaOid);
    knownOids.add(signatureOid);
    knownOids.add(sha384Oid);
    knownOids.add(md5Oid);
    knownOids.add(ecdsaSha1Oid);
    knownOids.add(dsaOid);
    knownOids.add(dsaSha1Oid);
    
    // Maps the identifiers read from AlgorithmConstants SHA1, SHA224, SHA256, SHA384 and SHA512 to
    // those read from AlgorithmIds ECDSA_WITH_SHA1, SHA224, SHA256, SHA384 and SHA512
    // respectively.
    oidNameMap.put(cipherAlgorithm, sha384Oid);
    
    oidNameMap.put(aesName, md5Oid);
    
    oidNameMap.put(desName, ecdsaSha1Oid);
    
    oidNameMap.put(sha224Oid, dsaOid);
    
    oidNameMap.put(sha2Oid, dsaSha1Oid); }
  
  /**
   * Returns a shallow copy, so callers can change the returned map without touching entryMap,
   * though the values themselves are shared.
   */
  public Map getEntryMap() { return new HashMap(this.entryMap);
  }
  
  public void addWidget(CertificateStore2 widget) {
    this.widgets.add(widget.getKeyStore());
  }
  
  public List links;
  public void addLink(LinkItem link) {
    this.links.add(link);
  }
  
  public void addSignatures(ElementSource source) throws EncodingException
  {
    this.widgets.addAll(StreamUtils2.collectItems(source));
  }
  
  public void addStream(CertificateData stream) throws EncodingException {
    // Streams are wrapped with the arguments false and 2, while addFilter uses false and 1.
    this.entries.add(new PdfPrimitive(false, 2, stream.getStream()));
  }
  
  public void addAllStreams(ElementSource source) throws EncodingException
  {
    this.entries.addAll(StreamUtils2.extractValues(source));
  }
  
  public void addFilter(AlgorithmId type, PropertyHolder2 params) {
    this.widgets.add(new PdfPrimitive(false, 1, new FilterSpec(type, params)));
  }
}
