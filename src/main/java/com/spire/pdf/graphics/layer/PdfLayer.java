/*
 * Represents one optional-content layer backed by a PDF dictionary that holds its name and intent.
 * A layer is either built from a name, starting with the View intent, or read from an existing
 * dictionary whose Name and Intent entries are parsed into fields. writeDictionary copies those
 * fields back. Visibility and on-screen display are not stored here; they are delegated to the
 * shared OcConfig passed in. createGraphics places a form XObject tagged with this layer, so
 * content drawn on the returned canvas belongs to the layer.
 */
package com.spire.pdf.graphics.layer;

import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.interfacess.IPdfWrapper;
import com.spire.pdf.packages.ApiFlag;
import com.spire.pdf.packages.EventHandler2;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.FloatRect;
import com.spire.pdf.packages.FloatSize;
import com.spire.pdf.packages.IntentType;
import com.spire.pdf.packages.OcConfig;
import com.spire.pdf.packages.PdfArray;
import com.spire.pdf.packages.PdfDictionary;
import com.spire.pdf.packages.PdfObjectUtil;
import com.spire.pdf.packages.PdfFormXObject;
import com.spire.pdf.packages.PdfName2;
import com.spire.pdf.packages.PdfObject2;
import com.spire.pdf.packages.PdfResources;
import com.spire.pdf.packages.PdfString;
import com.spire.pdf.packages.SaveEventArgs;
import com.spire.pdf.packages.VariantConverter;

import java.util.EnumSet;
import java.util.Iterator;

public class PdfLayer
  implements IPdfVisibilityGroup, IPdfWrapper
{
  @Override
  public PdfVisibility getVisibility()
  {
    return this.visibilityGroup.getVisibilityOf(this);
  }
  
  public void setVisibility(PdfVisibility value)
  {
    this.visibilityGroup.setVisibilityOf(this, value);
  }
  
  public String getName()
  {
    return this.layerName;
  }
  
  public void setName(String value)
  {
    this.layerName = value;
  }
  
  @Override
  @ApiFlag
  @Deprecated
  public PdfObject2 getElement()
  {
    // Rewrites the dictionary from the current fields before handing it out, so a caller such as
    // the collection writing layer references gets the latest name and intent.
    writeDictionary();
    return this.groupDictionary;
  }
  
  public boolean isShowOnUI()
  {
    return this.visibilityGroup.isShownOnUI(this);
  }
  
  public PdfLayer(String name, OcConfig visibilityGroup, PdfObjectUtil crossTable)
  {
    this.crossTable = crossTable;
    this.groupDictionary = new PdfDictionary();
    this.layerName = name;
    // A new layer starts with only the View intent. The handler registered below does nothing, so
    // this layer's dictionary is brought up to date only through getElement.
    this.visibilityFlags = IntentType.fromValue(IntentType.View.getValue());
    this.visibilityGroup = visibilityGroup;
    this.groupDictionary.beginSaveEvent.add(new EventHandler2()
    {
      @Override
      public void invoke(Object sender, SaveEventArgs args) {}
    });
  }
  
  public PdfLayer(PdfDictionary groupDictionary, OcConfig visibilityGroup, PdfObjectUtil crossTable)
  {
    this.crossTable = crossTable;
    this.groupDictionary = groupDictionary;
    // Fields are read before the save handler is attached. From then on each save rewrites the
    // dictionary from the fields, so a name set through setName reaches the stored Name.
    readDictionary();
    this.visibilityGroup = visibilityGroup;
    this.groupDictionary.beginSaveEvent.add(new EventHandler2()
    {
      @Override
      public void invoke(Object sender, SaveEventArgs args)
      {
        PdfLayer.this.onDictionaryChanged(sender, args);
      }
    });
  }
  
  public void readDictionary()
  {
    readName(this.groupDictionary);
    readIntent(this.groupDictionary);
  }
  
  public void writeDictionary()
  {
    this.groupDictionary.setPrimitive("Type", new PdfName2(""));
    writeName(this.groupDictionary);
    writeIntent(this.groupDictionary);
  }
  
  private void readName(PdfDictionary dict)
  {
    PdfString name = VariantConverter.castTo(dict.get("Name"), PdfString.class);
    this.layerName = name.getStringValue();
  }
  
  private void writeName(PdfDictionary dict)
  {
    dict.setPrimitive("Name", new PdfString(this.layerName));
  }
  
  private void readIntent(PdfDictionary dict)
  {
    PdfArray intent = null;
    // Intent may be a single name or an array of names. A single name is wrapped in a new
    // one-element array so both cases share the loop below.
    if (dict.hasKey("Intent"))
    {
      if ((dict.get("Intent") instanceof PdfName2))
      {
        intent = new PdfArray();
        intent.add(dict.get("Intent"));
      }
      if ((dict.get("Intent") instanceof PdfArray)) {
        intent = VariantConverter.castTo(dict.get("Intent"), PdfArray.class);
      }
    }
    if (null != intent) {
      for (Iterator iterator = intent.iterator(); iterator.hasNext();)
      {
        // Each element is cast to PdfName2, so a non-name element throws ClassCastException; names
        // other than View and Design are ignored.
        PdfName2 item = (PdfName2)iterator.next();
        if ("View".equals(item.getText())) {
          // Bits are ORed onto the flags already present. For a freshly read layer these are the
          // DEFAULT set from the field initializer, which runs before the constructor body.
          this.visibilityFlags = IntentType.fromValue(IntentType.toValue(this.visibilityFlags) | IntentType.View.getValue());
        }
        if ("Design".equals(item.getText())) {
          this.visibilityFlags = IntentType.fromValue(IntentType.toValue(this.visibilityFlags) | IntentType.Design.getValue());
        }
      }
    } else {
      // With no Intent entry, or one that is neither a name nor an array, the layer gets View
      // alone.
      this.visibilityFlags = IntentType.fromValue(IntentType.View.getValue());
    }
  }
  
  private void writeIntent(PdfDictionary dict)
  {
    PdfArray intent = new PdfArray();
    // Each name is written only when its bit is set. With neither bit set, an empty Intent array
    // is still stored.
    if (IntentType.View.getValue() == (IntentType.toValue(this.visibilityFlags) & IntentType.View.getValue())) {
      intent.add(new PdfName2("View"));
    }
    if (IntentType.Design.getValue() == (IntentType.toValue(this.visibilityFlags) & IntentType.Design.getValue())) {
      intent.add(new PdfName2("Design"));
    }
    dict.setPrimitive("Intent", intent);
  }
  
  private void onDictionaryChanged(Object sender, SaveEventArgs args)
  {
    writeDictionary();
  }
  
  private PdfObjectUtil crossTable = null;
  private String layerName;
  private EnumSet<IntentType> visibilityFlags = EnumSet.of(IntentType.DEFAULT);
  private PdfDictionary groupDictionary;
  private OcConfig visibilityGroup;
  
  public PdfCanvas createGraphics(PdfCanvas g)
  {
    PdfFormXObject form = null;
    try
    {
      form = new PdfFormXObject(new FloatRect(new FloatPoint(0.0F, 0.0F), FloatSize.fromDimension(g.getSize())), this.crossTable);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Ties the form's visibility to this layer before the form is placed on the page canvas.
    form.setVisibilityGroup(this);
    PdfResources resources = g.getResources();
    // The form is registered in the parent canvas's resources and invoked there once. The caller
    // then draws on the form's own canvas, not on g.
    PdfName2 name = resources.getResourceName(form);
    g.executeObject(name);
    return form.getCanvas();
  }
}
