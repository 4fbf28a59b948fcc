/*
 * Shared state for an encryption and signing session: a flag word that encodes the version, key
 * and password byte arrays, two signature slots with active and standby roles, and helpers for
 * random bytes and time. setSecurityVersion checks the new flags against the current ones and
 * picks the matching sprm table. getSecurityVersion reads the version back from the same flags.
 * clearSecrets zeroes and drops nine key arrays, and reset rebuilds the helper objects before
 * calling it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;
import com.spire.ms.System.Security.Cryptography.RandomNumberGenerator;

public abstract class PdfSecurityContext {
private byte[] sessionKey;
private boolean finalized;
private ByteStream3 byteStream;
public static final short VERSION_3_0 = 768;
private boolean trusted;
private ObjectStoreSettings objectStore;
public static final long EPOCH_TICKS = 621355968000000000L;
private byte[] idBytes;
public static final short VERSION_3_1 = 769;
private byte[] userKey;
private boolean ready;
private int flags;
private byte[] ownerKey;
private SprmTable2 sprmTable;
private byte[] userPassword;
private SignatureData activeSignature;
public static final short MAX_BLOCK_SIZE = (short)16384;
private RandomNumberGenerator random;
private byte[] documentId;
private boolean encryptionEnabled;
private long timestamp;
private SignatureData signatureSlotA;
private byte[] ownerPasswordHash;
private byte[] digest;
private SignatureData signatureSlotB;
private byte[] keyHash;
private long creationTime;
private byte algorithmId;
private int keyLength;
private CertificateSigner2 signer;
private ProcessorBase securityHandler;
private int revision;
private byte[] encryptionKey;
private SignatureData standbySignature;
public int getCurrentUnixTime()
{
// Ticks are 100-nanosecond units. Subtracting the tick count at the Unix epoch and dividing by
// 10,000,000 gives whole seconds since the epoch, before the int conversion.
return VariantConverter.toInt((DateTime.getUtcNow().Clone().getTicks() - 621355968000000000L) / 10000000L, 11);
}
public PdfSecurityContext(int flags)
{
// The random source is created here only. reset keeps it and rebuilds just the other helpers.
this.setFlags(flags);
revision = 0;
signer = new CertificateSigner2();
objectStore = new ObjectStoreSettings();
byteStream = new ByteStream3();
ownerPasswordHash = null;
keyLength = 0;
random = RandomNumberGenerator.create();
}
// Wipes the key material before dropping the references.
public void clearSecrets()
{
// Each array is null-checked, so a context that never received that key clears without error. Each
// field is then set to null, so its getter returns null afterwards.
if (ownerKey != null)
{
ArrayUtil.clear(ArrayUtil.asWritable(ownerKey), 0, ownerKey.length);
ownerKey = null;
}
if (userPassword != null)
{
ArrayUtil.clear(ArrayUtil.asWritable(userPassword), 0, userPassword.length);
userPassword = null;
}
if (idBytes != null)
{
ArrayUtil.clear(ArrayUtil.asWritable(idBytes), 0, idBytes.length);
idBytes = null;
}
if (encryptionKey != null)
{
ArrayUtil.clear(ArrayUtil.asWritable(encryptionKey), 0, encryptionKey.length);
encryptionKey = null;
}
if (sessionKey != null)
{
ArrayUtil.clear(ArrayUtil.asWritable(sessionKey), 0, sessionKey.length);
sessionKey = null;
}
if (keyHash != null)
{
ArrayUtil.clear(ArrayUtil.asWritable(keyHash), 0, keyHash.length);
keyHash = null;
}
if (documentId != null)
{
ArrayUtil.clear(ArrayUtil.asWritable(documentId), 0, documentId.length);
documentId = null;
}
if (userKey != null)
{
ArrayUtil.clear(ArrayUtil.asWritable(userKey), 0, userKey.length);
userKey = null;
}
if (digest != null)
{
ArrayUtil.clear(ArrayUtil.asWritable(digest), 0, digest.length);
digest = null;
}
// The byte stream is rewound in place rather than replaced.
byteStream.rewind();
if (flags != 48)
{
}
}
public long getCreationTime() {
return creationTime;
}
public void setCreationTime(long value) {
creationTime = value;
}
public byte[] generateRandomBytes(int length)
{
// Zero gives an empty array. A negative length throws NegativeArraySizeException before the random
// source is used.
byte[] bytes = new byte[length];
random.getBytes(bytes);
return bytes;
}
public int resolveRevisionCode()
{
// 192 is returned when both 0xC0 bits are set or both top bits of 0xC0000000 are set. Otherwise 48
// is returned when both 0x30 bits are set. Example: 0xF0 gives 192, 0x30 gives 48, and 0x10
// throws.
if ((flags & 0xC0) != 192 && (flags & 0xC0000000) != 0xC0000000)
{
if ((flags & 0x30) == 48)
{
return 48;
}
throw new UnsupportedFeatureException(StringDecoder2.decode(""));
}
return 192;
}
public int getRevision() {
return revision;
}
public void setRevision(int value) {
revision = value;
}
public byte getAlgorithmId() {
return algorithmId;
}
public void setAlgorithmId(byte value) {
algorithmId = value;
}
public ProcessorBase getSecurityHandler() {
return securityHandler;
}
public void setSecurityHandler(ProcessorBase value) {
securityHandler = value;
}
public short getSecurityVersion()
{
switch (resolveRevisionCode())
{
// resolveRevisionCode yields 192 or 48, which map to 769 and 768.
case 0xC0000000:
case 192:
return VERSION_3_1;
case 48:
return VERSION_3_0;
default:
throw new UnsupportedFeatureException(StringDecoder2.decode(""));
}
}
public void setSecurityVersion(short version)
{
int targetFlags = toFlags(version);
// Every bit of the target flags must already be set, unless the current flags have both bits of
// 0xC0000000. Example: current 0xF0 with version 768 gives target 48, and 48 & 0xF0 is 48, so it
// passes. Current 0x30 with version 769 gives 192 & 0x30 = 0, so alert 70 is thrown.
if ((targetFlags & getFlags()) != targetFlags &&
(getFlags() & 0xC0000000) != 0xC0000000)
{
throw new ProtocolAlertException((byte)70, StringDecoder.decode(""));
}
Class contextClass = CertificateChain.class;
// The flags are updated before the table lookup, which is keyed on these new flags and on whether
// this object is a CertificateChain.
setFlags(targetFlags);
setSprmTable(CodeTables.getTable(VariantConverter.isInstanceOf(this, contextClass), targetFlags));
}
public int toFlags(short version, boolean allowNewer)
{
switch (version)
{
case 768:
return 48;
case 769:
return 192;
default:
// Versions above 769 map to 192 only when allowNewer is set. The single-argument overload passes
// false, so such versions throw there.
if (allowNewer && version > 769)
{
return 192;
}
throw new UnsupportedFeatureException(StringDecoder.decode(""));
}
}
public int toFlags(short version)
{
return toFlags(version, false);
}
public byte[] getEncryptionKey() {
return encryptionKey;
}
public void setEncryptionKey(byte[] value) {
encryptionKey = value;
}
public int getKeyLength() {
return keyLength;
}
public void setKeyLength(int value) {
keyLength = value;
}
public boolean isEncryptionEnabled() {
return encryptionEnabled;
}
public void setEncryptionEnabled(boolean value) {
encryptionEnabled = value;
}
public boolean isReady() {
return ready;
}
public void setReady(boolean value) {
ready = value;
}
public void reset()
{
// Re-initialises the same fields as the constructor but keeps the flags and the random source.
// clearSecrets runs last, so it rewinds the fresh byte stream.
revision = 0;
signer = new CertificateSigner2();
objectStore = new ObjectStoreSettings();
byteStream = new ByteStream3();
ownerPasswordHash = null;
keyLength = 0;
clearSecrets();
}
public boolean isTrusted() {
return trusted;
}
public void setTrusted(boolean value) {
trusted = value;
}
public byte[] getOwnerPasswordHash() {
return ownerPasswordHash;
}
public void setOwnerPasswordHash(byte[] value) {
ownerPasswordHash = value;
}
public byte[] getOwnerKey() {
return ownerKey;
}
public void setOwnerKey(byte[] value) {
ownerKey = value;
}
public byte[] getUserPassword() {
return userPassword;
}
public void setUserPassword(byte[] value) {
userPassword = value;
}
public byte[] getSessionKey() {
return sessionKey;
}
public void setSessionKey(byte[] value) {
sessionKey = value;
}
public long getTimestamp() {
return timestamp;
}
public void setTimestamp(long value) {
timestamp = value;
}
public byte[] getUserKey() {
return userKey;
}
public void setUserKey(byte[] value) {
userKey = value;
}
public byte[] getKeyHash() {
return keyHash;
}
public void setKeyHash(byte[] value) {
keyHash = value;
}
public byte[] getIdBytes() {
return idBytes;
}
public void setIdBytes(byte[] value) {
idBytes = value;
}
public byte[] getDocumentId() {
return documentId;
}
public void setDocumentId(byte[] value) {
documentId = value;
}
public byte[] getDigest() {
return digest;
}
public void setDigest(byte[] value) {
digest = value;
}
public CertificateSigner2 getSigner() {
return signer;
}
public SignatureData getSignatureSlotA()
{
// The slot is created on first use. On every call, a key that is present gets this object set as
// its context.
if (signatureSlotA == null)
{
signatureSlotA = new SignatureData();
}
if (signatureSlotA.getKey() != null)
{
signatureSlotA.getKey().setContext(this);
}
return signatureSlotA;
}
public SignatureData getSignatureSlotB()
{
if (signatureSlotB == null)
{
signatureSlotB = new SignatureData();
}
if (signatureSlotB.getKey() != null)
{
signatureSlotB.getKey().setContext(this);
}
return signatureSlotB;
}
public void swapSignatureSlots(boolean preferB)
{
// preferB makes slot B active and slot A standby; otherwise the roles are reversed. Afterwards
// both slot fields refer to what was slot A.
if (preferB)
{
standbySignature = signatureSlotA;
activeSignature = signatureSlotB;
}
else
{
activeSignature = signatureSlotA;
standbySignature = signatureSlotB;
}
signatureSlotB = signatureSlotA;
}
public SignatureData getActiveSignature() {
return activeSignature;
}
public SignatureData getStandbySignature() {
return standbySignature;
}
public void rotateSignature(boolean preferB)
{
SignatureData previous;
if (preferB)
{
// With preferB the active signature is replaced by slot B; otherwise the standby one is. The
// replaced signature has its key cleared and becomes slot A. If it was null, the next
// getSignatureSlotA call creates a new slot.
previous = activeSignature;
activeSignature = signatureSlotB;
}
else
{
previous = standbySignature;
standbySignature = signatureSlotB;
}
if (previous != null)
{
previous.clearKey();
}
signatureSlotA = previous;
}
public boolean isFinalized() {
return finalized;
}
public void setFinalized(boolean value) {
finalized = value;
}
public SprmTable2 getSprmTable() {
return sprmTable;
}
public void setSprmTable(SprmTable2 value) {
sprmTable = value;
}
public int getFlags() {
return flags;
}
public void setFlags(int value) {
flags = value;
}
public ByteStream3 getByteStream() {
return byteStream;
}
public ObjectStoreSettings getSettings() {
return objectStore;
}
}
