/*
 * Collects the parts of a SignerInfo and assembles them. The constructor fixes three mandatory
 * parts: an integer header and two AlgorithmWrapper values. Setters and with* helpers fill nine
 * optional slots. Each byte-array with* method wraps its bytes in an OctetStringValue and passes
 * it to a setter, and a null array clears that slot. build() writes the mandatory parts first,
 * then every non-null optional slot under tag numbers 0 to 8, and then resets the optional slots.
 */
package com.spire.pdf.packages;

public class DocumentBuilder
{

	private AlgorithmId2 encryption;
	private AlgorithmWrapper trailer;
	private PdfArray7 resources;

	public DocumentBuilder withFilters(FilterSpec[] filters) {
		return setResources(toFilterSequence(filters));
	}

	public DocumentBuilder withStreamData(byte[] bytes) {
		return setStreamBody(bytes == null ? null : new OctetStringValue(bytes));
	}

	private Asn1OctetString annotations;

	/**
	 * Returns null for a null array, which drops tag 8 from build(). An empty array still yields a
	 * non-null, empty sequence, so tag 8 is written with no elements.
	 */
	private static PdfArray7 toFilterSequence(
		FilterSpec[] _filters)
	{
		EncodedArray seq = null;

		if (_filters != null)
		{
			ElementList all = new ElementList();

			for (int i = 0; i != _filters.length; ++i)
			{
				all.add((_filters[i]));
			}

			seq = new EncodedArray(all);
		}

		return seq;
	}

	public DocumentBuilder withOutlineData(byte[] bytes) {
		return setPages(bytes == null ? null : new OctetStringValue(bytes));
	}

	private Asn1OctetString metadata;
	private CatalogSpec catalog;
	private Asn1OctetString pageLabels;
	private Asn1OctetString outlines;
	private AlgorithmWrapper info;

	private Asn1Integer header;
	private PdfNameArray pageTree;

	private Asn1OctetString pages;

	/**
	 * Null entries are skipped, so an unset slot leaves nothing behind. A present entry is wrapped
	 * in a PdfPrimitive that carries tagNo and a true flag.
	 */
	private void addEntry(ElementList dst, int tagNo, PropertyHolder2 entry)
	{
		if (entry != null)
		{
			dst.add((new PdfPrimitive(true, tagNo, entry)));
		}
	}

	public DocumentBuilder setResources(PdfArray7 resources) {
		this.resources = resources;
		return this;
	}

	public DocumentBuilder withAnnotationData(byte[] bytes) {
		return setMetadata(bytes == null ? null : new OctetStringValue(bytes));
	}

	public DocumentBuilder(int n, AlgorithmWrapper data, AlgorithmWrapper info) {
		this(new Asn1Integer(n), data, info);
	}

	public SignerInfo build() {

		// The order matters: the three mandatory parts come first, then the tagged entries in
		// ascending tag order 0 to 8.
		ElementList all = new ElementList();
		all.add(header);
		all.add(trailer);
		all.add(info);
		addEntry(all, 0, catalog);
		addEntry(all, 1, encryption);
		addEntry(all, 2, pages);
		addEntry(all, 3, pageLabels);
		addEntry(all, 4, outlines);
		addEntry(all, 5, annotations);
		addEntry(all, 6, metadata);
		addEntry(all, 7, pageTree);
		addEntry(all, 8, resources);

		// Only the optional slots are cleared. header, trailer and info are kept, so repeated
		// build() calls reuse them.
		catalog = null;
		encryption = null;
		pages = null;
		pageLabels = null;
		outlines = null;
		annotations = null;
		metadata = null;
		pageTree = null;
		resources = null;

		return SignerInfo.fromObject(new EncodedArray(all));
	}

	public DocumentBuilder setPageTree(PdfNameArray pageTree) {
		this.pageTree = pageTree;
		return this;
	}

	public DocumentBuilder setAnnotations(Asn1OctetString annotations) {
		this.annotations = annotations;
		return this;
	}

	private DocumentBuilder(Asn1Integer header, AlgorithmWrapper data, AlgorithmWrapper info)
	{
		this.header = header;
		this.trailer = data;
		this.info = info;
	}

	public DocumentBuilder withPagesData(byte[] bytes) {
		return setAnnotations(bytes == null ? null : new OctetStringValue(bytes));
	}

	private static PdfArray7 wrapFilter(FilterSpec filter)
	{
		return new EncodedArray(filter);
	}

	public DocumentBuilder setCatalog(CatalogSpec catalog1) {
		this.catalog = catalog1;
		return this;
	}

	/**
	 * This replaces rather than appends: the single filter becomes a one-element sequence stored
	 * as the whole tag 8 value.
	 */
	public DocumentBuilder addFilter(FilterSpec filter) {
		return setResources(wrapFilter(filter));
	}

	public DocumentBuilder setPages(Asn1OctetString pages1) {
		this.pages = pages1;
		return this;
	}

	public DocumentBuilder setEncryption(AlgorithmId2 encryption1) {
		this.encryption = encryption1;
		return this;
	}

	public DocumentBuilder withMetadataData(byte[] bytes) {
		return setPageLabels(bytes == null ? null : new OctetStringValue(bytes));
	}

	/**
	 * Writes the pageLabels field, which build() emits under tag 3. withStreamData routes its
	 * bytes here.
	 */
	public DocumentBuilder setStreamBody(OctetStringValue stream1) {
		this.pageLabels = stream1;
		return this;
	}

	/**
	 * Writes the outlines field, which build() emits under tag 4. withMetadataData reaches tag 4
	 * through here.
	 */
	public DocumentBuilder setPageLabels(Asn1OctetString pageLabels1) {
		this.outlines = pageLabels1;
		return this;
	}

	public DocumentBuilder setMetadata(Asn1OctetString metadata1) {
		this.metadata = metadata1;
		return this;
	}

}
