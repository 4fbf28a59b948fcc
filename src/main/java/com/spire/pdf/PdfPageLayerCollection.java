/*
 * Keeps the ordered list of layers for one page and mirrors each change into the page's content
 * array as references to the layers. When the page comes from an existing document, construction
 * wraps each decodable content stream as a hidden layer. Adding a named layer resolves or derives
 * an id, appends the layer, then registers it. For a new page in a new document, registration
 * builds optional-content dictionaries from counters kept on the document; otherwise it goes
 * through the document's optional content manager. Removal by name strips the matching marked
 * sections from hidden layers, drops removable layers and then removes the optional content entry.
 */
package com.spire.pdf;

import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.OptionalContentLayer;
import com.spire.pdf.packages.ContentRecorder;
import com.spire.pdf.packages.StringIndex;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.ByteUtils;
import com.spire.pdf.packages.ResourceStrings;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfException;
import com.spire.pdf.packages.StringUtils;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.OptionalContentManager;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfStream;
import com.spire.pdf.packages.PdfBoolean;
import com.spire.pdf.packages.StreamBase;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.CodePage2;
import com.spire.pdf.packages.ContentOperator;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.widget.PdfDocumentWidget;

import java.util.Iterator;

public class PdfPageLayerCollection extends PdfCollection
{
  /**
   * Only each entry's position matters to removeLayerContent's switch: indexes 0 and 1 open a
   * nested section, 2 closes one, 3 to 18 are dropped inside a matched section, and anything not
   * found falls to the default case.
   */
  private static final StringIndex EMPTY_LAYER_DATA = new StringIndex(
    "",
    "", 
    "", 
    "", 
    "", 
    "", 
    "", 
    ResourceStrings.decode(""), 
    "", 
    "", 
    ByteUtils.xorTransform(""), 
    "", 
    "", 
    "", 
    "", 
    "", 
    "", 
    "", 
    ResourceStrings.decode(""));
  /**
   * Chooses the branch in createLayerObject. When true, consecutive layers collect into the
   * document's shared resources array, which replaces the previous last entry of extraObjects.
   * When false, each layer's reference goes straight into extraObjects and the group counter is
   * reset.
   */
  public boolean pendingFlag = false;
  /**
   * Size of the page contents after the last registration made with pendingFlag false;
   * createLayerObject removes the entry at this value minus one when a pending group was open.
   */
  private int lastLayerIndex = 0;

  public PdfPageLayerCollection(PdfPageBase page)
  {
    if (page == null)
      throw new NullPointerException("");
    this.page = page;

    // Only a page that casts to a widget, one read from an existing document, gets its current
    // content streams loaded as layers.
    PdfPageWidget pageWidget = VariantConverter.castTo(page, PdfPageWidget.class);
    if (pageWidget != null)
    {
      loadLayers(pageWidget);
    }
  }

  private PdfPageBase page;

  public PdfPageLayer addLayer(String name, boolean isVisible)
  {
    // An empty id makes addLayerWithId look up an existing id by name or derive one.
    return addLayerWithId(name, "", isVisible);
  }

  public PdfPageLayer add(String name)
  {
    return addLayerWithId(name, "", true);
  }

  public void clearLayers()
  {
    // Each content reference is removed while the list still holds the layer, because getLayer
    // reads from the list; the list is cleared only afterwards.
    int i = 0;
    for (int cnt = getList().size(); i < cnt; i++)
    {
      removeFromContent(getLayer(i));
    }
    getList().clear();
  }

  private void updateContents()
  {
    // Appends a new stream with fixed encoded bytes to the page contents; createLayerObject calls
    // this once per registration.
    PdfStream objLayer = new PdfStream();
    byte[] data = CodePage2.getDefault().encode(ByteUtils.xorTransform(""));
    objLayer.writeBytes(data);
    data = null;
    page.getContents().add(new PdfReference2(objLayer));
  }

