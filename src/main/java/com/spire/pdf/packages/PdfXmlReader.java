package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericDictionary;
import com.spire.ms.System.Xml.TodoAttribute;

@Deprecated
public class PdfXmlReader extends PdfLexer2 implements LineInfo2, INamespaceResolver, IReaderSettingsProvider {

	public ParentNode callback = new ParentNode();

	private TextBuilder textBuffer;
	private boolean initialized;
	private int setState;
	private PdfLexer2 inner;
	private ValueScanner scanner;
	private XmlTokenizer tokenizer;
	private int depth;
	private DefaultNumberFormatter position;
	private FileReader fileReader;
	private PdfLexer2 baseReader;
	private ElementStack elementStack;

	@Override
	public boolean isAtEndOfInput() {
		if (inner == null) {
			return false;
		}
		return inner.isAtEndOfInput();
	}

	@Override
	public boolean isArrayOpen() {

		if (inner == null) {
			return false;
		}
		return inner.isArrayOpen();
	}

	@Override
	public int getAttributeCount() {

		if (inner == null) {
			return 0;
		}
		return inner.getAttributeCount();
	}

	@Override
	public boolean hasAttributes() {
		if (inner == null) {
			return false;
		}
		return inner.hasAttributes();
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
		if (getNestingLevel() != 0) {
			throw new InvalidStateException(LayoutMetrics.decryptText(""));
		}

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

	public ElementStack getElementStack() {
		if (elementStack == null) {
			elementStack = new ElementStack(getContext3());
		}
		return elementStack;
	}

	@Override
	public boolean hasNext() {
		if (inner == null) {
			return false;
		}
		return inner.hasNext();
	}

	public boolean isSimpleSource() {
		if (fileReader != null) {
			return fileReader.isSimpleSource();
		}

		return true;
	}

	public PdfXmlReader(String text, int kind, ReaderSettings2 settings) {
		this(new FileReader(text, kind, settings));

	}

	@Override
	public boolean isReady() {
		if (inner == null) {
			return false;
		}
		return inner.isReady();
	}

	public void dispatch(Object sender, ErrorInfo2 error) {
		if (callback != null && callback.hasChildren()) {
			callback.dispatch(sender, error);
		} else if (getSetState() != 0 && error.getLevel() == 0) {
			throw error.getException();
		}
	}

	@Override
	public int getNestingLevel() {

		if (inner == null) {
			return 0;
		}
		return inner.getNestingLevel();
	}

	@Override
	public String getValue() {
		if (inner == null) {
			return StringHelper.EMPTY_STRING;
		}
		return inner.getValue();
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

	public PdfLexer2 getBaseReader() {
		return baseReader;
	}

	@Override
	@TodoAttribute
	public int read(byte[] buffer, int offset, int count) {
		if (inner != null) {
			return inner.read(buffer, offset, count);
		} else {
			return baseReader.read(buffer, offset, count);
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

	@Override
	public boolean canRead() {
		return true;
	}

	public DefaultNumberFormatter getPosition() {
		if (fileReader != null) {
			return fileReader.getPosition();
		}
		if (initialized) {
			return position;
		}

		return null;
	}

	@Override
	public String getLocalName() {
		if (inner == null) {
			return StringHelper.EMPTY_STRING;
		}

		if (isSimpleSource()) {
			return inner.getLocalName();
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

	public SourceInfo getSourceInfo() {
		if (fileReader != null) {
			return fileReader.getSourceInfo();
		}
		throw new UnsupportedFeatureException(ResourceStrings.decrypt(""));
	}

	@Override
	public boolean hasContent() {
		if (inner == null) {
			return false;
		}
		return inner.hasContent();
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
	public boolean canResolve() {
		if (inner == null) {
			return false;
		}
		return inner.canResolve();
	}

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

	@Override
	public String getAttribute(String name) {

		if (inner == null) {
			return null;
		}
		return inner.getAttribute(name);
	}

	@Override
	public String getNameAt(int index) {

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

	@Override
	public boolean canRead2() {
		return true;
	}

	@Override
	public String nextToken() {
		if (inner == null) {
			return StringHelper.EMPTY_STRING;
		}

		if (isSimpleSource()) {
			return inner.nextToken();
		} else {
			return inner.getValue();
		}
	}

	public void setPosition(DefaultNumberFormatter formatter) {
		initialized = true;
		position = formatter;
		if (fileReader != null) {
			fileReader.setPosition(formatter);
		}
		ElementWriter writer = inner instanceof ElementWriter ? (ElementWriter) inner : null;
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
		if (isReady()) {
			return 0;
		}

		LineInfo2 lineInfo = inner instanceof LineInfo2 ? (LineInfo2) inner : null;
		if (lineInfo != null) {
			return lineInfo.getLineNumber();
		}
		return 0;
	}

	@Override
	public char getChar() {

		if (inner == null) {
			return baseReader.getChar();
		}

		return inner.getChar();

	}

	@Override
	public void skip(int index) {

		if (inner == null) {
			throw new InvalidIndexException(ResourceStrings.decrypt(""));
		}
		inner.skip(index);

	}

	@Override
	public String getCurrentName() {

		if (inner == null) {
			return StringHelper.EMPTY_STRING;
		}
		return inner.getCurrentName();
	}

	@Override
	public boolean isMatchingAttribute(String name) {

		if (inner == null) {
			return false;
		}
		return inner.isMatchingAttribute(name);
	}

	@Override
	@TodoAttribute
	public GraphicsState7 getNodeInfo() {
		if (inner == null) {
			return baseReader.getNodeInfo();
		}
		return inner.getNodeInfo();
	}

	@TodoAttribute
	public int getSetState() {
		return setState;
	}

	@Override
	public boolean matchesAttribute(String localName, String namespaceUri) {
		if (inner == null) {
			return false;
		}
		return inner.matchesAttribute(localName, namespaceUri);
	}

	@Override
	public String getAttributeValue(String localName, String namespaceUri) {
		if (inner == null) {
			return null;
		}
		return inner.getAttributeValue(localName, namespaceUri);
	}

	public Object getScannerValue() {
		return scanner.getValue();
	}

	public PdfXmlReader(StreamBase stream, int kind, ReaderSettings2 settings) {
		this(new FileReader(stream, kind, settings));
	}

	@Override
	public void processCurrent() {
		inner.processCurrent();
	}

	public void setStreaming(boolean value) {
		if (getNestingLevel() != 0) {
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

		if (isReady()) {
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

	public Object getValueObject() {

		if (tokenizer == null) {
			return null;
		}

		ReferenceHolder holder = null;
		Object value = scanner.getValue();
		holder = value instanceof ReferenceHolder ? (ReferenceHolder) value : null;
		if (holder == null) {
			SettingsBase property = value instanceof SettingsBase ? (SettingsBase) value : null;
			if (property != null) {
				holder = property.getHolder();
			}
		}

		if (holder == null) {
			return null;
		}

		switch (getType()) {
		case 1:
			while (0 == 0) {
				if (hasAttributes()) {
					return null;
				} else {

					textBuffer.setLength(0);
					// Collect text until a node other than text or comment is reached
					boolean continueFlag = true;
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

					} while (continueFlag && !isAtEndOfInput());
					String bufferedText = textBuffer.toString();
					Object obj = holder.resolve(bufferedText, getContext3(), tokenizer.getReaderProperties().getContext());

					return obj;

				}
			}

		case 2:
			return holder.resolve(readCurrentText(), getContext3(), tokenizer.getReaderProperties().getContext());

		default:
			return null;

		}

	}

	@Override
	public String getContext() {
		if (inner == null) {
			return baseReader.getContext();
		}

		return inner.getContext();
	}

	@Override
	public AbstractTextCodec getContext3() {
		if (inner == null) {
			return baseReader.getContext3();
		}

		return inner.getContext3();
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

		if (inner == null) {
			switch (getSetState()) {

			case 2:
				inner = tokenizer = new XmlTokenizer(baseReader, this);
				tokenizer.setPosition(getPosition());

				break;

			case 0:
			case 1:
			case 4:
				while (0 == 0) {
					tokenizer = new XmlTokenizer(baseReader, this);
					ElementWriter elementWriter = new ElementWriter(tokenizer);
					elementWriter.parent.addChild(new ParentNode() {

						@Override
						public void dispatch(Object sender, ErrorInfo2 error) {
							PdfXmlReader.this.dispatch(sender, error);
						}
					});
					elementWriter.setState(getSetState());
					elementWriter.setRoot(getElementStack().getRoot());
					elementWriter.setPosition(getPosition());
					inner = elementWriter;
					tokenizer.setPosition(getPosition());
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

		if (tokenizer != null) {
			return tokenizer.getReaderProperties();
		}

		IReaderSettingsProvider settingsProvider = baseReader instanceof IReaderSettingsProvider
				? (IReaderSettingsProvider) baseReader
				: null;
		return settingsProvider != null ? settingsProvider.getReaderProperties() : null;
	}

	@Override
	public int getPositionIndex() {
		if (inner == null) {
			return 0;
		}
		return inner.getPositionIndex();
	}

	public PdfXmlReader(PdfLexer2 reader) {
		baseReader = reader;
		fileReader = reader instanceof FileReader ? (FileReader) reader : null;
		if (fileReader == null) {
			position = new DefaultNumberFormatter();
		}
		depth = 1;
		setState = 1;
		textBuffer = new TextBuilder();

	}

}
