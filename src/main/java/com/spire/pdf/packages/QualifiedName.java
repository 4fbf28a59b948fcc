package com.spire.pdf.packages;

/**
* {@link QualifiedName} provides interface to handling qualified names
*/
@AnnotationMarker
public class QualifiedName {
	
	
	
	private String localPart;

	public static QualifiedName EMPTY = new QualifiedName();
	
	/**
	* {@link getLocalPart} returns the local part of the name.
	* @return String
	*/
	public String getLocalPart() {
		return localPart;
	}

	private String namespaceUri;
	
	/**
	* {@link getNamespaceUri} returns the namespace URI.
	* @return String
	*/
	public String getNamespaceUri() {
		return namespaceUri;
	}
	
	/**
	* {@link isEmpty} returns true if both parts are empty.
	* @return boolean
	*/
	public boolean isEmpty() {
		return localPart.length() == 0 && namespaceUri.length() == 0;
	}
	
	private int cachedHash;
	
	public static boolean notEquals(QualifiedName first, QualifiedName second)  {

		return ! QualifiedName.equalsQualified(first, second);
	}
	
	public static boolean equalsQualified(QualifiedName first, QualifiedName second)
	{
		if (first == second)
			return true;

		if (first == null || second == null)
			return false;

		return	first.cachedHash == second.cachedHash
				&& first.localPart.equals(second.localPart)
				&& first.namespaceUri.equals(second.namespaceUri);
	}
	
	/**
	* Creates names with the empty namespace.
	* @param localPart
	*/
	public QualifiedName(String localPart) {
		this(localPart, TextUtils.EMPTY_STRING);
	}
	
	/**
	 * Constructor class; produces a qualified name consisting
	 * of a local part and a namespace URI. 
	 * @param localPart
	 * @param namespaceUri
	 */
	public QualifiedName(String localPart,  String namespaceUri)
	{
		this.localPart = (localPart == null ? TextUtils.EMPTY_STRING : localPart);
		this.namespaceUri = (namespaceUri == null ? TextUtils.EMPTY_STRING : namespaceUri);
		this.cachedHash = this.localPart.hashCode() ^ this.namespaceUri.hashCode();
	}
	
	//Creates the default name (empty).
	public QualifiedName() {
		this(TextUtils.EMPTY_STRING, TextUtils.EMPTY_STRING);
	}

	@Override
	public String toString() {
		if(StringHelper.sameOrEqual(namespaceUri, TextUtils.EMPTY_STRING))
		{
			return localPart;
		}
		else
		{
			return StringHelper.concatAll(namespaceUri, "", localPart);
			
		}
	}
	

	@Override
	public int hashCode(){
		return cachedHash;
	}
	
	/**
	 * Returns true if this qualified name is identical to the given object.
	 * 
	 * @param obj
	 *            Object to compare to.
	 * @return <code>true</code> if this object is equal to the other.
	 */
	@Override
	public boolean equals(Object obj)
	{
		QualifiedName name = null;
		if (obj instanceof QualifiedName)
			name = (QualifiedName) obj;
		
		return QualifiedName.equalsQualified(this, name);
	}

	public static QualifiedName parseWithContext(String string, PrefixLookup context, boolean addPrefix)
	{
		String prefix, ns, localName;
		
		int index = StringHelper.indexOfChar(string, ':');

		if (index < 0 && !addPrefix)
			return new QualifiedName(string);

		prefix = (index < 0 ? TextUtils.EMPTY_STRING : StringHelper.substringCount(string, 0, index));

		ns = context.lookupNamespace(prefix);		

		if (ns == null) {
			if (index > 0) {
				String exceptionString = ParseMessages.message("");
				throw new ArgumentException2(exceptionString);
			}
		}

		localName = (index < 0 ? string : StringHelper.substringFrom(string, index + 1));

		return new QualifiedName(localName, ns);
	}

	/**
	 * Parses a string into a qualified name:
	 * <code>prefix:localPart</code> or <code>localPart</code> (for the case without prefix).
	 * The prefixes must be resolved using the given namespace resolver.
	 * 
	 * @param string
	 *            The string to parse.
	 * @param context
	 *            The resolver used to look up namespace prefixes.
	 * @return A qualified name.
	 */
	public static QualifiedName parse(String string, PrefixLookup context) {
		return QualifiedName.parseWithContext(string, context, false);
	}
	
	  
    public static  QualifiedName parseWithResolver(String name, INamespaceResolver resolver, boolean addPrefix) {
        String prefix, ns, localName;
        int index = StringHelper.indexOfChar(name, ':');
        if (index < 0 && !addPrefix) {
            return new QualifiedName(name);
        }
        prefix = (index < 0) ? TextUtils.EMPTY_STRING : StringHelper.substringCount(name, 0, index);
        localName = (index < 0) ? name : StringHelper.substringFrom(name, index + 1);
        ns = resolver.lookupNamespace(prefix);
        if (ns == null) {
            if (prefix.length() > 0) {
                throw new ArgumentException2(NameMessages.message(""));
            }
            ns = TextUtils.EMPTY_STRING;
        }
        return new QualifiedName(localName, ns);
    }

    /**
     * Parses a string into a qualified name:
     * <code>prefix:localPart</code> or <code>localPart</code>
     * (for the case without prefix). The prefixes must be resolved using the
     * given namespace resolver.
     * 
     * @param string
     *            The string to parse.
     * @param resolver
     *            The resolver used to look up namespace prefixes.
     * @return A qualified name.
     */
    public static  QualifiedName parseResolved(String string, INamespaceResolver resolver) {
        return parseWithResolver(string, resolver, false);
    }
	
    public  static  String qualify(String localPart, String namespaceUri) {
        return (StringHelper.sameOrEqual(namespaceUri, TextUtils.EMPTY_STRING)) ? localPart : StringHelper.concatAll(namespaceUri, "",
                localPart);
    }

}
