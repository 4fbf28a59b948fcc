package com.spire.pdf.packages;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.imageio.metadata.IIOMetadata;

/**
 Represents a single frame in an image.
 */

 public class ImageFrame implements DeepCloneable {

    /// <summary>
    /// image represents the frame image itself.
    /// </summary>
    private Image image;

    private Image[] frames;

    private TypeCode frameAttributes;

	private float xScale;

	private float yScale;

  private CompressionType2 context;

    public Hashtable properties = new Hashtable();

    private IIOMetadata metadata;

    private int frameIndex = 0;

    public IIOMetadata getMetadata() {
        return metadata;
    }

    public float getXScale() {
        return xScale;
    }
	
    public void setImage(Image value) {
        setImageInternal(value);
    }

    public void setMetadata(IIOMetadata value) {
        this.metadata = value;
    }

    public java.lang.Object putProperty(String name, Object val) {
        return properties.put(name, val);
    }

    public CompressionType2 getContext() {
        return context;
    }

    public Hashtable getProperties() {
        return properties;

    }

    @Override
    public Object deepClone() {
        return cloneFrame(true);
    }

    public void setContext(CompressionType2 value) {
        context = value;
    }

    public ImageFrame cloneFrame(boolean asDeepClone) {
        java.awt.Image image = this.getImage();
        java.awt.Image[] frames = this.frames;
        if (asDeepClone){
            image = new java.awt.image.BufferedImage(((java.awt.image.BufferedImage) this.currentImage()).getColorModel(), ((java.awt.image.BufferedImage) this.currentImage()).copyData(null), ((java.awt.image.BufferedImage) this.currentImage()).isAlphaPremultiplied(), (Hashtable) properties.clone());
            if (this.getFrames() != null)
            {
                frames = new java.awt.Image[this.getFrames().length];
                for (int i = 0; i < this.getFrames().length; i++)
                {
                    frames[i] = new java.awt.image.BufferedImage(((java.awt.image.BufferedImage) this.getFrames()[i]).getColorModel(), ((java.awt.image.BufferedImage) this.getFrames()[i]).copyData(null), ((java.awt.image.BufferedImage) this.getFrames()[i]).isAlphaPremultiplied(), (Hashtable) properties.clone());
                }
            }
        }
        return new ImageFrame(image, frames, this.getFrameAttributes(), this.getXScale(), this.getYScale(), this.getContext());
    }

    /// <summary>
    /// Initializes a new instance of ImageFrame with default value.
    /// </summary>
	public ImageFrame() {
	}

   	private void setImageInternal(java.awt.Image value){
		this.image = value;
	}
 
    public Image[] getFrames() {
          return frames;
    }
 
     public float getYScale() {
          return yScale;
    }
 
    public java.lang.Object getProperty(String name)
    {
        return properties.get(name);
    }
 
     public TypeCode getFrameAttributes() {
          return frameAttributes;
     }

     public Image getImage() {
        return this.currentImage();
    }


     public void setXScale(float value) {
        xScale = value;
    }
	
    public void setYScale(float value) {
        yScale = value;
    }
   /**
    Initializes a new instance of the ImageFrame class.
    @param image represents the frame image itself.
    @param frames the additional frame images.
    @param attributes the frame attributes.
    @param xScale the scale on the X axis.
    @param yScale the scale on the Y axis.
    @param context the frame context.
   */

	public ImageFrame(Image image, Image[] frames, TypeCode attributes, float xScale, float yScale, CompressionType2 context) 
	{
		this.image = image;
		this.frames = frames;
		this.frameAttributes = attributes;
		this.xScale = xScale;
		this.yScale = yScale;
		this.context = context;
	}  

    private Image currentImage()
    {
        return this.image;
    }
  
}