  public boolean containsLayer(PdfPageLayer layer)
  {
    if (layer == null)
      throw new NullPointerException(ResourceStrings.decode(""));

    return getList().contains(layer);
  }

  public int indexOfLayer(PdfPageLayer layer)
  {
    if (layer == null)
      throw new NullPointerException(ByteUtils.xorTransform(""));

    return getList().indexOf(layer);
  }

  public void insertLayer(int index, PdfPageLayer value)
  {
    if (value == null)
    {
      throw new NullPointerException(ResourceStrings.decode(""));
    }
    // A layer built for another page is rejected, since its content reference would land in the
    // wrong page.
    if (value.getPage() != page)
    {
      throw new IllegalArgumentException(ByteUtils.xorTransform(""));
    }
    // The layer now at index loses its content reference but stays in the list, moved one place
    // later by insertItem.
    PdfPageLayer prevLayer = getLayer(index);
    if (prevLayer != null)
    {
      removeFromContent(prevLayer);
    }
    getList().insertItem(index, value);
    insertIntoContent(index, value);
  }

  public PdfPageLayer createLayer()
  {
    PdfPageLayer layer = new PdfPageLayer(page);
    // Unlike addLayerWithId, this sets no id and does not register the layer as optional content.
    layer.setName("");
    appendLayer(layer);
    return layer;
  }

  private void removeFromContent(PdfPageLayer layer)
  {
    if (layer == null)
    {
      throw new NullPointerException(ByteUtils.xorTransform(""));
    }
    // Removal passes a new reference wrapping the layer, so it depends on how the contents array
    // matches that reference.
    PdfReference2 reference = new PdfReference2(layer);
    page.getContents().remove(reference);
  }

  public String removeLayer(String layerName)
  {
    // Removes both the layer's marked content and its document-level properties.
    return removeLayerByName(layerName, true, true);
  }

  public void removeLayerItem(PdfPageLayer layer)
  {
    if (layer == null)
    {
      throw new NullPointerException(ResourceStrings.decode(""));
    }
    getList().removeItem(layer);
    removeFromContent(layer);
  }

  private PdfObject2 createLayerObject(PdfPageLayer layer)
  {
    // Assumes the page and its document cast to the new-page and new-document types; registerLayer
    // checks this first. Each call advances pageIndex and either objectCount or sequence, and
    // returns the document's trailer array.
    PdfNewPage newPage = VariantConverter.castTo(page, PdfNewPage.class);
    PdfNewDocument pDoc = VariantConverter.castTo(newPage.getDocument(), PdfNewDocument.class);
    PdfDictionary btm = new PdfDictionary();
    btm.setPrimitive("", new PdfString(layer.getName()));
    btm.setPrimitive("", new PdfName2(""));
    btm.setPrimitive("", new PdfName2(layer.getLayerId()));
    btm.setPrimitive("", new PdfBoolean(layer.isVisible()));
    PdfReference2 bi = new PdfReference2(btm);
    pDoc.trailer.insert(pDoc.pageIndex, bi);
    if (!pendingFlag)
    {
      layer.registered = false;
      // A pending group was open. The stream added after it is removed, and a new one goes two
      // places before the old end. Example: len 5 and lastLayerIndex 3 remove index 2, then insert
      // at index 3 of the four left.
      if (pDoc.streamLength > 0)
      {
        int len = page.getContents().size();
        page.getContents().removeAt(lastLayerIndex - 1);
        PdfStream objLayer = new PdfStream();
        byte[] data = CodePage2.getDefault().encode(ByteUtils.xorTransform(""));
        objLayer.writeBytes(data);
        data = null;
        page.getContents().insert(len - 2, new PdfReference2(objLayer));
      }
      pDoc.streamLength = 0;
      pDoc.resources = new PdfArray();
      pDoc.extraObjects.insert(pDoc.revision, bi);
      ++pDoc.revision;
      updateContents();
      lastLayerIndex = page.getContents().size();
    }
    else
    {
      layer.registered = true;
      // The reference joins the current group at position streamLength. If the group already had
      // members, its earlier copy at the end of extraObjects is removed, so the group appears
      // there only once.
      pDoc.resources.insert(pDoc.streamLength, bi);
      if (pDoc.streamLength != 0)
      {
        pDoc.extraObjects.removeAt(pDoc.revision - 1);
        --pDoc.revision;
      }
      pDoc.extraObjects.insert(pDoc.revision, pDoc.resources);
      ++pDoc.streamLength;
      ++pDoc.revision;
      updateContents();
    }
    // Visible layers go to outputArray and hidden ones to pageList, which buildLayerOcg stores
    // under the OFF key.
    if (layer.isVisible())
    {
      pDoc.outputArray.insert(pDoc.objectCount, bi);
      ++pDoc.objectCount;
    }
    else
    {
      pDoc.pageList.insert(pDoc.sequence, bi);
      ++pDoc.sequence;
    }
    ++pDoc.pageIndex;
    PdfResources pResources = newPage.getResources();
    // Maps the layer id to the layer's dictionary reference in the page resources, which lets
    // content refer to the layer by id.
    pResources.addProperty(layer.getLayerId(), bi);
    return pDoc.trailer;
  }

