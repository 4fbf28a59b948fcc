/*
 * Gathers the fields of a signed structure through chained setters, most of which forward straight
 * into a DocumentBuilder, and then signs it. writeTo and processStream each call prepare, build
 * the signer info, and DER-encode it with config into the given stream. The stream's signature or
 * MAC becomes the payload. buildResult wraps signer info, config and payload, adding the added
 * certificates when there are any. Setters must run before writeTo or processStream, because build
 * reads the builder's state at that point.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeStampBuilder
{
 /**
  * Receives every forwarded setter value. build() is called on it once per writeTo or
  * processStream.
  */
 private DocumentBuilder builder;
 /**
  * CertificateHolder items from addFilter. Each becomes a TaggedContent in buildResult.
  */
 private List filters = new ArrayList();
 /**
  * FilterSpec items from addExtension, handed to the builder in prepare.
  */
 private List extensions = new ArrayList();
 /**
  * Goes into the encoded request right after the signer info, and also into the final
  * SignedPayload.
  */
 private TaggedBody config;

 public TimeStampBuilder setSigner(PdfNameArray signer)
 {
   builder.setPageTree(signer);
   return this;
 }

 public SignatureResult writeTo(CipherOutput2 output) throws WrappedParseException
 {
   // prepare must come before build so that the algorithm and extensions are part of the signer
   // info that gets built.
   prepare(output.getAlgorithm());
   SignerInfo signerInfo = builder.build();
   try
   {
     return buildResult(signerInfo, new BitStringValue(writeRequestFrom(output, signerInfo, config)));
   } catch (IOException e) {
     // The IOException's message is appended to the prefix text, and the exception is kept as the
     // cause.
     throw new WrappedParseException(
        TextTransform.applyMask("") + e.getMessage(), e);
   }
 }

 /**
  * Mirrors writeRequestFrom but for a StreamHandle, returning its MAC instead of a signature.
  */
 private byte[] writeRequest(StreamHandle stream, SignerInfo signer, TaggedBody config) throws IOException
 {
   ElementList request = new ElementList();
   request.add(signer);
   request.add(config);

   OutputStream out = stream.getOutputStream();
   EncodedArray der = new EncodedArray(request);
   out.write(der.getEncoded(""));

   out.close();
   // The MAC is read only after the encoded request has been written and the stream closed.
   return stream.getMac();
 }

 public TimeStampBuilder addExtension(FilterSpec extension)
 {
   extensions.add(extension);
   return this;
 }

 public TimeStampBuilder setConfig(TaggedBody config) {
   this.config = config;
   return this;
 }

 /**
  * The mode goes straight to DocumentBuilder. The two-argument constructor passes 2.
  */
 public TimeStampBuilder(int mode, AlgorithmWrapper digestCalculator, AlgorithmWrapper contentSigner)
 {
   builder = new DocumentBuilder(mode, digestCalculator, contentSigner);
 }

 public TimeStampBuilder setContent(byte[] content)
 {
   builder.withAnnotationData(content);
   return this;
 }

 public TimeStampBuilder setCertificate(byte[] certhash) {
   builder.withOutlineData(certhash);
   return this;
 }

 public TimeStampBuilder setTimestamp(Date timestamp) {
   builder.setCatalog(new CatalogSpec(timestamp));
   return this;
 }

 private byte[] writeRequestFrom(CipherOutput2 output, SignerInfo info, TaggedBody config) throws IOException {
   ElementList request = new ElementList();
   request.add(info);
   request.add(config);

   OutputStream out = output.getOutputStream();
   EncodedArray der = new EncodedArray(request);
   out.write(der.getEncoded(""));

   out.close();
   // As in writeRequest, the result is read only after writing and closing.
   return output.getSignature();
 }

 public TimeStampBuilder(AlgorithmWrapper digestCalculator, AlgorithmWrapper contentSigner)
 {
   this(2, digestCalculator, contentSigner);
 }

 public SignatureResult processStream(StreamHandle stream) throws WrappedParseException {
   prepare(stream.getAlgorithm());
   SignerInfo signerInfo = builder.build();
   try
   {
     return buildResult(signerInfo, new BitStringValue(writeRequest(stream, signerInfo, config)));
   } catch (IOException e) {
     throw new WrappedParseException(
       ResourceStrings.decode("") + e.getMessage(), e);
   }
 }

 public TimeStampBuilder setNonce(byte[] nonce)
 {
   builder.withPagesData(nonce);
   return this;
 }

 public TimeStampBuilder setHash(byte[] nonce) {
   builder.withStreamData(nonce);
   return this;
 }

 private SignatureResult buildResult(SignerInfo signer, BitStringValue payload)
 {
   // The four-argument SignedPayload is used only when at least one certificate was added.
   // Otherwise the three-argument form is used.
   if (!filters.isEmpty())
   {
     TaggedContent[] filter = new TaggedContent[filters.size()];

     int i = 0;
     // Copies each certificate's raw data in the order addFilter received them.
     while (i != filter.length)
     {
       filter[i] = new TaggedContent(((CertificateHolder)filters.get(i)).getRawData());
       i++;
     }

     return new SignatureResult(new SignedPayload(signer, config, payload, filter));
   }
   return new SignatureResult(new SignedPayload(signer, config, payload));
 }

 private void prepare(AlgorithmId2 algorithm)
 {
   builder.setEncryption(algorithm);
   // withFilters is skipped when no extension was added. Because prepare runs on every write, the
   // full list is passed again each time.
   if (!extensions.isEmpty())
   {
     FilterSpec[] extensionArray = new FilterSpec[extensions.size()];
     builder.withFilters((FilterSpec[])extensions.toArray(extensionArray));
   }
 }

 public TimeStampBuilder setPolicy(byte[] policyId) {
   builder.withMetadataData(policyId);

   return this;
 }

 public TimeStampBuilder addFilter(CertificateHolder cert) {
   filters.add(cert);
   return this;
 }
}
