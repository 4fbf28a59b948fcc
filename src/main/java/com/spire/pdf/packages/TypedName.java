/*
 * Holds a type code together with a name, a display name, a kind number and an enabled flag, and
 * supports custom serialization. Constructors set the fields and route the code through
 * setTypeCode, whose checks depend on ConstantPool.useAlternate. getObjectData writes the five
 * fields into a MessageCatalogKeys store. The streaming constructor only keeps that store, and
 * onDeserialization later reads the fields back and checks the display name against the one
 * resolved from the type code.
 */
package com.spire.pdf.packages;

public class TypedName
  implements DeserializationCallback, SerializableObject, SelfSerializable, Disposable
{
  /**
   * Set only by the streaming constructor and read in onDeserialization; it stays null for other
   * instances.
   */
  private MessageCatalogKeys store;
  private int kind;
  private boolean enabled;
  private String name;
  private HandleValue typeCode;
  private String displayName;
  /**
   * In alternate mode setTypeCode compares against this by reference.
   */
  private static HandleValue emptyTypeCode = HandleValue.EMPTY;

  public boolean isKindTwo()
  {
    return this.kind == 2;
  }

  @Override
  public void onDeserialization(Object obj) {
    // The streaming constructor reads nothing, so the fields stay at their defaults until this
    // callback fills them.
    typeCode = ((HandleValue)store.getValue(DisplayBlanksAs.xorDecode(""), VariantConverter.typeOf(HandleValue.class)));
    displayName = store.getString(ImageUtils2.decode(""));

    // A stored display name must equal the one resolved from the type code or a ResolveException
    // is thrown. With none stored, the resolved name is used and must not be null.
    if (displayName != null) {
      if (!StringHelper.areEqual(resolveDisplayName(typeCode), displayName))
        throw new ResolveException(DisplayBlanksAs.xorDecode(""));
    }
    else {
      displayName = resolveDisplayName(typeCode);
      if (displayName == null) {
        throw new ResolveException(ImageUtils2.decode(""));
      }
    }

    name = store.getString(DisplayBlanksAs.xorDecode(""));
    // The value is cast to Integer, so the store has to return an Integer here.
    kind = (Integer)store.getValue(ImageUtils2.decode(""), VariantConverter.typeOf(NameKind.class));
    enabled = store.getBoolean(DisplayBlanksAs.xorDecode(""));
  }

  public TypedName(String name)
  {
    this(name, null);
  }

  public TypedName(HandleValue typeCode, String displayName, int kind)
  {
    this(typeCode, displayName, kind, false);
  }

  public TypedName(HandleValue typeCode, String displayName, int kind, boolean enabled)
  {
    // The displayName argument becomes the name, while the displayName field stays null until
    // getDisplayName resolves it.
    name = displayName;
    this.kind = kind;
    this.enabled = enabled;
    this.displayName = null;
    // setTypeCode runs after kind is assigned because its alternate-mode check reads kind.
    setTypeCode(typeCode);
  }

  public TypedName(MessageCatalogKeys info, StreamingContext context)
  {
    store = info;
  }

  public TypedName(String name, String xmlNodeName)
  {
    if (name == null) {
      throw new NullArgumentException(ImageUtils2.decode(""));
    }
    HandleValue typeCode = parseTypeCode(name);
    // In alternate mode, a name that parses to the empty code is rejected.
    if ((ConstantPool.useAlternate) && (typeCode == HandleValue.EMPTY)) {
      throw new ArgumentException2(DisplayBlanksAs.xorDecode(""));
    }

    enabled = true;
    kind = 0;
    // Instances built from a name are enabled with kind 0 and use xmlNodeName as their name. A
    // null xmlNodeName, as passed by the single-string constructor, becomes empty in setTypeCode.
    this.name = xmlNodeName;
    setTypeCode(typeCode);
  }

  public TypedNameContext createContext()
  {
    throw new NotSupportedException2();
  }

  @Override
  public void getObjectData(MessageCatalogKeys info, StreamingContext context)
  {
    // displayName is written as held, so it is null unless getDisplayName or deserialization has
    // filled it since a constructor that leaves it null.
    info.addValue(ImageUtils2.decode(""), typeCode);
    info.addValue(DisplayBlanksAs.xorDecode(""), displayName);
    info.addValue(ImageUtils2.decode(""), name);
    info.addInt(DisplayBlanksAs.xorDecode(""), kind);
    info.addBoolean(ImageUtils2.decode(""), enabled);
  }

  public boolean isKindOne()
  {
    return this.kind == 1;
  }

  public static TypedName getCurrent() {
    // Wraps the current type code with kind 0 and enabled set to true.
    return new TypedName(getCurrentTypeCode(), null, 0, true);
  }

  public NameCollection getNameCollection() {
    throw new NotSupportedException2();
  }

  public TypeIdentifier getFirstIdentifier() {
    throw new NotSupportedException2();
  }

  public TypeIdentifier getSecondIdentifier() {
    throw new NotSupportedException2();
  }

  public static String[] listNames(HandleValue typeCode)
  {
    throw new NotSupportedException2();
  }

  @Override
  public String getName() {
    return name;
  }

  public TypedName(HandleValue typeCode, String displayName)
  {
    this(typeCode, displayName, 0, false);
  }

  public static ScopedLock createLock(HandleValue typeCode)
  {
    return new ScopedLock(typeCode);
  }

  public void setTypeCodeDefault(boolean arg0) {
    // The argument is not read; the type code is reset to HandleValue.EMPTY.
    typeCode = HandleValue.EMPTY;
  }

  public boolean isKindThree()
  {
    return this.kind == 3;
  }

  public static TypedName createForAccess(boolean arg0)
  {
    throw new NotSupportedException2();
  }

  private static String resolveDisplayName(HandleValue typeCode)
  {
    throw new NotSupportedException2();
  }

  public HandleValue getTypeCode()
  {
    return typeCode;
  }

  @Override
  public String getDisplayName() {
    // Resolves the name on first use and caches it, so later calls return the stored value.
    if (displayName == null) {
      displayName = resolveDisplayName(typeCode);
    }
    return displayName;
  }

  public static HandleValue getCurrentTypeCode()
  {
    throw new NotSupportedException2();
  }

  private static HandleValue parseTypeCode(String name)
  {
    throw new NotSupportedException2();
  }

  public TypedName(HandleValue typeCode)
  {
    this(typeCode, null, 0, false);
  }

  @Override
  public void dispose() {
    // Only the type code is reset; the other fields keep their values.
    typeCode = HandleValue.EMPTY;
  }

  private void setTypeCode(HandleValue value) {
    // In default mode any code is accepted, and the empty code sets kind to 2. In alternate mode
    // the empty code is accepted only when kind is already 3 and otherwise throws. Both modes turn
    // a null name into an empty string.
    if (!ConstantPool.useAlternate) {
      typeCode = value;
      if (this.name == null) {
        name = "";
      }
      if (typeCode == HandleValue.EMPTY)
        kind = 2;
    }
    else {
      if ((value == emptyTypeCode) && (kind != 3)) {
        throw new ArgumentException2(DisplayBlanksAs.xorDecode(""));
      }
      typeCode = value;
      if (this.name == null)
        name = "";
    }
  }

  public ScopedLock newReader()
  {
    // Each call returns a new ScopedLock over the current type code, the same as
    // createLock(getTypeCode()).
    return new ScopedLock(typeCode);
  }

  public static TypedName createDefault() {
    // In default mode the instance is built from a name and then overwritten to kind 3, disabled,
    // with an empty name. In alternate mode kind 3 is passed in so that setTypeCode accepts the
    // empty code, and displayName is set to empty so it is never resolved.
    if (!ConstantPool.useAlternate) {
      TypedName typedName = new TypedName(ImageUtils2.decode(""));
      typedName.kind = 3;
      typedName.enabled = false;
      typedName.name = StringUtils.EMPTY_STRING;
      return typedName;
    }

    TypedName typedName = new TypedName(HandleValue.EMPTY, StringUtils.EMPTY_STRING, 3, false);
    typedName.displayName = StringUtils.EMPTY_STRING;
    return typedName;
  }

  @Override
  public boolean isEnabled() {
    return this.enabled;
  }

  public static TypedName fromSource(NameSource source)
  {
    throw new NotSupportedException2();
  }
}