  public void writeContents(StreamBase stream)
  {
    PdfPageWidget pageBase = VariantConverter.castTo(page, PdfPageWidget.class);

    // A CRLF follows every layer, including the last, so the streams stay apart when joined.
    byte[] newLine = PdfString.stringToBytes("\r\n");

    int i = 0;
    for (int cnt = getCount(); i < cnt; i++)
    {
      PdfPageLayer layer = getLayer(i);
      layer.prepareContent();
      PdfStream data = VariantConverter.castTo(((IPdfWrapper)VariantConverter.castTo(layer, IPdfWrapper.class)).getElement(), PdfStream.class);

      // An unmodified stream writes its stored buffer as is; a modified one writes its decoded
      // bytes instead.
      if (!data.hasModifiedChild())
      {
        data.getBuffer().writeTo(stream);
      }
      else
      {
        byte[] streamBytes = data.getDecodedBytes();
        stream.write(streamBytes, 0, streamBytes.length);
      }

      stream.write(newLine, 0, newLine.length);
    }
  }

  private PdfObject2 buildLayerOcg(PdfPageLayer layer)
  {
    PdfNewPage newPage = VariantConverter.castTo(page, PdfNewPage.class);
    // Gathers three of the document's arrays (extraObjects, outputArray and pageList) into one
    // dictionary, with the hidden-layer list under OFF.
    PdfDictionary btm = new PdfDictionary();
    btm.setPrimitive("", new PdfString(ResourceStrings.decode("")));
    btm.setPrimitive("", VariantConverter.castTo(newPage.getDocument(), PdfNewDocument.class).extraObjects);
    btm.setPrimitive("", VariantConverter.castTo(newPage.getDocument(), PdfNewDocument.class).outputArray);
    btm.setPrimitive("OFF", VariantConverter.castTo(newPage.getDocument(), PdfNewDocument.class).pageList);
    return btm;
  }

