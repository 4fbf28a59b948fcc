/*
 * Walks a document tree as a visitor and hands each node kind to its own writer, passing itself
 * along so the writers can reach the document, the PDF controller and the shared text value. A
 * body visit numbers its sections and makes each accept this visitor, which then sends each
 * section to the field writer. Table, text and image failures are printed and swallowed so the
 * walk goes on. Section, paragraph and row-container writers are called without a guard, so
 * anything they throw propagates.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class DocumentProcessor implements Visitor
{
	private Document2 document;
	private PdfDocumentFile controller;
	private ExportContext context;
	private TextWriter textWriter = new TextWriter();
	public OfficeArtTypes officeArt = new OfficeArtTypes();
	private TableWriter2 tableWriter = new TableWriter2();
	private FieldWriter fieldWriter = new FieldWriter();
	private TextKeys2 markWriter = new TextKeys2();
	private TextBoxWriter textBoxWriter = new TextBoxWriter();
	/**
	 * Read and replaced by the writers through getText and setText, since each writer receives
	 * this processor.
	 */
	private String text = "\r";

	@Override
	public void visit(SectionNode value)
	{
		this.fieldWriter.writeField(value, ExportFormat.fromValue(this.context.getRenderer().getFormat().getCode()), this);
	}

	@Override
	public void visit(BodyNode value)
	{
		int order = 1;
		Iterator<SectionNode> enumerator = value.getItems().iterator();

		while (enumerator.hasNext())
		{
			SectionNode field = enumerator.next();
			// Set before accept so the section writer sees its number; three sections get 1, 2 and
			// 3 in list order.
			field.setOrder(order);
			field.accept(this);
			order++;
		}
	}

	@Override
	public void visit(Paragraph value)
	{
		this.markWriter.writeParagraph(value, this);
	}

	@Override
	public void visit(Table value)
	{
		try
		{
			this.tableWriter.writeTable(value, this);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	@Override
	public void visit(TextRun2 value)
	{
		try
		{
			this.textWriter.writeText(value, this);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public void setText(String value)
	{
		this.text = value;
	}

	public String getText()
	{
		return this.text;
	}

	@Override
	public void visit(RowContainer value)
	{
		this.textBoxWriter.writeTextBox(value, this);
	}

	@Override
	public void visit(ImageNode value)
	{
		try
		{
			this.officeArt.writeImage(value, ExportFormat.fromValue(this.context.getRenderer().getFormat().getCode()), this);
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public DocumentProcessor(Document2 document, PdfDocumentFile controller, ExportContext context)
	{
		this.document = document;
		this.controller = controller;
		this.context = context;
	}

	public Document2 getDocument()
	{
		return document;
	}

	public PdfDocumentFile getController()
	{
		return controller;
	}
}
