/*
 * Holds print-layout state for one document: its name, the print job settings, the document
 * options, the print engine and a modified flag, together with four events. When each event object
 * is built, it stores a forwarder in one listener slot of this context. The notify methods call
 * that slot with this context as the source, and the forwarder then calls each handler of the
 * event. The page event and the general-listener event are created by field initializers and the
 * structure and text events in the constructor, so all four slots are filled before the
 * constructor body ends. The options follow the settings until setResources is called.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public class LayoutContext2 implements Disposable {
   /**
    * Building this event stores its forwarder in pageListener as a side effect. The dirty event
    * below fills listener the same way.
    */
   public final Event<PageListener> pageChanged = new LayoutContext2$1(this);
   public final Event<DeferredAction2> structureChanged;
   public final Event<TextListener> textChanged;
   public final Event<PageListener> dirty = new LayoutContext2$3(this);
   private DocumentOptions resources;
   private PrintEngineBase handler;
   private PrintJobInfo settings;
   private String documentName;
   private boolean resourcesSet;
   private TextListener textListener;
   private PageListener pageListener;
   private boolean modified;
   private boolean customMargins;
   private PageListener listener;
   private DeferredAction2 structureListener;

   /**
    * Called by the text event's constructor. Each call replaces the previous slot value and
    * returns the new one.
    */
   public static TextListener bindTextListener(LayoutContext2 context, TextListener listener) {
      return context.textListener = listener;
   }

   @Order(
      index = 0
   )
   @Guard(
      enabled = false
   )
   public void setResources(DocumentOptions options) {
      DocumentOptions value;
      // A null argument yields fresh default options rather than clearing the field.
      if (options == null) {
         value = new DocumentOptions();
      } else {
         value = options;
      }

      this.resources = value;
      // Once this flag is set, setSettings no longer swaps the options for those of the new
      // settings.
      this.resourcesSet = true;
   }

   @Order(
      index = 0
   )
   @Guard(
      enabled = false
   )
   public PrintEngineBase getHandler() {
      // Recreates the default renderer on demand, for example after setHandler(null), so this
      // getter does not return null.
      if (this.handler == null) {
         this.handler = new PrintDocumentRenderer();
         return this.handler;
      } else {
         return this.handler;
      }
   }

   public static DeferredAction2 bindStructureListener(LayoutContext2 layout, DeferredAction2 listener) {
      return layout.structureListener = listener;
   }

   public static PageListener bindListener(LayoutContext2 context, PageListener listener) {
      return context.listener = listener;
   }

   public LayoutContext2() {
      this.structureChanged = new LayoutContext2$4(this);
      this.textChanged = new LayoutContext2$2(this);
      this.documentName = "document";
      this.settings = new PrintJobInfo();
      // The initial options are built from the settings object, not taken from its getOptions.
      // Because resourcesSet stays false, a later setSettings replaces them.
      this.resources = new DocumentOptions(this.settings);
      this.handler = new PrintDocumentRenderer();
      this.modified = false;
   }

   @Order(
      index = 0
   )
   @Guard(
      enabled = false
   )
   public PrintJobInfo getSettings() {
      return this.settings;
   }

   @Override
   public void dispose() {
   }

   public void notifyStructure(PdfGraphicsState2 state) {
      // The null check covers a slot cleared by passing null to bindStructureListener.
      if (this.structureListener != null) {
         this.structureListener.execute(this, state);
      }
   }

   @Property(
      name = "document",
      type = String.class
   )
   public String getDocumentName() {
      return this.documentName;
   }

   public void notifyText(TextEvent event) {
      if (this.textListener != null) {
         this.textListener.notify(this, event);
      }
   }

   @Order(
      index = 0
   )
   @Guard(
      enabled = false
   )
   public DocumentOptions getResources() {
      return this.resources;
   }

   public void notifyListener(LayoutParams params) {
      if (this.listener != null) {
         // Reaches the handlers of the dirty event through the forwarder that bindListener stored.
         this.listener.notify(this, params);
      }
   }

   @Order(
      index = 0
   )
   @Guard(
      enabled = false
   )
   public void setHandler(PrintEngineBase handler) {
      this.handler = handler;
   }

   @Override
   public String toString() {
      // Builds the text from a decoded prefix, the current document name and a closing bracket.
      return StringHelper.concat(TextDecoder.decode(""), this.getDocumentName(), "]");
   }

   @Property(
      nullable = false,
      type = boolean.class
   )
   public void setModified(boolean modified) {
      this.modified = modified;
   }

   // Whether the page's origin is at its margins rather than at its corner.
   public boolean hasCustomMargins() {
      return this.customMargins;
   }

   public void setCustomMargins(boolean value) {
      this.customMargins = value;
   }

   public static PageListener bindPageListener(LayoutContext2 context, PageListener listener) {
      return context.pageListener = listener;
   }

   public void attachHandler() {
      // Hands this context to the engine, creating the default renderer first if none is set.
      this.getHandler().layout(this);
   }

   // Any page content marks the document as modified.
   @Property(
      nullable = false,
      type = boolean.class
   )
   public boolean isModified() {
      boolean value;
      // Page content in the settings' options, which may differ from getResources after
      // setResources, forces true and stores it. Otherwise the stored flag stands, so once true it
      // stays true until setModified(false). Example: count 0, length 0 and flag false give false.
      // Count 2 gives true, and it stays true even after the pages are later removed.
      if (this.settings.getOptions().getPages().getCount() <= 0
         && this.settings.getOptions().getPages().getLength() <= 0) {
         value = this.modified;
      } else {
         value = true;
      }

      this.modified = value;
      return this.modified;
   }

   public void notifyPageChange(LayoutParams params) {
      if (this.pageListener != null) {
         // Reaches the handlers of pageChanged through the forwarder that bindPageListener stored.
         this.pageListener.notify(this, params);
      }
   }

   @Order(
      index = 0
   )
   @Guard(
      enabled = false
   )
   public void setSettings(PrintJobInfo info) {
      PrintJobInfo value;
      // A null argument becomes a new default job info.
      if (info == null) {
         value = new PrintJobInfo();
      } else {
         value = info;
      }

      this.settings = value;
      // The options track the settings only while setResources has never been called.
      if (!this.resourcesSet) {
         this.resources = this.settings.getOptions();
      }
   }

   @Property(
      name = "document",
      type = String.class
   )
   public void setDocumentName(String name) {
      String value;
      // A null name is stored as empty rather than as null.
      if (name == null) {
         value = "";
      } else {
         value = name;
      }

      this.documentName = value;
   }
}
