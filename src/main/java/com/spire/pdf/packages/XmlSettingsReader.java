/*
 * Reads the attributes of one XPath element into settings fields. Each attribute without a
 * namespace is looked up by local name in KEYWORDS, and the index picks which field it sets or
 * which value test applies. readAttributes walks the attributes and processAttribute handles each
 * one. Unknown names or bad values throw only when namespaceHint is exactly the empty string. Some
 * checks depend on earlier attributes, so attribute order matters, and getChildren caches its
 * array on the first call.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XPathNavigator;

public class XmlSettingsReader {
	private CodePage2 codePage;
	private boolean standalone;
	private String encoding;
	private QualifiedName rootElement;
	private String doctype;
	private String versionString;
	private String lang;
	private String namespaceHint;
	private String baseName;
	private String source;
	private int depth = 0;
	/**
	 * Starts at 4, a value processAttribute never assigns, so it marks that no case-1 attribute
	 * has been seen.
	 */
	private int state = 4;
	private ArrayList childList;
	/**
	 * Indices into this table drive every switch in processAttribute; index 10 is "xml" and index
	 * 13 is "yes".
	 */
	private static final StringIndex KEYWORDS = new StringIndex(EncodedStrings.decodeString(""),
			ScrambledStrings.unscramble(""), "", "", EncodedStrings.decodeString(""), ScrambledStrings.unscramble(""),
			EncodedStrings.decodeString(""), ScrambledStrings.unscramble(""), EncodedStrings.decodeString(""),
			ScrambledStrings.unscramble(""), "xml", EncodedStrings.decodeString(""), "", "yes",
			"");
	private QualifiedName[] childArray;

	public int getDepth() {
		return this.depth;
	}

	public int getState() {
		return this.state;
	}

	public String getBaseName() {
		return this.baseName;
	}

	public String getSource() {
		return this.source;
	}

	private void processAttribute(XPathNavigator node) {
		// Attributes whose namespace differs from StringHelper.EMPTY_STRING are ignored.
		if (StringHelper.sameOrEqual(node.getNamespaceURI(), StringHelper.EMPTY_STRING)) {
			String value = node.getValue();
			switch (KEYWORDS.indexOf(node.getLocalName())) {
			case 0: // '\0'
				// An empty value adds nothing; otherwise the value is parsed into qualified names
				// that are appended to childList.
				if (value.length() > 0) {
					this.childList.addRange(ArrayUtil.toCollection(XslQualifiedNames.createNamedList(value, node)));
				}
				return;

			case 4: // '\004'
				{
					// A value at index 13 ("yes") sets depth to 1 and one at index 14 sets it to
					// 2; any other value goes on to the error check.
					switch (KEYWORDS.indexOf(value)) {
					case 13: // '\r'
						this.depth = 1;
						return;

					case 14: // '\016'
						this.depth = 2;
						return;
					}

					if (!"".equals(this.namespaceHint)) {
						return;
					}

					LineInfo2 ld = node instanceof LineInfo2 ? (LineInfo2) node
							: null;
					XmlParseException error = new XmlParseException(
							StringHelper.concatAll("", value, ScrambledStrings.unscramble(""), EncodedStrings.decodeString("")),
							(com.spire.ms.System.Exception) null);
					throw new XmlFormatException(error, node.getBaseURI(), ld != null ? ld
							.getLineNumber() : 0, ld != null ? ld.getLinePosition() : 0);
				}

			case 3: // '\003'
				if (value.length() > 0) {
					try {
						// An unknown name leaves the constructor's default code page in place,
						// because both exceptions are swallowed.
						this.codePage = CodePage2.forName(value);
					} catch (ArgumentException2 e) {
					} catch (UnsupportedOperationException e) {
					}
					return;
				}
				// An empty value breaks out of the switch and changes nothing.
				break;

			case 1: // '\001'
				if (value.length() == 0) {
					return;
				}

				// "xml" sets state 0, indices 11 and 12 set states 1 and 2 and mark standalone,
				// and any other value is parsed as a qualified name with state 3.
				switch (KEYWORDS.indexOf(value)) {
				case 10: // '\n'
					this.state = 0;
					return;

				case 11: // '\013'
					this.standalone = true;
					this.state = 1;
					return;

				case 12: // '\f'
					this.state = 2;
					this.standalone = true;

					return;

				default:
					{
						this.state = 3;
						this.rootElement = XslQualifiedNames.createNamed(value, node);
						// The parsed name must carry a namespace URI; a name without one is
						// rejected.
						if (StringHelper.sameOrEqual(this.rootElement.getNamespaceUri(),
								StringHelper.EMPTY_STRING)) {
							LineInfo2 ld = node instanceof LineInfo2 ? (LineInfo2) node
									: null;
							ArgumentException2 error = new ArgumentException2(StringHelper.concatAll(EncodedStrings.decodeString(""),
									value, ScrambledStrings.unscramble(""), EncodedStrings.decodeString("")));
							throw new XmlFormatException(error, node.getBaseURI(), ld != null ? ld
									.getLineNumber() : 0, ld != null ? ld.getLinePosition() : 0);
						}

						return;
					}
				}

			case 7: // '\007'
				if (value.length() > 0) {
					this.encoding = value;
					return;
				}
				break;

			case 9: // '\t'
				this.doctype = value;
				// The doctype is stored before any check, so it stays set even when the value is
				// then rejected.
				if (!"".equals(this.namespaceHint)) {
					return;
				}

				switch (KEYWORDS.indexOf(value)) {
				case 13: // '\r'
				case 14: // '\016'
					return;
				}

				// Past those checks, the value is accepted only when state is 3, meaning a case-1
				// attribute holding a qualified name came first; if that attribute comes later,
				// this one is rejected.
				switch (this.state) {
				case 3: // '\003'
					return;
				}

				throw new XmlFormatException(StringHelper.formatObjects(ScrambledStrings.unscramble(""),
						value), null, node);

			case 2: // '\002'
				if (value.length() > 0) {
					this.source = value;
					return;
				}
				break;

			case 8: // '\b'
				{
					// Index 13 ("yes") sets standalone and index 14 clears it; other values fail
					// when namespaceHint is empty.
					switch (KEYWORDS.indexOf(value)) {
					case 13: // '\r'
						this.standalone = true;
						return;

					case 14: // '\016'
						this.standalone = false;

						return;
					}

					if (!"".equals(this.namespaceHint)) {
						return;
					}

					LineInfo2 ld = node instanceof LineInfo2 ? (LineInfo2) node
							: null;
					XmlParseException error = new XmlParseException(
							StringHelper.concatAll("", value, ScrambledStrings.unscramble(""), EncodedStrings.decodeString("")),
							(com.spire.ms.System.Exception) null);
					throw new XmlFormatException(error, node.getBaseURI(), ld != null ? ld
							.getLineNumber() : 0, ld != null ? ld.getLinePosition() : 0);
				}

			case 5: // '\005'
				this.versionString = value;
				return;

			case 6: // '\006'
				this.lang = value;
				return;

			default:
				{
					// A null or non-empty hint makes unknown local names pass silently.
					if (!"".equals(this.namespaceHint)) {
						return;
					}

					LineInfo2 ld = node instanceof LineInfo2 ? (LineInfo2) node : null;
					XmlParseException error = new XmlParseException(
							StringHelper.concatAll("", node.getLocalName(), EncodedStrings.decodeString(""),
									ScrambledStrings.unscramble("")), (com.spire.ms.System.Exception) null);
					throw new XmlFormatException(error, node.getBaseURI(), ld != null ? ld
							.getLineNumber() : 0,ld != null ? ld.getLinePosition() : 0);
				}
			}
		}
	}

	public String getEncoding() {
		return this.encoding;
	}

	public CodePage2 getVersion() {
		return this.codePage;
	}

	public String getDoctype() {
		return this.doctype;
	}

	public QualifiedName[] getChildren() {
		// Built once from childList, so names added by later readAttributes calls do not appear in
		// the cached array.
		if (this.childArray == null) {
			Object result;
			this.childArray = (result = ArrayUtil.copyArray(this.childList
					.toArray(VariantConverter.describeType(QualifiedName.class)))) instanceof QualifiedName[] ? (QualifiedName[]) result
					: null;
		}
		return this.childArray;
	}

	public String getVersionString() {
		return this.versionString;
	}

	public QualifiedName getRootElement() {
		return this.rootElement;
	}

	public XmlSettingsReader(String baseName, String namespaceHint) {
		this.codePage = CodePage2.getDefaultEncoding();
		this.depth = 0;
		this.childList = new ArrayList();
		this.baseName = baseName;
		this.namespaceHint = namespaceHint;
	}

	public void readAttributes(XPathNavigator node) {
		// With no attributes the navigator stays on the element and moveToParent is skipped.
		if (node.moveToFirstAttribute()) {
			XPathNavigator currentNode = node;
			processAttribute(node);
			while (currentNode.moveToNextAttribute()) {
				currentNode = node;
				processAttribute(node);
			}
			// Moves the navigator from the last attribute back to its element, restoring the
			// caller's position.
			node.moveToParent();
		}
	}

	public String getLang() {
		return this.lang;
	}

	public boolean isStandalone() {
		return this.standalone;
	}
}
