/*
 * Reads a document's header or body from a TokenReader3 into a node tree, dispatching each child
 * element by its index in a fixed keyword table. readHeader and readBody accept the reader only
 * when its current element matches one of the same two names; they then store the reader and fill
 * a new root node. parseContent loops over child elements and delegates to factories that are
 * created lazily. Callers may swap those factories through the setters before reading. Group
 * elements are handled by recursing into parseContent.
 */
package com.spire.pdf.packages;

import com.spire.ms.charsets.euc_kr.CharsetProvider;

public class DocumentContentReader extends ReaderContext {
	/**
	 * The table has eleven entries, so indices 0 to 10 select the cases in parseContent.
	 */
	private static final StringIndex KEYWORDS = new StringIndex(CharsetProvider.decodeText(""), KeywordStrings.fromText(""),
			CharsetProvider.decodeText(""), KeywordStrings.fromText(""), CharsetProvider.decodeText(""),
			KeywordStrings.fromText(""), CharsetProvider.decodeText(""), KeywordStrings.fromText(""),
			CharsetProvider.decodeText(""), KeywordStrings.fromText(""), CharsetProvider.decodeText(""));

	public DocumentContentReader(ResourceProvider3 serviceLocator) {
		super(serviceLocator);
	}

	private DocumentBodyParser stateMapper;

	public DocumentBodyParser getStateMapper() {
		// Each factory getter builds a default with the current context on first use and returns
		// that same instance on later calls.
		if (stateMapper == null)
			stateMapper = new DocumentBodyParser(getContext());

		return stateMapper;
	}

	public void setStateMapper(DocumentBodyParser value) {
		stateMapper = value;
	}

	private Converter3 pageMapper;

	public Converter3 getPageMapper() {
		if (pageMapper == null)
			pageMapper = new PageMapperImpl(getContext());

		return pageMapper;
	}

	public void setPageMapper(Converter3 value) {
		pageMapper = value;
	}

	public SettingsFactory readHeader(TokenReader3 documentReader) {
		if (KeywordStrings.fromText("").equals(documentReader.getLocalName())
				|| CharsetProvider.decodeText("").equals(documentReader.getLocalName())) {
			// Header section
			setReader(documentReader);
			SettingsFactory header = new SettingsFactory();
			parseContent(header);
			return header;
		}

		return null;
	}

	public DocumentNode readBody(TokenReader3 documentReader) {
		if (KeywordStrings.fromText("").equals(documentReader.getLocalName())
				|| CharsetProvider.decodeText("").equals(documentReader.getLocalName())) {
			// The reader must be stored before parseContent, which reads only from the inherited
			// reader field.
			setReader(documentReader);
			DocumentNode body = new DocumentNode();
			parseContent(body);
			return body;
		}

		return null;
	}

	private void parseContent(CompositeNode compositeNode) {
		// The opening token is read once; the loop runs while the reader still matches it
		String token = reader.getLocalName();
		// Because token is captured on entry, a recursive call from parseGroup takes the group's
		// name and returns when that group ends, so the outer loop resumes with the next sibling.
		while (reader.readToNextChild(token)) {
			int op = KEYWORDS.indexOf(reader.getLocalName());
			switch (op) {
			case 0:
				getImageFactory().parse(reader, compositeNode);
				break;
			case 1:
				parseElement(compositeNode);
				break;
			case 2:
				parseElement(compositeNode);
				break;
			case 3:
				parseElement(compositeNode);
				break;
			case 4:
				parseGroup(compositeNode);
				break;
			case 5:
				parseGroup(compositeNode);
				break;
			case 6:
				parseLink(compositeNode);
				break;
			case 7:
				// Index 7 content is parsed only when the target is a DocumentNode; for any other
				// node nothing is read or added here.
				if (compositeNode != null && compositeNode instanceof DocumentNode) {
					((DocumentNode) compositeNode).setContent(getStateMapper().parseDocument(reader));
					break;
				}
				break;
			case 8:
			case 9:
			case 10:
				// Indices 8 to 10 share finishReadingState, while any unmatched index goes to
				// finishReading.
				finishReadingState();
				break;
			default:
				finishReading();
				break;
			}
		}
	}

	private void parseElement(CompositeNode node) {
		// Embed node
		ElementNode element = getElementFactory().convert(reader);
		node.addChild(element);
	}

	private void parseLink(CompositeNode node) {
		// Embed node
		ClipPathRenderer pageLink = getPageMapper().convert(reader);
		node.addChild(pageLink);
	}

	private void parseGroup(CompositeNode node) {
		// Start group node
		DocumentNode group = new DocumentNode();
		this.parseContent(group);

		// The group is attached only after its whole subtree has been parsed.
		node.addChild(group);
	}

	private CharStringParser imageFactory;

	public CharStringParser getImageFactory() {
		if (imageFactory == null)
			imageFactory = new CharStringParser(getContext());

		return imageFactory;
	}

	public void setImageFactory(CharStringParser value) {
		imageFactory = value;
	}

	private ObjectConverter elementFactory;

	public ObjectConverter getElementFactory()
	{
		if (elementFactory == null)
			elementFactory = new ElementFactoryImpl(getContext());

		return elementFactory;
	}

	public void setElementFactory(ObjectConverter value) {
		elementFactory = value;
	}
}
