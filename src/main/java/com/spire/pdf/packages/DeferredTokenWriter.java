/*
 * Runs emitToken asynchronously. enqueueToken captures its arguments in a TaskBody together with
 * the caller's callback and state, then submits it through TaskRunner.beginInvoke. complete hands
 * the returned AsyncResult to TaskRunner.endInvoke for this writer.
 */
package com.spire.pdf.packages;

public abstract class DeferredTokenWriter extends BaseTask {
   public abstract void emitToken(String tokenType, PdfFontWrapper structure, String decodedText, boolean add);

   public final AsyncResult enqueueToken(String tokenType, PdfFontWrapper structure, String decodedText, boolean add, AsyncCallback2 callback, Object state) {
      return TaskRunner.beginInvoke(new TaskBody(this, callback, state) {
         @Override
         public void run() {
            DeferredTokenWriter.this.emitToken(tokenType, structure, decodedText, add);
         }
      });
   }

   public final void complete(AsyncResult result) {
      TaskRunner.endInvoke(this, result);
   }
}
