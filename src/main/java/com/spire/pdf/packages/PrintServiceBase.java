/*
 * Partial javax.print PrintService that offers only the service-formatted Pageable and Printable
 * flavors and leaves the name, attribute set, defaults and supported categories to subclasses.
 * Attribute listeners live in a PrintAttributePoller that is created on the first add, then
 * stopped and dropped once the last listener is removed. Each change to that field happens under
 * the instance lock. Attribute queries go through the subclass's getSupportedAttributeCategories
 * and getAttributes.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.event.PrintServiceAttributeListener;

public abstract class PrintServiceBase
  implements PrintService
{
  private PrintAttributePoller listeners = null;
  
  /**
   * Public list read by isDocFlavorSupported and getSupportedDocFlavors, so any flavor added here
   * is reported by both.
   */
  public List<DocFlavor> supportedFlavors = new List();
  

  public PrintServiceBase()
  {
    this.supportedFlavors.addItem(DocFlavor.SERVICE_FORMATTED.PAGEABLE);
    
    this.supportedFlavors.addItem(DocFlavor.SERVICE_FORMATTED.PRINTABLE);
  }
  
  public String toString() {
    return new StringBuilder().insert(0, ProtocolState.xorTransform("")).append(getName()).toString();
  }
  

  public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener)
  {
    synchronized (this) {
      // A null listener or a missing poller makes this a no-op.
      if ((listener == null) || (this.listeners == null))
        return;
      this.listeners.removeAttributeListener(listener);
      if (this.listeners.hasNoListeners()) {
        this.listeners.requestStop();
        this.listeners = null;
      }
    }
  }
  

  public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener)
  {
    synchronized (this) {
      if (listener == null)
        return;
      if (this.listeners == null) {
        this.listeners = new PrintAttributePoller(this);
      }
      this.listeners.addAttributeListener(listener);
    }
  }
  
  public abstract Class<?>[] getSupportedAttributeCategories();

  public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavour, AttributeSet attrs) {
    // Only a call with both flavour and attrs null is allowed, and even that returns null.
    if (flavour != null) {
      throw new NotSupportedException2();
    }
    if (attrs != null) {
      throw new NotSupportedException2();
    }
    
    return null;
  }
  
  public boolean isDocFlavorSupported(DocFlavor flavour) {
    return this.supportedFlavors.contains(flavour);
  }
  
  public boolean isAttributeValueSupported(Attribute attr, DocFlavor flavour, AttributeSet attrs) {
    return false;
  }
  
  public AttributeSet getUnsupportedAttributes(DocFlavor flavour, AttributeSet attrs) {
    return null;
  }
  
  public abstract String getName();
  
  public DocFlavor[] getSupportedDocFlavors() {
    return (DocFlavor[])this.supportedFlavors.toArray(new DocFlavor[this.supportedFlavors.size()]);
  }
  
  public abstract Object getDefaultAttributeValue(Class<? extends Attribute> category);
  
  public abstract PrintServiceAttributeSet getAttributes();
  
  public DocPrintJob createPrintJob() {
    // Each call creates a new job bound to this service.
    PrintJobImpl job = new PrintJobImpl(this);
    return job;
  }
  
  public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
    // Checks each category the subclass declares through ObjectUtils.matchesClass and stops at the
    // first hit.
    for (Class<?> supported : getSupportedAttributeCategories()) {
      if (ObjectUtils.matchesClass(supported, category)) {
        return true;
      }
    }
    return false;
  }
  
  public <T extends PrintServiceAttribute> T getAttribute(Class<T> category)
  {
    // Returns the first attribute whose class matches the category, cast unchecked to T, or null
    // when none matches.
    for (Attribute a : getAttributes().toArray()) {
      if (ObjectUtils.matchesClass(a.getClass(), category)) {
        return (T)a;
      }
    }
    return null;
  }
  
  public ServiceUIFactory getServiceUIFactory() {
    throw new NotSupportedException2();
  }
  
  public void fireListeners()
  {
    synchronized (this) {
      // Cancels the poller when one exists but keeps the reference, unlike the removal of the last
      // listener.
      if (this.listeners != null)
        this.listeners.cancel();
    }
  }
  
  public PrintAttributePoller getListeners() {
    return this.listeners;
  }
}
