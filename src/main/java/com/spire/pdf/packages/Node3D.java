/*
 * Wraps a PDF dictionary typed "3DNode" that holds a node's name, visibility, opacity and
 * transform. The setters only store fields. The constructor hooks the dictionary's begin-save
 * event, and through dispatchEvent and onChanged that event calls updateProperties. So the
 * dictionary is rewritten from the fields each time that event fires, and changes made after it
 * are not seen until the next time it fires.
 */
package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

public class Node3D implements IPdfWrapper
{

    private PdfDictionary properties = new PdfDictionary();
    private String name;
    private boolean visible;
    private float opacity;
    private float[] transform;

    public Node3D()
    {
        this.registerListeners();
    }

    public void setName(String value)
    {
        this.name = value;
    }

    public static void dispatchEvent(Node3D node, Object sender, SaveEventArgs args) {
        node.onChanged(sender, args);
    }

    public boolean isVisible()
    {
        return this.visible;
    }

    public void updateProperties()
    {
        // Opacity is scaled down by 100, so a stored 75 becomes 0.75.
        this.getProperties().setItem("", new PdfNumber(this.opacity / 100.0f));
        this.getProperties().setItem("", new PdfBoolean(this.visible));
        // A null or empty name adds nothing.
        if((this.name != null) && (this.name.length() > 0))
        {
            this.getProperties().setItem("", new PdfName2(this.name));
        }

        // Arrays shorter than 12 are skipped, and only the first twelve elements are formatted, in
        // index order, into one string.
        if((this.transform != null) && (this.transform.length >= 12))
        {
            StringBuilder builder = new StringBuilder();
            String format = ResourceStrings.decode("");
            TextBuilder.appendFormatted(builder, format, this.transform[0], this.transform[1],
                this.transform[2], this.transform[3], this.transform[4], this.transform[5],
                this.transform[6], this.transform[7], this.transform[8], this.transform[9],
                this.transform[10], this.transform[11]);
            this.getProperties().setItem("", new PdfName2(builder.toString()));
        }
    }

    public float getOpacity()
    {
        return this.opacity;
    }

    /**
     * The field is set before the length check, so a short array that throws is still stored; null
     * passes and clears the transform.
     */
    public void setTransform(float[] value)
    {
        this.transform = value;
        if((this.transform != null) && (this.transform.length < 12))
        {
            throw new IllegalArgumentException(Messages10.getMessage(""));
        }
    }

    private void onChanged(Object sender, SaveEventArgs args)
    {
        this.updateProperties();
    }

    public PdfDictionary getProperties()
    {
        return this.properties;
    }

    public void registerListeners()
    {
        // The anonymous handler forwards to the static dispatchEvent, which reaches the private
        // onChanged.
        this.properties.beginSaveEvent.add(new EventHandler2()
        {

            @Override
            public void invoke(Object sender, SaveEventArgs ars)
            {
                Node3D.dispatchEvent(Node3D.this, sender, ars);
            }
        });
        this.properties.setItem("Type", new PdfName2("3DNode"));
    }

    @Override
    @FeatureFlag
    @Deprecated
    public PdfObject2 getElement()
    {
        // Returns the same dictionary as getProperties.
        return this.properties;
    }

    public float[] getTransform()
    {
        return this.transform;
    }

    public void setOpacity(float value)
    {
        this.opacity = value;
    }

    public void setVisible(boolean value)
    {
        this.visible = value;
    }

    public String getName()
    {
        return this.name;
    }
}
