/*
 * Holds a disposable form-field record filled from a FieldDescriptor. The constructor copies
 * entries, parent, flags, alternate name and action from the descriptor and derives size from an
 * entry string. When a listener is supplied, it also loads options through parseEntries, and it
 * may wrap the action in ActionWrapper or ZlibStream3 depending on an entry value and a settings
 * flag bit. Most accessors call checkNotDisposed and throw ObjectDisposedException after dispose;
 * getSize, getEntries and getFlags do not. getObjectData and the deprecated constructor write and
 * read the same eight fields in the same order.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@AnnotationMarker
public class PdfFormField extends PdfFormFieldBase implements SelfSerializable, Disposable {

  private boolean disposed;
  
  @Override
  public boolean canWrite() {
    throw PdfFormField.createNotSupportedException();
  }
  @Override
  public void dispose() {
    markDisposed(true);
  }
  
  /**
   * Always sets the disposed flag; dispose passes true, so the action is released as well.
   */
  private void markDisposed(boolean rel) {
    this.disposed = true;
    if(rel)
      clearAction();
  }
  
  private void checkNotDisposed() {
    if(this.disposed)
      throw new ObjectDisposedException(VariantConverter.describeType(getClass()).getFullName());
  }
  
  private EntryCollection options;
  /**
   * The collection is created lazily, so a null stored through setOptions is replaced by a new
   * empty collection on the next read.
   */
  public EntryCollection getOptions() {
    checkNotDisposed();
    if(this.options == null)
      this.options = new EntryCollection();
    return this.options;
  }
  public void setOptions(EntryCollection value) {
    checkNotDisposed();
    this.options = value;
  }

  private String cachedValue;
  @Override
  public String getValue() {
    // Caches the first non-null lookup; if the entry is missing, the lookup is repeated on every
    // call.
    checkNotDisposed();
    if(this.cachedValue == null)
      this.cachedValue = this.entries.get_Item("");
    return this.cachedValue;
  }
  
  /**
   * Acts only when the action is a Committer, and any RuntimeException from apply is swallowed.
   */
  public void commit() {
    Committer committer;
    if((committer = VariantConverter.castTo(this.action, Committer.class)) == null)
      return;
    try {
      committer.apply();
    } catch(RuntimeException exp) { }  
  }
  
  private String filename;
  public String getFilename() {
    checkNotDisposed();
    return this.filename;
  }
  
  private Uri document;
  @Override
  public Uri getDocument() {
    checkNotDisposed();
    return this.document;
  }
  
  private PdfParentRef parent;
  public PdfParentRef getDictionary() {
    checkNotDisposed();
    return this.parent;
  }

  private long size;
  @Override
  public long getSize() {
    return this.size;
  }
  
  private String altName;
  public String getAlternateName() {
    checkNotDisposed();
    return this.altName;
  }
  
  private PdfStreamHandler entries;
  @Override
  public PdfStreamHandler getEntries() {
    return this.entries;
  }
  
  private StreamBase action;
  @Override
  public StreamBase getAction() {
    // Never returns null: NULL_STREAM stands in when there is no action, or when filename matches
    // the key under comparison mode 5.
    checkNotDisposed();
    if(this.action == null)
      return StreamBase.NULL_STREAM;
    if(StringHelper.equalsWithMode(this.filename, ParseMessages2.getKey(""),  (short)5))
      return StreamBase.NULL_STREAM;
    return this.action;
  }
  @Override
  public void clearAction() {
    if(this.action != null) {
      StreamBase formAction = this.action;
      this.action = null;
      if(formAction != null)
        formAction.release();
    }
  }
  public String getLabel() {
    checkNotDisposed();
    return this.entries.get_Item(ImageEncodingSettings.xorDecode(""));
  }
  
  public String getEntryText() {
    checkNotDisposed();
    String text;
    if((text = this.entries.get_Item(ParseMessages2.getKey(""))) != null)
      return text;
    return "";
  }
  
  private PdfListener listener;
  /**
   * Tries the first entry, and falls back to the second only if the first is absent, yields no
   * accepted entries, or throws; failures in either attempt are swallowed.
   */
  private void loadValue() {
    if(this.entries == null)
      return;
    try {
      String valueObj = this.entries.get(ImageEncodingSettings.xorDecode(""));
      if(valueObj != null && parseEntries(valueObj))
        return; 
    } catch(RuntimeException exp) { }
    try {
      String valueObj = this.entries.get(ParseMessages2.getKey(""));
      if(valueObj == null)
        return;
      parseEntries(valueObj);
      return;
    } catch(RuntimeException exp) { }  
  }
  
  public PdfFormField(Uri rootDoc, String filename, FieldDescriptor descriptor, PdfListener listener) {
    this.document = rootDoc;
    this.filename = filename;
    this.entries = descriptor.entries;
    this.parent = descriptor.parent;
    this.flags = descriptor.flags;
    this.altName = descriptor.altName;
    this.action = descriptor.action;
    // size starts at the value from toLongChecked(-1, 9) and is reset to it whenever the entry is
    // empty, fails to parse, or the lookup throws.
    this.size = VariantConverter.toLongChecked(-1, 9);
    try {
      String str = this.entries.get_Item(ParseMessages2.getKey(""));
      // The one-element array serves as an out-parameter for tryParse.
      long[] long0 = new long[] { this.size };
      boolean dateBool = !StringHelper.isEmptyOrNull(str) && LongUtils.tryParse(str, long0);
      this.size = long0[0];
      if(!dateBool)
        this.size = VariantConverter.toLongChecked(-1, 9);
    } catch(RuntimeException exp) {
      this.size = VariantConverter.toLongChecked(-1, 9);
    }
    // parseEntries reports success only when a listener is present, so entries are loaded only on
    // this path.
    if(listener != null) {
      this.listener = listener;
      loadValue();
    } 
    String str = this.entries.get_Item(ImageEncodingSettings.xorDecode(""));
    // The branches are exclusive and test different settings bits (1 and 2), so at most one
    // wrapper is applied; the current action, which may be null, becomes the wrapped stream.
    if(ParseMessages2.getKey("").equals(str) && (descriptor.getSettings().getFlags() & 1) != 0) {
      this.action = new ActionWrapper(this.action, 1);
    } else if (ImageEncodingSettings.xorDecode("").equals(str) && (descriptor.getSettings().getFlags() & 2) != 0) {
      this.action = new ZlibStream3(this.action, 1);
    } 
  }
  
  public String getString(String key) {
    checkNotDisposed();
    String dateStr = this.entries.get_Item(key);
    if(dateStr != null)
      return dateStr;
    return "";
  }

  public DateTime getDate() {
    checkNotDisposed();
    // Any RuntimeException, including a parse failure, yields the current time instead of
    // propagating.
    try {
      String str = this.entries.get_Item(ParseMessages2.getKey(""));
      return DateParser.parse(str);
    } catch(RuntimeException exp) {
      return DateTime.getNow();
    } 
  }
  
  public String getEncodingName() {
    String value;
    if((value = getValue()) == null)
      return "";
    // The search runs on a lowercased copy, but the substrings are cut from the original value, so
    // the result keeps its case.
    String str = StringHelper.toLowerCase(value);
    int index;
    if((index = StringHelper.indexOfWholeMode(str, ImageEncodingSettings.xorDecode(""), (short)4)) == -1)
      return "";
    // skip past the matched key
    index += 8;
    // The value ends at the next ';' or at the end of the string: a key found at 10 starts the
    // value at 18, and a ';' at 25 gives a 7-character result.
    int index2 = StringUtils.indexOfCharFrom(str, ';', index);
    if(index2 == -1)
      return StringHelper.substringFrom(value, index);
    return StringHelper.substringCount(value, index, index2 - index);
  }
  
  /**
   * Entries with an empty name are given the document host as domain and marked not secure. Secure
   * entries are kept only if PdfListener.isAllowed permits them, and the method returns true only
   * if a listener was notified at least once.
   */
  private boolean parseEntries(String rawEntries) {
    if(this.options == null)
      this.options = new EntryCollection();
    CookieParser parser = new CookieParser(rawEntries);
    boolean toggk = false;
    for(Cookie val : parser.parseAll()) {
      if("".equals(val.getName())) {
        val.setDomain(this.document.getHost());
        val.setSecure(false);
      } 
      if(val.isSecure() && !PdfListener.isAllowed(this.document, val.getName()))
        continue; 
      this.options.addOrReplace(val);
      if(this.listener != null) {
        this.listener.onEntryAdded(this.document, val);
        toggk = true;
      } 
    } 
    return toggk;
  }
  
  private int flags;
  public int getFlags() {
    return this.flags;
  }
  
  public static com.spire.ms.System.Exception createNotSupportedException() {
    return new NotSupportedException2();
  }
  @Deprecated
  public PdfFormField(MessageCatalogKeys info, StreamingContext context) {
    this.document = (Uri)info.getObject(ImageEncodingSettings.xorDecode(""), VariantConverter.describeType(Uri.class));
    this.size = info.getLong(ParseMessages2.getKey(""));
    this.cachedValue = info.getString("");
    this.filename = info.getString(ImageEncodingSettings.xorDecode(""));
    this.altName = info.getString(ParseMessages2.getKey(""));
    this.options = (EntryCollection)info.getObject(
        ImageEncodingSettings.xorDecode(""), VariantConverter.describeType(EntryCollection.class));
    this.parent = (PdfParentRef)info.getObject("", VariantConverter.describeType(PdfParentRef.class));
    this.flags = ((Integer)info.getObject(ParseMessages2.getKey(""), 
        VariantConverter.describeType(Integer.class))).intValue();
  }
  
  @Override
  public void getObjectData(MessageCatalogKeys info, StreamingContext context) {
    info.addValue(ImageEncodingSettings.xorDecode(""), this.document);
    info.addLong(ParseMessages2.getKey(""), this.size);
    info.addValue("", this.cachedValue);
    info.addValue(ImageEncodingSettings.xorDecode(""), this.filename);
    info.addValue(ParseMessages2.getKey(""), this.altName);
    info.addValue(ImageEncodingSettings.xorDecode(""), this.options);
    info.addValue("", this.parent);
    info.addValue(ParseMessages2.getKey(""), VariantConverter.cloneIfCopyable(Integer.valueOf(this.flags)));
  }
  
  @Override
  public void serializeTo(MessageCatalogKeys info, StreamingContext context) {
    // Delegates to getObjectData with a clone of the context.
    getObjectData(info, context.Clone());
  }
}