  /**
   * Only hidden layers that have operators are filtered. depth counts open sections. The opener
   * whose second operand, less a leading slash, equals layerId starts a removal that ends at the
   * closer with the same depth, and both markers are dropped. Example: opener A (depth 1),
   * matching opener (depth 2), content, closer (depth 2, removal ends), closer for A: only A's two
   * markers survive. isModify is not reset between layers.
   */
  private void removeLayerContent(String layerId, boolean isDelAllContent)
  {
    boolean isModify = false;
    int depth = 0;
    int targetDepth = 0;

    int i = 0;
    for (int cnt = getCount(); i < cnt; i++)
    {
      PdfPageLayer layer = getLayer(i);

      if ((!layer.visible) && (layer.getOperators() != null))
      {
        ContentRecorder cr = new ContentRecorder();

        for (ContentOperator co : layer.getOperators())
        {
          ContentOperator oper = co;
          String operName = co.getName();
          String[] operPrimitives = co.getOperands();

          co.getParent();

          switch (EMPTY_LAYER_DATA.indexOf(StringHelper.trimWhitespace(operName)))
          {
          case 0:
          case 1:
            depth++;
            if ((!isModify) && (operPrimitives.length > 1))
            {
              String name = StringHelper.stripLeading(operPrimitives[1], '/');
              if (StringHelper.equalsWithMode(layerId, name, (short)1))
              {
                isModify = true;
                targetDepth = depth;
              }

            }

            if (!isModify)
            {
              cr.add(oper);
            }
            break;
          case 2:
            if (isModify)
            {
              if (depth == targetDepth)
              {
                isModify = false;
                targetDepth = -1;
              }

            }
            else {
              cr.add(oper);
            }
            --depth;
            break;
          case 3:
          case 4:
          case 5:
          case 6:
          case 7:
          case 8:
          case 9:
          case 10:
          case 11:
          case 12:
          case 13:
          case 14:
          case 15:
          case 16:
          case 17:
          case 18:
            if (!isModify)
              cr.add(oper);
            break;
          default:
            // Inside a matched section, unlisted operators are kept unless isDelAllContent is set.
            if (isModify && isDelAllContent) {
              continue;
            }
            cr.add(oper);
          }
        }
        // A layer's operators are replaced only when something was dropped.
        if (layer.getOperators().size() != cr.size()) {
          layer.setOperators(cr);
        }
      }
    }
  }

  public PdfPageLayer addLayerWithId(String name, String layerId, boolean isVisible)
  {
    // Id resolution: for an existing document, an id already known for this name is reused.
    // Otherwise a fixed prefix is joined to the name with spaces removed, so "My Layer" yields the
    // prefix plus "MyLayer".
    String id = "";
    if (page.getDocument() instanceof PdfDocumentWidget)
    {
      if ((layerId == null) || ("".equals(layerId)))
      {
        OptionalContentManager contents = VariantConverter.castTo(page.getDocument(), PdfDocumentWidget.class).getOptionalContent();

        id = contents.getOcgId(name);
        if (!"".equals(id))
          layerId = id;
      }
    }
    if ((layerId == null) || ("".equals(layerId)))
    {
      layerId = new StringBuilder().insert(0, ByteUtils.xorTransform("")).append(name.replace(" ", "")).toString();
    }
    PdfPageLayer layer = new PdfPageLayer(page);
    layer.setName(name);
    layer.setVisible(isVisible);
    layer.setLayerId(layerId);
    appendLayer(layer);
    // The layer is appended before it is registered, so its content reference is already in place
    // when createLayerObject edits the contents array.
    registerLayer(layer);
    return layer;
  }

  private void addToContent(int index, PdfPageLayer layer)
  {
    if (layer == null)
    {
      throw new NullPointerException(ResourceStrings.decode(""));
    }
    PdfReference2 reference = new PdfReference2(layer);
    page.getContents().add(reference);
  }

  public PdfPageLayer getLayer(int index)
  {
    return (PdfPageLayer)VariantConverter.castTo(getList().get_Item(index), PdfPageLayer.class);
  }

