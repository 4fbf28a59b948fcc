/*
 * Wraps a base PrefixLookup reader and, on the first call to next(), builds the inner reader that
 * does the actual reading. That inner reader is a bare XmlTokenizer when setState is 2, or a
 * SchemaValidatingReader over a tokenizer when it is 0, 1 or 4. Most read and navigation members
 * forward to the inner reader and return false, 0, an empty string or null until it exists. Byte
 * reads, namespace lookup, codec, quote char, context state, source uri and skipToken fall back to
 * the base reader instead. Errors raised by the validating reader come back through dispatch,
 * which hands them to callback's children or throws.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Xml.TodoAttribute;

@Deprecated
public class PdfXmlReader extends PrefixLookup implements LineInfo2, INamespaceResolver, IReaderSettingsProvider {

	/**
	 * Error handlers: when this has children, dispatch passes every error to them instead of
	 * applying its throw rule.
	 */
	public ParentNode callback = new ParentNode();

	private TextBuilder textBuffer;
	private boolean initialized;
	/**
	 * Selects which inner reader next() builds; the constructor sets it to 1.
	 */
	private int setState;
	/**
	 * Created lazily by next() and null before the first read.
	 */
	private PrefixLookup inner;
	/**
	 * Holds the inner reader when it implements ValueScanner, else null; getValueObject and
	 * getScannerValue read from it.
	 */
	private ValueScanner scanner;
	private XmlTokenizer tokenizer;
	private int depth;
	/**
	 * Resolver used when the source is not a FileReader; getResolver returns it only after
	 * setPosition has set initialized.
	 */
	private DefaultNumberFormatter position;
	private FileReader fileReader;
	private PrefixLookup baseReader;
	private ElementStack elementStack;

	@Override
	public boolean atEnd() {
		if (inner == null) {
			return false;
		}
		return inner.atEnd();
	}

	@Override
	public boolean isArrayOpen() {

		if (inner == null) {
			return false;
		}
		return inner.isArrayOpen();
	}

	@Override
	public int getPosition() {

		if (inner == null) {
			return 0;
		}
		return inner.getPosition();
	}

	@Override
	public boolean isNullToken() {
		if (inner == null) {
			return false;
		}
		return inner.isNullToken();
	}

	@Override
	public boolean hasLineInfo() {
		LineInfo2 lineInfo = inner instanceof LineInfo2 ? (LineInfo2) inner : null;
		if (lineInfo != null && lineInfo.hasLineInfo()) {
			return true;
		}
		return false;
	}

	@TodoAttribute
	public void setState(int value) {
		// getState() is 0 while no inner reader exists, so in that case the mode can still be
		// changed.
		if (getState() != 0) {
			throw new InvalidStateException(LayoutMetrics.decryptText(""));
		}

		// The switch tests the current mode, not the new value. Once the mode is 3, any further
		// call throws, and a current value outside 0 to 4 leaves the mode unchanged without error.
		switch (setState) {
		case 3:
			throw new UnsupportedFeatureException();

		case 0:
		case 1:
		case 2:
		case 4:
			while (0 == 0) {
				setState = value;

				break;
			}
			break;
		}
	}

	/**
	 * Built on first use from getCodec(); next() takes its root for the validating reader.
	 */
	public ElementStack getElementStack() {
		if (elementStack == null) {
			elementStack = new ElementStack(getCodec());
		}
		return elementStack;
	}

	@Override
	public boolean atArrayStart() {
		if (inner == null) {
			return false;
		}
		return inner.atArrayStart();
	}

	/**
	 * Without a FileReader source the reader counts as simple, which makes getValueText and
	 * nextToken forward straight to the inner reader.
	 */
	public boolean isSimpleSource() {
		if (fileReader != null) {
			return fileReader.isSimpleSource();
		}

		return true;
	}

	/**
	 * The string and stream constructors wrap their input in a FileReader, so getSourceInfo,
	 * setStreaming and isSimpleSource can use it.
	 */
	public PdfXmlReader(String text, int kind, ReaderSettings2 settings) {
		this(new FileReader(text, kind, settings));

	}

	@Override
	public boolean isAsync() {
		if (inner == null) {
			return false;
		}
		return inner.isAsync();
	}

	/**
	 * With no handler attached, a level-0 error is thrown only when the mode is non-zero, and
	 * other errors are dropped. For example, the default mode 1 throws a level-0 error's
	 * exception, while mode 0 drops it.
	 */
	public void dispatch(Object sender, ErrorInfo2 error) {
		if (callback != null && callback.hasChildren()) {
			callback.dispatch(sender, error);
		} else if (getSetState() != 0 && error.getLevel() == 0) {
			throw error.getException();
		}
	}

	@Override
	public int getState() {

		if (inner == null) {
			return 0;
		}
		return inner.getState();
	}

	@Override
	public String readString() {
		if (inner == null) {
			return StringHelper.EMPTY_STRING;
		}
		return inner.readString();
	}

	@Override
	public IGenericDictionary<String, String> getNamespacesInScope(int scope) {

		return getReaderProperties().getContext().getNamespacesInScope(scope);
	}

	@Override
	public int size() {
		if (inner == null) {
			return 0;
		}
		return inner.size();
	}

	public PrefixLookup getBaseReader() {
		return baseReader;
	}

	/**
	 * Before the first read, byte reads go to the base reader; readBytes, readIntoArray and
	 * readChunk follow the same rule.
	 */
	@Override
	@TodoAttribute
	public int readRaw(byte[] buffer, int offset, int count) {
		if (inner != null) {
			return inner.readRaw(buffer, offset, count);
		} else {
			return baseReader.readRaw(buffer, offset, count);
		}
	}

	@Override
	@TodoAttribute
	public int readBytes(byte[] buffer, int offset, int count) {

		if (inner != null) {
			return inner.readBytes(buffer, offset, count);
		} else {
			return baseReader.readBytes(buffer, offset, count);
		}
	}

	public boolean canRead() {
		return true;
	}

	/**
	 * Returns the FileReader's resolver when there is one, otherwise the stored formatter, but
	 * only after setPosition; before that it returns null even though the constructor created a
	 * formatter.
	 */
	public DefaultNumberFormatter getResolver() {
		if (fileReader != null) {
			return fileReader.getResolver();
		}
		if (initialized) {
			return position;
		}

		return null;
	}

	@Override
	public String getValueText() {
		if (inner == null) {
			return StringHelper.EMPTY_STRING;
		}

		// For a non-simple FileReader source the value text is withheld and an empty string is
		// returned.
		if (isSimpleSource()) {
			return inner.getValueText();
		} else {
			return StringHelper.EMPTY_STRING;
		}
	}

	@Override
	public boolean isComplete() {
		if (inner == null) {
			return false;
		}

		return inner.isComplete();
	}

	public int getDepth() {
		return depth;
	}

	/**
	 * Only FileReader-backed readers carry source info; any other source throws
	 * UnsupportedFeatureException.
	 */
	public SourceInfo getSourceInfo() {
		if (fileReader != null) {
			return fileReader.getSourceInfo();
		}
		throw new UnsupportedFeatureException(ResourceStrings.decrypt(""));
	}

	@Override
	public boolean moveToFirst() {
		if (inner == null) {
			return false;
		}
		return inner.moveToFirst();
	}

	@Override
	public int getType() {
		if (inner == null) {
			return 0;
		}
		return inner.getType();
	}

	@Override
	public String readCurrentText() {
		if (inner == null) {
			return StringHelper.EMPTY_STRING;
		}
		return inner.readCurrentText();
	}

	@Override
	public boolean moveToNext() {
		if (inner == null) {
			return false;
		}
		return inner.moveToNext();
	}

	/**
	 * Only a tokenizer that already exists receives the new depth.
	 */
	public void setDepth(int value) {
		depth = value;
		if (tokenizer != null) {
			tokenizer.setDepth(value);
		}
	}

	@Override
	public String getEmptyValue() {

		if (inner == null) {
			return StringHelper.EMPTY_STRING;
		}
		return inner.getEmptyValue();
	}

	/**
	 * Forwards to the inner reader's getNext, not to a method of the same name.
	 */
	@Override
	public String readNamedText(String name) {

		if (inner == null) {
			return null;
		}
		return inner.getNext(name);
	}

	@Override
	public String getNameAt(int index) {

		// Unlike most members, index access before the first read throws instead of returning a
		// default; skipCount does the same.
		if (inner == null) {
			throw new InvalidIndexException(LayoutMetrics.decryptText(""));
		}
		return inner.getNameAt(index);
	}

	@Override
	public void skipToken() {
		if (inner == null) {
			baseReader.skipToken();
		} else {
			inner.skipToken();
		}

	}

	/**
	 * The active reader is asked only if it implements INamespaceResolver; otherwise no prefix is
	 * known and null is returned.
	 */
	@Override
	public String lookupPrefix(String namespaceUri) {

		INamespaceResolver resolverOrNull = null;
		if (inner != null) {
			resolverOrNull = inner instanceof INamespaceResolver ? (INamespaceResolver) inner : null;
		} else {
			resolverOrNull = baseReader instanceof INamespaceResolver ? (INamespaceResolver) baseReader : null;
		}
		if (resolverOrNull != null) {
			return resolverOrNull.lookupPrefix(namespaceUri);
		}
		return null;
	}

	public boolean canRead2() {
		return true;
	}

	/**
	 * For a non-simple source, the inner reader's readString result is returned in place of its
	 * next token.
	 */
	@Override
	public String nextToken() {
		if (inner == null) {
			return StringHelper.EMPTY_STRING;
		}

		if (isSimpleSource()) {
			return inner.nextToken();
		} else {
			return inner.readString();
		}
	}

	/**
	 * Marks the resolver as set so getResolver can return it. It then pushes the resolver to the
	 * FileReader, and to the inner reader when that is a SchemaValidatingReader or an
	 * XmlTokenizer.
	 */
	public void setPosition(DefaultNumberFormatter formatter) {
		initialized = true;
		position = formatter;
		if (fileReader != null) {
			fileReader.setPaintSource(formatter);
		}
		SchemaValidatingReader writer = inner instanceof SchemaValidatingReader ? (SchemaValidatingReader) inner : null;
		if (writer != null) {
			writer.setPosition(formatter);
		}
		XmlTokenizer xmlTokenizer = inner instanceof XmlTokenizer ? (XmlTokenizer) inner : null;
		if (xmlTokenizer != null) {
			xmlTokenizer.setPosition(formatter);
		}

	}

	@Override
	@TodoAttribute
	public int readIntoArray(byte[] buffer, int offset, int count) {

		if (inner != null) {
			return inner.readIntoArray(buffer, offset, count);
		} else {
			return baseReader.readIntoArray(buffer, offset, count);
		}
	}

	@Override
	public int getLineNumber() {
		// Async readers and inner readers without LineInfo2 report 0; getLinePosition follows the
		// same rule.
		if (isAsync()) {
			return 0;
		}

		LineInfo2 lineInfo = inner instanceof LineInfo2 ? (LineInfo2) inner : null;
		if (lineInfo != null) {
			return lineInfo.getLineNumber();
		}
		return 0;
	}

	@Override
	public char getQuoteChar() {

		if (inner == null) {
			return baseReader.getQuoteChar();
		}

		return inner.getQuoteChar();

	}

	@Override
	public void skipCount(int index) {

		if (inner == null) {
			throw new InvalidIndexException(ResourceStrings.decrypt(""));
		}
		inner.skipCount(index);

	}

	@Override
	public String getPrefix() {

		if (inner == null) {
			return StringHelper.EMPTY_STRING;
		}
		return inner.getPrefix();
	}

	@Override
	public boolean moveTo(String name) {

		if (inner == null) {
			return false;
		}
		return inner.moveTo(name);
	}

	@Override
	@TodoAttribute
	public GraphicsState7 getContextState() {
		if (inner == null) {
			return baseReader.getContextState();
		}
		return inner.getContextState();
	}

	@TodoAttribute
	public int getSetState() {
		return setState;
	}

	@Override
	public boolean moveTo(String localName, String namespaceUri) {
		if (inner == null) {
			return false;
		}
		return inner.moveTo(localName, namespaceUri);
	}

	@Override
	public String readPairText(String localName, String namespaceUri) {
		if (inner == null) {
			return null;
		}
		return inner.readPairText(localName, namespaceUri);
	}

	/**
	 * scanner is assigned only by next(), so next() has to run before this is called.
	 */
	public Object getScannerValue() {
		return scanner.getValue();
	}

	public PdfXmlReader(StreamBase stream, int kind, ReaderSettings2 settings) {
		this(new FileReader(stream, kind, settings));
	}

	/**
	 * Has no null check, so next() must have created the inner reader first.
	 */
	@Override
	public void skipAll() {
		inner.skipAll();
	}

	/**
	 * Streaming can be set only while getState() is 0 and only on a FileReader source; any other
	 * source throws UnsupportedFeatureException.
	 */
	public void setStreaming(boolean value) {
		if (getState() != 0) {
			throw new InvalidStateException(LayoutMetrics.decryptText(""));
		}

		if (fileReader != null) {
			fileReader.setStreaming(value);
		} else {
			throw new UnsupportedFeatureException(ResourceStrings.decrypt(""));
		}

	}

	@Override
	public String readTokenText() {

		return super.readTokenText();
	}

	@Override
	public int getLinePosition() {

		if (isAsync()) {
			return 0;
		}

		LineInfo2 lineInfo = inner instanceof LineInfo2 ? (LineInfo2) inner : null;
		if (lineInfo != null) {
			return lineInfo.getLinePosition();
		}
		return 0;
	}

	@Override
	public String lookupNamespace(String prefix) {
		if (inner != null) {
			return inner.lookupNamespace(prefix);
		}
		return baseReader.lookupNamespace(prefix);
	}

	/**
	 * Converts node text into a typed value through a holder taken from the scanner's value,
	 * either directly as a SettingsBase or through a SchemaType's holder. Returns null when there
	 * is no tokenizer or no holder.
	 */
	public Object getValueObject() {

		if (tokenizer == null) {
			return null;
		}

		SettingsBase holder = null;
		Object value = scanner.getValue();
		holder = value instanceof SettingsBase ? (SettingsBase) value : null;
		if (holder == null) {
			SchemaType property = value instanceof SchemaType ? (SchemaType) value : null;
			if (property != null) {
				holder = property.getHolder();
			}
		}

		if (holder == null) {
			return null;
		}

		// For type 2 the current text is converted directly; for type 1 the reader advances and
		// joins text across nodes; any other type yields null.
		switch (getType()) {
		case 1:
			while (0 == 0) {
				if (isNullToken()) {
					return null;
				} else {

					// The buffer is reused across calls, so it is emptied before collecting.
					textBuffer.setLength(0);
					// Collect text until a node other than text or comment is reached
					boolean continueFlag = true;
					// Text of types 14, 3, 4 and 13 is appended and type 8 is passed over. The
					// loop stops at any other type or at end of input, leaving the reader past the
					// collected text.
					do {
						next();

						switch (getType()) {
						case 14:
						case 3:
						case 4:
						case 13:
							while (0 == 0) {
								textBuffer.append2(readCurrentText());

								continueFlag = true;
								break;
							}
							break;

						case 8:
							continueFlag = true;
							break;

						default:
							continueFlag = false;
							break;
						}

					} while (continueFlag && !atEnd());
					String bufferedText = textBuffer.toString();
					// The conversion uses the codec and the tokenizer's namespace context.
					Object obj = holder.createValue(bufferedText, getCodec(), tokenizer.getReaderProperties().getContext());

					return obj;

				}
			}

		case 2:
			return holder.createValue(readCurrentText(), getCodec(), tokenizer.getReaderProperties().getContext());

		default:
			return null;

		}

	}

	@Override
	public String getSourceUri() {
		if (inner == null) {
			return baseReader.getSourceUri();
		}

		return inner.getSourceUri();
	}

	@Override
	public AbstractTextCodec getCodec() {
		if (inner == null) {
			return baseReader.getCodec();
		}

		return inner.getCodec();
	}

	@Override
	@TodoAttribute
	public int readChunk(byte[] buffer, int offset, int count) {
		if (inner != null) {
			return inner.readChunk(buffer, offset, count);
		} else {
			return baseReader.readChunk(buffer, offset, count);
		}
	}

	@Override
	@TodoAttribute
	public boolean next() {

		// The inner reader is built once, on the first call, from the mode in effect at that
		// moment; later mode changes do not rebuild it.
		if (inner == null) {
			switch (getSetState()) {

			case 2:
				// Mode 2 reads without validation, with the tokenizer itself as the inner reader.
				inner = tokenizer = new XmlTokenizer(baseReader, this);
				tokenizer.setPosition(getResolver());

				break;

			case 0:
			case 1:
			case 4:
				while (0 == 0) {
					tokenizer = new XmlTokenizer(baseReader, this);
					// The validating reader wraps the tokenizer and routes its errors through
					// dispatch, so callback handlers or the throw rule apply to them.
					SchemaValidatingReader elementWriter = new SchemaValidatingReader(tokenizer);
					elementWriter.parent.addChild(new ParentNode() {

						@Override
						public void dispatch(Object sender, ErrorInfo2 error) {
							PdfXmlReader.this.dispatch(sender, error);
						}
					});
					// The validating reader inherits the mode, the element stack's root and the
					// resolver, and the tokenizer gets the same resolver.
					elementWriter.setState(getSetState());
					elementWriter.setRoot(getElementStack().getRoot());
					elementWriter.setPosition(getResolver());
					inner = elementWriter;
					tokenizer.setPosition(getResolver());
					break;
				}
				break;

			case 3:
				throw new UnsupportedFeatureException();

			}
			scanner = inner instanceof ValueScanner ? (ValueScanner) inner : null;

		}

		return inner.next();
	}

	@Override
	public ReaderSettings2 getReaderProperties() {

		// Before the first read, settings come from the base reader when it provides them, else
		// null.
		if (tokenizer != null) {
			return tokenizer.getReaderProperties();
		}

		IReaderSettingsProvider settingsProvider = baseReader instanceof IReaderSettingsProvider
				? (IReaderSettingsProvider) baseReader
				: null;
		return settingsProvider != null ? settingsProvider.getReaderProperties() : null;
	}

	@Override
	public int getFlags() {
		if (inner == null) {
			return 0;
		}
		return inner.getFlags();
	}

	/**
	 * A FileReader source supplies its own resolver, while any other source gets a fresh
	 * DefaultNumberFormatter that getResolver ignores until setPosition runs. Depth and mode both
	 * start at 1.
	 */
	public PdfXmlReader(PrefixLookup reader) {
		baseReader = reader;
		fileReader = reader instanceof FileReader ? (FileReader) reader : null;
		if (fileReader == null) {
			position = new DefaultNumberFormatter();
		}
		depth = 1;
		setState = 1;
		textBuffer = new TextBuilder();

	}

	/**
	 * Closing is done through skipToken, so it acts on the inner reader, or on the base reader
	 * before the first read.
	 */
	@Override
	public void closeReader() {
		skipToken();
	}

	@Override
	public String getCurrentName() {
		return nextToken();
	}

	@Override
	public String getContext() {
		return getEmptyValue();
	}

	@Override
	public boolean skipElement() {
		if (inner == null) {
			return false;
		}
		return inner.skipElement();
	}

	@Override
	public String getRawText() {
		if (inner == null) {
			return StringHelper.EMPTY_STRING;
		}
		return inner.getRawText();
	}

}
