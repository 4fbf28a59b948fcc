/*
 * Describes a PDF 3D view backed by a dictionary whose Type is set to "3DView" when the object is
 * built. The setters only store values in fields. The constructor hooks buildDictionary to the
 * dictionary's begin-save event, so every field is written into the dictionary when it is saved.
 * Fields must therefore be set before saving. A vertex array or a U3D path must be present by
 * then.
 */
package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

public class Pdf3DView implements IPdfWrapper
{
  private float[] vertices;
  private String u3dPath;
  /**
   * Created when the field is declared, so it already exists when the constructor calls
   * initDictionary to attach the save handler.
   */
  private PdfDictionary dictionary = (new PdfDictionary());
  private float scale;
  private boolean visible;
  private String title;
  private String label;
  private Transform3D transform;
  private Camera3D camera;
  private ObjectList2 objects;
  private ItemList2 items;
  private LightingSchemeWrapper background;
  private ViewMatrix matrix;

  public PdfDictionary getDictionary()
  {
    return this.dictionary;
  }

  public Pdf3DView()
  {
    initDictionary();
    this.objects = new ObjectList2();
    this.items = new ItemList2();
  }

  public void setVertices(float[] value) {
    this.vertices = value;
    // A null array is allowed and clears the vertices. A non-null array needs at least 12 floats;
    // an 11-element array throws.
    if ((this.vertices != null) && (this.vertices.length < 12)) {
      throw new IllegalArgumentException(ResourceStrings.decode(""));
    }

  }
  public float[] getVertices(){
    return this.vertices;
  }

  public String getU3dPath(){
    return this.u3dPath;
  }

  public void setU3dPath(String value){
    this.u3dPath = value;
  }

  public float getScale(){
    return this.scale;
  }

  public void setScale(float value){
    this.scale = value;
  }

  public boolean isVisible(){
    return this.visible;
  }

  public void setVisible(boolean value){
    this.visible = value;
  }

  public String getTitle(){
    return this.title;
  }

  public void setTitle(String value){
    this.title = value;
  }

  public String getLabel(){
    return this.label;
  }

  public void setLabel(String value){
    this.label = value;
  }

  public Transform3D getTransform(){
    return this.transform;
  }

  public void setTransform(Transform3D value){
    this.transform = value;
  }

  public Camera3D getCamera(){
    return this.camera;
  }

  public void setCamera(Camera3D value){
    this.camera = value;
  }

  public ObjectList2 getObjects(){
    return this.objects;
  }

  public ItemList2 getItems(){
    return this.items;
  }

  public LightingSchemeWrapper getBackground(){
    return this.background;
  }

  public void setBackground(LightingSchemeWrapper value) {
    this.background = value;
  }

  public ViewMatrix getMatrix() {
    return this.matrix;
  }

  public void setMatrix(ViewMatrix value){
    this.matrix = value;
  }

  @Override
  @Experimental
  @Deprecated
  public PdfObject2 getElement()
  {
    return this.dictionary;
  }

  private void onEvent(Object sender, SaveEventArgs e)
  {
    buildDictionary();
  }

  public void initDictionary()
  {
    // The anonymous handler calls back through this captured reference, so each save of the
    // dictionary runs onEvent and then buildDictionary.
    final Pdf3DView that = this;
    this.dictionary.beginSaveEvent.add(new EventHandler2()
    {
      @Override
      public void invoke(Object sender, SaveEventArgs e) {
        that.onEvent(sender, e);
      }
    });
    getDictionary().setPrimitive("Type", new PdfName2("3DView"));
  }

  public void buildDictionary()
  {
    // Null and zero-length titles and labels are skipped, so an empty string writes no entry.
    if ((this.title != null) && (this.title.length() > 0)) {
      getDictionary().setPrimitive("", new PdfString(this.title));
    }
    if ((this.label != null) && (this.label.length() > 0)) {
      getDictionary().setPrimitive("", new PdfString(this.label));
    }
    // A non-empty U3D path takes priority. The vertex array is used only when there is no path,
    // and having neither throws a NullPointerException at save time.
    if ((this.u3dPath != null) && (this.u3dPath.length() > 0)) {
      getDictionary().setPrimitive("", new PdfName2(""));
      getDictionary().setPrimitive("U3DPath", new PdfName2(this.label));
    }
    else {
      if (this.vertices == null)
        throw new NullPointerException(WrappedException3.unscrambleText(""));
      getDictionary().setPrimitive("", new PdfName2(""));
      PdfArray array = new PdfArray();
      // Copies each float into a PdfNumber at the same index, so a 12-float array becomes a
      // 12-element PdfArray.
      for (int i = 0; i < this.vertices.length; i++)
        array.insert(i, new PdfNumber(this.vertices[i]));
      getDictionary().setItem("", new PdfArray(array));
    }
    // A scale of zero, which is the default, or any negative scale is left out of the dictionary.
    if (this.scale > 0.0F) {
      getDictionary().setItem("", new PdfNumber(this.scale));
    }
    if (this.transform != null) {
      getDictionary().setPrimitive("", new PdfReference2(this.transform));
    }
    if (this.camera != null) {
      getDictionary().setPrimitive("", new PdfReference2(this.camera));
    }
    if (this.matrix != null) {
      getDictionary().setPrimitive("", new PdfReference2(this.matrix));
    }
    if (this.background != null) {
      getDictionary().setPrimitive("", new PdfReference2(this.background));
    }
    if ((this.items != null) && (this.items.size() > 0)) {
      PdfArray array = new PdfArray();
      // Each item is written as a reference, in list order.
      for (int i = 0; i < this.items.size(); i++)
        array.insert(i, new PdfReference2(this.items.get(i)));
      getDictionary().setItem("", new PdfArray(array));
    }
    if ((this.objects != null) && (this.objects.size() > 0)) {
      PdfArray array = new PdfArray();
      for (int i = 0; i < this.objects.size(); i++)
        array.insert(i, new PdfReference2(this.objects.get(i)));
      getDictionary().setItem("", new PdfArray(array));
    }
    // Written unconditionally, so a view that never called setVisible saves false.
    getDictionary().setItem("", new PdfBoolean(this.visible));
  }
}