  /**
   * Returns a message string in each of the three outcomes. Only an existing document with a layer
   * found by name is changed.
   */
  public String removeLayerByName(String layerName, boolean isDelAllContent, boolean delLayerDocProperties)
  {
    String id = "";
    boolean flag = true;
    if (page.getDocument() instanceof PdfDocumentWidget)
    {
      OptionalContentManager contents = VariantConverter.castTo(page.getDocument(), PdfDocumentWidget.class).getOptionalContent();

      OptionalContentLayer layer = contents.findOcgByName(layerName);
      if (layer != null)
      {
        id = layer.getLayerId();
        // Falls back to the resources: first by reference, then by layer name. When the name
        // lookup is used, flag becomes false and the entry is later removed with removeOcg instead
        // of detachOcg.
        if ("".equals(id))
          id = page.getResources().findPropertyName(new PdfReference2(layer));
        Iterator localIterator;
        if ("".equals(id))
        {
          id = page.getResources().findLayerName(layerName);
          flag = false;
        }
        // Every layer refreshes its content before the operator filter runs.
        for (localIterator = getList().iterator(); localIterator.hasNext(); ) { PdfPageLayer pageLayer = (PdfPageLayer)localIterator.next();
          pageLayer.updateContent();
        }
        removeLayerContent(id, isDelAllContent);

        // Walks backwards so removing an entry does not shift the indexes still to visit.
        for (int i = getList().size() - 1; i >= 0; i--)
        {
          PdfPageLayer sLayer = getLayer(i);

          if (sLayer.isRemovable())
          {
            removeLayerAt(i);
          }
        }
        // The resource property is kept while a visible layer with the same name remains on the
        // page.
        if (!hasVisibleLayer(layerName))
          page.getResources().removeProperty(id);
        if ((delLayerDocProperties) && (flag))
        {
          contents.detachOcg(layerName);
        }
        else
        {
          contents.removeOcg(layerName);
        }
        return ResourceStrings.decode("");
      }
      return new StringBuilder().insert(0, ResourceStrings.decode("")).append(layerName).append(ByteUtils.xorTransform("")).toString();
    }

    return ByteUtils.xorTransform("");
  }

  private void insertIntoContent(int index, PdfPageLayer layer)
  {
    if (layer == null)
    {
      throw new NullPointerException(ByteUtils.xorTransform(""));
    }
    PdfReference2 reference = new PdfReference2(layer);
    page.getContents().insert(index, reference);
  }

  /**
   * Unlike insertLayer, the layer already at index keeps its content reference. Only negative
   * indexes are checked here; the upper bound is left to insertItem.
   */
  public void insertLayerAt(int index, PdfPageLayer layer)
  {
    if (index < 0)
      throw new IllegalArgumentException(ResourceStrings.decode(""));
    if (layer == null)
      throw new NullPointerException(ByteUtils.xorTransform(""));
    if (layer.getPage() != page)
    {
      throw new IllegalArgumentException(ResourceStrings.decode(""));
    }
    getList().insertItem(index, layer);
    insertIntoContent(index, layer);
  }

  public boolean hasVisibleLayer(String layerName)
  {
    boolean hasVisible = false;
    for (Iterator localIterator = getList().iterator(); localIterator.hasNext(); ) { PdfPageLayer layer = (PdfPageLayer)localIterator.next();

      // Names are compared with mode 1, as in removeLayerContent, and the first visible match
      // returns at once.
      if ((layer.visible) && (StringHelper.equalsWithMode(layerName, layer.getName(), (short)1)))
      {
        return true;
      }
    }
    return hasVisible;
  }

