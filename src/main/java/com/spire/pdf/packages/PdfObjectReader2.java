/*
 * Reads PDF objects in sequence from a DataSource, taking the trailer first, in the constructor.
 * readTypeZeroObject must run before readTypeOneObject, and both must run before readCurrent; the
 * started and consumed flags enforce this order with IOExceptions. An object that is opened but
 * does not match is kept in pending and reused by the next call instead of opening another.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfObjectReader2 {
   private Object pending;
   private boolean started;
   private DataSource source;
   private boolean consumed;
   private PdfTrailer trailer;

   public Openable readObject() throws IOException {
      PropertyHolder2 holder = this.source.open();
      // An ArrayDecoder result is returned as its iterator rather than as itself.
      if (holder instanceof ArrayDecoder) {
         return ((ArrayDecoder)holder).iterator();
      }
      return (Openable)holder;
   }

   public Openable readTypeOneObject() throws IOException {
      if (!this.started) {
         throw new IOException(MessageDecoder.decode(""));
      } else {
         this.consumed = true;
         if (this.pending == null) {
            this.pending = this.source.open();
         }

         // Only an IndirectObject of size one is resolved here. Any other object stays pending and
         // the method returns null.
         if (this.pending instanceof IndirectObject && ((IndirectObject)this.pending).size() == 1) {
            Openable result = (Openable)((IndirectObject)this.pending).resolve(17, false);
            this.pending = null;
            return result;
         }

         return null;
      }
   }

   public Openable readTypeZeroObject() throws IOException {
      this.started = true;
      this.pending = this.source.open();
      // Always opens a new object, replacing anything pending. A size-zero IndirectObject is
      // resolved and cleared; anything else stays pending for readTypeOneObject.
      if (this.pending instanceof IndirectObject && ((IndirectObject)this.pending).size() == 0) {
         Openable result = (Openable)((IndirectObject)this.pending).resolve(17, false);
         this.pending = null;
         return result;
      }

      return null;
   }

   public ObjectStreamHolder openStream() throws IOException {
      return new ObjectStreamHolder((DataSource)this.source.open());
   }

   private PdfObjectReader2(DataSource source) throws IOException {
      this.source = source;
      this.trailer = (PdfTrailer)source.open();
   }

   public PdfTrailer getTrailer() {
      return this.trailer;
   }

   public static PdfObjectReader2 of(Object input) throws IOException {
      // A null input reaches the last branch and fails with NullPointerException at getClass.
      if (input instanceof PdfArray7) {
         return new PdfObjectReader2(((PdfArray7)input).newIterator());
      } else if (input instanceof DataSource) {
         return new PdfObjectReader2((DataSource)input);
      } else {
         throw new IOException(LogicalConjunction.getPrefix("") + input.getClass().getName());
      }
   }

   public Openable readCurrent() throws IOException {
      if (!this.started) {
         throw new IOException(MessageDecoder.decode(""));
      } else if (!this.consumed) {
         throw new IOException(MessageDecoder.decode(""));
      } else if (this.pending == null) {
         // Returns the pending object without clearing it, so repeated calls give the same object.
         this.pending = this.source.open();
      }

      return (Openable)this.pending;
   }
}
