/*
 * Keeps the document's layers together with the default OcConfig and the optional-content
 * dictionary they are stored in. createLayer registers each new layer in both the list and the
 * config. Layers are removed by instance or by name, optionally stripping their content from every
 * page through LayerRemover. On load, the config is read before the layers, because each PdfLayer
 * receives it in its constructor. Before each save, updateDictionary writes the config and then a
 * fresh array of references to every layer's refreshed dictionary.
 */
package com.spire.pdf.graphics.layer;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.PdfDocumentBase;
import com.spire.pdf.PdfPageBase;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ApiFlag;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.LayerRemover;
import com.spire.pdf.packages.OcConfig;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfLayerConfig;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfReference2;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.packages.StringHelper;
import com.spire.pdf.packages.VariantConverter;
import com.spire.pdf.packages.XrefEntry2;

import java.util.Iterator;

public class PdfLayerCollection
  implements IPdfWrapper
{
  public PdfLayer addLayer(String name)
  {
    // New layers start visible.
    return createLayer(name, PdfVisibility.On);
  }
  
  public boolean deleteLayer(PdfLayer layer)
  {
    // Also strips the layer's content from every page.
    return removeLayerInstance(layer, true);
  }
  
  @Override
  @ApiFlag
  @Deprecated
  public PdfObject2 getElement()
  {
    updateDictionary();
    return this.ocProperties;
  }
  
  private PdfDictionary ocProperties = null;
  
  public PdfLayer createLayer(String name, PdfVisibility state)
  {
    // The layer shares this collection's config and cross table, so its visibility getters read
    // the same config it is registered in on the next lines.
    PdfLayer layer = new PdfLayer(name, this.config, this.crossTable);
    this.layers.add(layer);
    this.config.addLayer(layer, state);
    return layer;
  }
  
  private PdfDocumentBase document = null;
  private List<PdfLayer> layers;
  private OcConfig config = null;
  private PdfObjectUtil crossTable = null;
  
  public int getCount()
  {
    return this.layers.size();
  }
  
  public Iterator layerIterator()
  {
    return this.layers.iterator();
  }
  
  private void onDictionaryChanged(Object sender, SaveEventArgs args)
  {
    updateDictionary();
  }
  
  public PdfLayerCollection(PdfDocumentBase documentBase, PdfObjectUtil crossTable)
  {
    this.crossTable = crossTable;
    this.document = documentBase;
    this.ocProperties = new PdfDictionary();
    this.layers = new List<>();
    // A new collection starts with an empty layer list and a fresh config; nothing is read from a
    // dictionary.
    this.config = new OcConfig("DefaultViewConfig", this.crossTable);
    this.ocProperties.beginSaveEvent.add(new EventHandler2()
    {
      @Override
      public void invoke(Object sender, SaveEventArgs args)
      {
        PdfLayerCollection.this.onDictionaryChanged(sender, args);
      }
    });
  }
  
  public PdfLayerCollection(PdfDictionary dict, PdfDocumentBase documentBase, PdfObjectUtil crossTable)
  {
    this.crossTable = crossTable;
    this.document = documentBase;
    this.ocProperties = dict;
    // Here both config and layers come from the dictionary. If the config entry is neither a
    // dictionary nor a reference, config keeps its null initial value.
    loadFromDictionary();
    this.ocProperties.beginSaveEvent.add(new EventHandler2()
    {
      @Override
      public void invoke(Object sender, SaveEventArgs args)
      {
        PdfLayerCollection.this.onDictionaryChanged(sender, args);
      }
    });
  }
  
  public void loadFromDictionary()
  {
    // Order matters: readLayers passes this.config into each PdfLayer, so reading layers first
    // would bind them to a stale or null config.
    readDefaultConfig(this.ocProperties);
    readLayers(this.ocProperties);
  }
  
  public void updateDictionary()
  {
    writeDefaultConfig(this.ocProperties);
    writeLayers(this.ocProperties);
  }
  
  private void readLayers(PdfDictionary dict)
  {
    // Clearing rather than appending means a second load replaces the layers instead of
    // duplicating them.
    if (null == this.layers) {
      this.layers = new List<>();
    } else {
      this.layers.clear();
    }
    PdfArray layersArray = VariantConverter.castTo(dict.get(""), PdfArray.class);
    for (Iterator iterator = layersArray.iterator(); iterator.hasNext();)
    {
      PdfObject2 object = (PdfObject2)iterator.next();
      PdfDictionary layerDict = null;
      // Xref entries are resolved through the cross table and references directly; entries of any
      // other kind are skipped.
      if ((object instanceof XrefEntry2))
      {
        layerDict = VariantConverter.castTo(this.crossTable.resolveObject(object), PdfDictionary.class);
        this.layers.add(new PdfLayer(layerDict, this.config, this.crossTable));
      }
      if ((object instanceof PdfReference2))
      {
        layerDict = VariantConverter.castTo(VariantConverter.castTo(object, PdfReference2.class).getObject(), PdfDictionary.class);
        this.layers.add(new PdfLayer(layerDict, this.config, this.crossTable));
      }
    }
  }
  
  private void writeLayers(PdfDictionary dict)
  {
    // The array is rebuilt from the list on every save, so its order follows the list and removed
    // layers drop out.
    PdfArray layersArray = new PdfArray();
    for (Iterator iterator = this.layers.iterator(); iterator.hasNext();)
    {
      PdfLayer layer = (PdfLayer)iterator.next();
      // getElement makes each layer rewrite its own dictionary before the reference to it is
      // taken.
      PdfReference2 layerRef = new PdfReference2(VariantConverter.castTo(layer, IPdfWrapper.class).getElement());
      layersArray.add(layerRef);
    }
    dict.setPrimitive("", layersArray);
  }
  
  private void readDefaultConfig(PdfDictionary dict)
  {
    if ((dict.get("") instanceof PdfDictionary)) {
      this.config = new OcConfig(VariantConverter.castTo(dict.get(""), PdfDictionary.class), this.crossTable);
    } else if ((dict.get("") instanceof PdfReference2)) {
      this.config = new OcConfig(VariantConverter.castTo(VariantConverter.castTo(dict.get(""), PdfReference2.class).getObject(), PdfDictionary.class), this.crossTable);
    }
  }
  
  private void writeDefaultConfig(PdfDictionary dict)
  {
    dict.setPrimitive("", VariantConverter.castTo(this.config, IPdfWrapper.class).getElement());
  }
  
  public PdfLayerConfig getConfig()
  {
    return this.config.getConfig();
  }
  
  public PdfLayer get(int index)
  {
    return this.layers.get_Item(index);
  }
  
  public boolean removeLayer(String name)
  {
    return removeLayer(name, true);
  }
  
  public boolean removeLayerInstance(PdfLayer layer, boolean withContent)
  {
    // When the layer is not in this collection, nothing else is touched and false is returned.
    if (this.layers.remove(layer))
    {
      // The layer is dropped from the stored array, then from the config, and then, if asked, from
      // the content of every page.
      removeLayerFromConfig(layer);
      this.config.removeLayer(layer);
      if (withContent) {
        for (Iterator iterator = this.document.getPages().iterator(); iterator.hasNext();)
        {
          PdfPageBase page = (PdfPageBase)iterator.next();
          LayerRemover.removeFromPage(layer, page, this.crossTable);
        }
      }
      return true;
    }
    return false;
  }
  
  // Drops the first stored layer entry whose name matches the layer.
  private void removeLayerFromConfig(PdfLayer layer)
  {
    if ((this.ocProperties != null) && (this.ocProperties.hasKey("")))
    {
      PdfArray array = VariantConverter.castTo(this.ocProperties.get(""), PdfArray.class);
      PdfDictionary d = null;
      for (Iterator iterator = array.iterator(); iterator.hasNext();)
      {
        PdfObject2 object = (PdfObject2)iterator.next();
        if ((object instanceof XrefEntry2)) {
          d = VariantConverter.castTo(this.crossTable.resolveObject(object), PdfDictionary.class);
        }
        if ((object instanceof PdfReference2)) {
          d = VariantConverter.castTo(VariantConverter.castTo(object, PdfReference2.class).getObject(), PdfDictionary.class);
        }
        // Only entries whose Name is a PdfString can match. The return right after the removal
        // means the iterator is not advanced over the changed array.
        if ((null != d) && (d.hasKey("Name")) && ((d.get("Name") instanceof PdfString)) && (StringHelper.sameOrEqual(VariantConverter.castTo(d.get("Name"), PdfString.class).getStringValue(), layer.getName())))
        {
          array.remove(object);
          return;
        }
      }
    }
  }
  
  public PdfLayer findLayer(String name)
  {
    // Returns the first match in list order, or null when there is none, because findLayersByName
    // gives null rather than an empty list.
    List found = findLayersByName(name);
    if (null != found) {
      return (PdfLayer)found.get_Item(0);
    }
    return null;
  }
  
  public boolean removeLayer(String name, boolean withContent)
  {
    // Removes every layer with that name, not only the first. Returns true when at least one was
    // found.
    List found = findLayersByName(name);
    if (null != found)
    {
      for (Iterator iterator = found.iterator(); iterator.hasNext();)
      {
        PdfLayer layer = (PdfLayer)iterator.next();
        removeLayerInstance(layer, withContent);
      }
      return true;
    }
    return false;
  }
  
  private List findLayersByName(String name)
  {
    List found = new List<>();
    for (int i = 0; i < this.layers.size(); i++) {
      if (StringHelper.sameOrEqual(name, this.layers.get_Item(i).getName())) {
        found.add(this.layers.get_Item(i));
      }
    }
    // An empty result is turned into null, and both callers test for null.
    if (found.size() > 0) {
      return found;
    }
    return null;
  }
}
