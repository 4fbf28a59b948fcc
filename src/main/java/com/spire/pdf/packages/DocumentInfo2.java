/*
 * Holds a document's parts (title, subject, creator, settings, encoder, metadata, handler and
 * layout) and exposes them through the ItemSource2 segment and label arrays. build creates an
 * empty root element and, only when a handler is set, lets that handler add a blank section and
 * then the pages, using common attributes built from this object. The getters and setters just
 * store and return fields. Metadata starts as a new MetadataInfo and title as a decoded-string
 * node; the other fields start as null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.msArrayList;

import java.util.ArrayList;

public class DocumentInfo2 implements ItemSource2 {
	private StringValueNode title = new StringValueNode(CollectionUtils.xorDecode(""));
	private StringValueNode subject;
	private DocumentSerializer creator;
	private ListWriter settings;
	private HeaderWriter encoder;
	private MetadataInfo metadata;

	private PdfTagBuilder handler;
	private LayoutOptions layout;

	/**
	 * Metadata is created up front so that getMetadata returns an object until setMetadata
	 * replaces it.
	 */
	public DocumentInfo2() {
		this.metadata = new MetadataInfo();
	}

	public ElementNode build() {

		ElementNode root = new ElementNode("");
		CommonAttributes c = new CommonAttributes(this);
		// With no handler the root comes back with no children; otherwise the blank section is
		// added before the pages are built.
		if (this.handler != null) {
			this.handler.addBlankSection(root, c);
			handler.buildPages(root, c, this);
		}
		return root;
	}

	public void setHandler(PdfTagBuilder handler) {
		this.handler = handler;
	}

	public DocumentSerializer getCreator() {
		return creator;
	}

	public MetadataInfo getMetadata() {
		return metadata;
	}

	public StringValueNode getSubject() {
		return subject;
	}

	public void setSubject(StringValueNode value) {
		this.subject = value;
	}

	public void setCreator(DocumentSerializer creator) {
		this.creator = creator;
	}

	public void setEncoder(HeaderWriter encoder) {
		this.encoder = encoder;
	}

	public PdfTagBuilder getHandler() {
		return this.handler;
	}

	public void setTitle(StringValueNode value) {
		this.title = value;
	}

	public void setSettings(ListWriter value) {
		this.settings = value;
	}

	public LayoutOptions getLayout() {
		return layout;
	}

	public StringValueNode getTitle() {
		return title;
	}

	public void setMetadata(MetadataInfo metadata) {
		this.metadata = metadata;
	}

	public void setLayout(LayoutOptions layout) {
		this.layout = layout;
	}

	public ListWriter getSettings() {
		return settings;
	}

	public HeaderWriter getEncoderValue() {
		return this.encoder;
	}

	@Override
	public Attribute2[] getSegments() {
		return new Attribute2[] { new Attribute2("", FlagsOption.of(""), "", ""),
				new Attribute2("", CollectionUtils.xorDecode(""), "", ""),
				new Attribute2("", FlagsOption.of(""), "", "") };
	}

	@Override
	public NamedProperty[] getLabels() {
		ArrayList<NamedProperty> action = new ArrayList<NamedProperty>();
		Class c = NamedProperty.class;
		// Seven labels are added in a fixed order, each pairing a name with the current field
		// value, including fields that are still null; layout is not among them.
		msArrayList.add(action, new NamedProperty(CollectionUtils.xorDecode(""), this.title));
		msArrayList.add(action, new NamedProperty(FlagsOption.of(""), this.subject));
		msArrayList.add(action, new NamedProperty(CollectionUtils.xorDecode(""), this.creator));
		msArrayList.add(action, new NamedProperty(FlagsOption.of(""), this.settings));
		msArrayList.add(action, new NamedProperty(CollectionUtils.xorDecode(""), this.encoder));
		msArrayList.add(action, new NamedProperty(FlagsOption.of(""), this.metadata));
		msArrayList.add(action, new NamedProperty(CollectionUtils.xorDecode(""), this.handler));

		// Copies the list into a typed NamedProperty array using the class captured above.
		return (NamedProperty[]) msArrayList.toArray(action, c);
	}

}
