package com.spire.pdf;

import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ContentOperator;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.InlineImageParser;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.SaveEventArgs;

import java.nio.charset.StandardCharsets;

/**
 * A layer of page content: one content stream of the page, drawn through its own graphics.
 */
public class PdfPageLayer implements IPdfWrapper
{
  private PdfPageBase page;
  private PdfStream content;
  private PdfCanvas graphics;
  private ContentRecorder operators;
  private boolean operatorsChanged;
  private boolean clipPageTemplates;
  private String name;
  private String layerId;

  /** Whether the layer is shown; layers loaded from an existing page start hidden from editing. */
  public boolean visible = true;

  /** Whether the layer's optional content group is registered with the document. */
  public boolean registered;

  public PdfPageLayer(PdfPageBase page)
  {
    this(page, true);
  }

  public PdfPageLayer(PdfPageBase page, boolean clipPageTemplates)
  {
    this(page, new PdfStream());
    this.clipPageTemplates = clipPageTemplates;
  }

  /**
   * Layers built on a given stream keep clipPageTemplates false; a null stream fails with a
   * NullPointerException once the save hook is attached.
   */
  public PdfPageLayer(PdfPageBase page, PdfStream stream)
  {
    if (page == null)
      throw new NullPointerException("page");
    this.page = page;
    this.content = stream;
    // The save hook calls prepareContent before the stream is written, so operators replaced
    // through setOperators reach the output.
    this.content.beginSaveEvent.add(new PdfPageLayerClosure3(this));
  }

  public PdfPageBase getPage()
  {
    return this.page;
  }

  public String getName()
  {
    return this.name;
  }

  public void setName(String value)
  {
    this.name = value;
  }

  public String getLayerId()
  {
    return this.layerId;
  }

  public void setLayerId(String value)
  {
    this.layerId = value;
  }

  public boolean isVisible()
  {
    return this.visible;
  }

  public void setVisible(boolean value)
  {
    this.visible = value;
  }

  public boolean getClipPageTemplates()
  {
    return this.clipPageTemplates;
  }

  /**
   * Gets the graphics that draw into this layer's content stream, made on first use at the page size.
   */
  public PdfCanvas getGraphics()
  {
    if (this.graphics == null)
    {
      final PdfPageBase owner = this.page;
      // The resources are fetched from the page on each call, so later additions to its dictionary
      // show through.
      this.graphics = new PdfCanvas(owner.getSize(), new PdfPageLayerResources()
      {
        @Override
        public PdfResources getResources()
        {
          return owner.getResources();
        }
      }, this.content);
      this.graphics.setLayer(this);
      this.graphics.initializeCoordinates();
      // a new page is drawn in its client area: the page less the margins and the templates
      // (PdfSection.toPdfCoordinates and the templates' dock bounds are relative to it)
      if (owner instanceof PdfNewPage && ((PdfNewPage) owner).getSection() != null)
      {
        java.awt.geom.Rectangle2D client = ((PdfNewPage) owner).getSection().getBounds(owner, true);
        // The translation is skipped when the client area starts at the page origin. With left and
        // top margins of 40 and 50, the origin moves to (40, 50) and the bounds shrink to the
        // client size.
        if (client.getX() != 0 || client.getY() != 0)
          this.graphics.translateTransform((float) client.getX(), (float) client.getY());
        this.graphics.setBounds(new java.awt.geom.Rectangle2D.Double(0, 0, client.getWidth(), client.getHeight()));
      }
    }
    return this.graphics;
  }

  /**
   * Gets the operators of the layer's content, read from its stream on first use.
   */
  public ContentRecorder getOperators()
  {
    if (this.operators == null)
      updateContent();
    return this.operators;
  }

  /**
   * Replaces the operators of the layer; the stream is rewritten from them before it is written out.
   */
  public void setOperators(ContentRecorder value)
  {
    this.operators = value;
    this.operatorsChanged = true;
  }

  /**
   * Reads the operators again from the layer's content stream.
   */
  public void updateContent()
  {
    byte[] data = this.content.getDecodedBytes();
    // Missing or empty stream data gives an empty recorder instead of a parse.
    this.operators = (data == null || data.length == 0) ? new ContentRecorder() : new InlineImageParser(data).parse();
    // Freshly read operators match the stream, so they are not written back.
    this.operatorsChanged = false;
  }

  /**
   * A layer whose content has no operator left may be removed from the page.
   */
  public boolean isRemovable()
  {
    // The first call reads the stream.
    ContentRecorder ops = getOperators();
    return ops == null || ops.size() == 0;
  }

  /**
   * Writes replaced operators back into the content stream.
   */
  public void prepareContent()
  {
    // Unless setOperators was called since the last read or write, the stream keeps its own bytes.
    if (!this.operatorsChanged || this.operators == null)
      return;
    StringBuilder text = new StringBuilder();
    for (ContentOperator operator : this.operators)
    {
      String[] operands = operator.getOperands();
      if (operands != null)
      {
        // Operands and name are joined by spaces, one operator per line: operands "1", "0", "0"
        // and name "rg" give "1 0 0 rg\n".
        for (String operand : operands)
          text.append(operand).append(' ');
      }
      text.append(operator.getName()).append('\n');
    }
    // ISO-8859-1 writes each char up to 255 as a single byte; any other char becomes '?'.
    this.content.setBytes(text.toString().getBytes(StandardCharsets.ISO_8859_1));
    this.operatorsChanged = false;
  }

  public static void onSaving(PdfPageLayer layer, Object sender, SaveEventArgs args)
  {
    layer.prepareContent();
  }

  /**
   * Points the layer at the page again after the page's settings changed, so that its graphics'
   * resources are read from that page.
   */
  public void refresh(PdfPageBase value)
  {
    // A null page keeps the current one.
    if (value != null)
      this.page = value;
  }

  public void refreshCache(PdfPageBase value)
  {
    refresh(value);
  }

  public void attachPage(PdfPageBase value)
  {
    refresh(value);
  }

  public void updatePage(PdfPageBase value)
  {
    refresh(value);
  }

  public PdfObject2 getElement()
  {
    return this.content;
  }

  public PdfObject2 getPrimitive()
  {
    return this.content;
  }
}