  private void loadLayers(PdfPageWidget pageWidget)
  {
    if (pageWidget == null)
      throw new NullPointerException(ByteUtils.xorTransform(""));
    PdfArray contents = page.getContents();
    PdfObjectUtil objectSaver = pageWidget.getObjectSaver();
    int i = 0;
    // i is the 1-based position in contents. It still counts streams that fail to decode, so if
    // the first or last stream fails, the q or Q is never added.
    for (Iterator localIterator = contents.iterator(); localIterator.hasNext(); ) { PdfObject2 obj = (PdfObject2)localIterator.next();
      i++;
      try
      {
        PdfStream stream = VariantConverter.castTo(objectSaver.resolveObject(obj), PdfStream.class);

        if (stream == null)
          throw new PdfException(ResourceStrings.decode(""));
        try
        {
          stream.decodeFilters();
        }
        catch (Exception ex)
        {
          continue;
        }

        // Prefix the first stream with "q\n" and suffix the last one with "\nQ"
        if (contents.size() > 0)
        {
          if (i == 1)
          {
            byte[] bytes = stream.getBytes();
            byte[] currentBytes = new byte[bytes.length + 2];
            currentBytes[0] = 113;
            currentBytes[1] = 10;
            System.arraycopy(bytes, 0, currentBytes, 2, bytes.length);
            stream.setBytes(currentBytes);
          }

          if (i == contents.size())
          {
            byte[] bytes = stream.getBytes();
            byte[] currentBytes = new byte[bytes.length + 2];
            System.arraycopy(bytes, 0, currentBytes, 0, bytes.length);
            currentBytes[(currentBytes.length - 2)] = 10;
            currentBytes[(currentBytes.length - 1)] = 81;
            stream.setBytes(currentBytes);
          }
        }
        PdfPageLayer layer = new PdfPageLayer(pageWidget, stream);
        // Loaded layers are marked hidden, which makes them the ones removeLayerContent filters.
        layer.visible = false;
        getList().add(layer);
      }
      catch (Exception ex)
      {
        // Failures other than PdfException are swallowed and the stream is skipped. A
        // PdfException, including one for an entry that did not resolve to a stream, is rethrown.
        if ((ex instanceof PdfException))
          throw new PdfException(ByteUtils.xorTransform(""));
      }
    }
  }
  public void removeLayerAt(int index) {
    // Valid indexes run from 0 to size minus one; an empty list rejects every index.
    if ((index < 0) || (index > getList().size() - 1)) {
      throw new IllegalArgumentException(ResourceStrings.decode(""));
    }
    PdfPageLayer layer = getLayer(index);
    getList().removeAt(index);
    if (layer != null)
      removeFromContent(layer);
  }

  public int appendLayer(PdfPageLayer layer)
  {
    if (layer == null)
    {
      throw new NullPointerException(ByteUtils.xorTransform(""));
    }
    if (layer.getPage() != page)
    {
      throw new IllegalArgumentException(ResourceStrings.decode(""));
    }
    getList().addItem(layer);

    // The returned index is the layer's list position; addToContent appends at the end of contents
    // whatever index it is given.
    int index = getList().size() - 1;
    addToContent(index, layer);
    return index;
  }

  private void registerLayer(PdfPageLayer layer)
  {
    // The first branch covers a new page in a new document and replaces one root dictionary entry
    // with freshly built optional content data. All other pages go through the manager, which
    // assumes a widget document.
    if ((page instanceof PdfNewPage) && ((page.getDocument() instanceof PdfNewDocument)))
    {
      PdfNewPage newPage = VariantConverter.castTo(page, PdfNewPage.class);
      PdfDictionary btm = new PdfDictionary();
      PdfObject2 layerObj = createLayerObject(layer);
      btm.setPrimitive("", layerObj);
      btm.setPrimitive("", buildLayerOcg(layer));
      PdfDictionary ocProperties = btm;
      newPage.getDocument().getRootDictionary().setItem("", btm);
    }
    else {
      OptionalContentManager contents = VariantConverter.castTo(page.getDocument(), PdfDocumentWidget.class).getOptionalContent();

      boolean isRegister = contents.containsOcg(layer.getLayerId());
      if (!isRegister)
      {
        contents.addOcg(layer.getName(), layer.getLayerId(), layer.isVisible(), layer.getPage());
      }
      else
      {
        // An id already registered is not added again; a new page just points its resources at the
        // existing entry.
        if ((page instanceof PdfNewPage))
        {
          OptionalContentLayer existedLayer = contents.findOcgById(layer.getLayerId());
          page.getResources().addProperty(layer.getLayerId(), new PdfReference2(existedLayer));
        }
      }
    }
  }
}
