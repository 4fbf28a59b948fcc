/*
 * Links an IPdfWrapper to a file path. The path is checked and normalized, and a PdfStream is kept
 * as the wrapped element. The constructor registers a handler on the stream's beginSaveEvent, so
 * each save event runs save(). save() reads every byte of the file at the path, clears the stream
 * and writes those bytes into its buffer. Because the handler prints any exception from save()
 * instead of passing it on, a failed read does not stop the event.
 */
package com.spire.pdf.packages;

import com.spire.pdf.interfacess.IPdfWrapper;

public class PdfDocumentWrapper implements IPdfWrapper{
    private String path="";
    private PdfStream document=new PdfStream();
    
    public static void invokeHandler(PdfDocumentWrapper pdfStream, Object sender, SaveEventArgs args)throws Exception{
        pdfStream.onSaveRequest(sender,args);
    }

	public PdfStream getDocument() {
		return this.document;
	}
    
	public void setDocument(PdfStream value) {
		this.document=value;
	}
	
    @Override
	public PdfObject2 getElement() {
		return this.document;
	}
	/**
	 * The path is null-checked, passed to FileValidator and then to setPath, all before the
	 * handler is attached, so a bad path throws before the stream is wired up.
	 */
	public PdfDocumentWrapper(String path)throws Exception{
       if(path==null) throw new NullPointerException(ArgumentText.unscramble(""));
       FileValidator.validate(path);
       this.setPath(path);
       
       this.document.beginSaveEvent.add(new EventHandler2() {
            
            @Override
            public void invoke(Object sender, SaveEventArgs args) {
                try {
                    PdfDocumentWrapper.invokeHandler(PdfDocumentWrapper.this,sender,args);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * A null path throws NullPointerException and an empty one throws ArithmeticException. Only a
     * non-empty path is normalized and stored.
     */
    public void setPath(String path) throws Exception{
         if(path == null) throw new NullPointerException(ModeNameA.xorDecode("")); 
         if(path.length() == 0)  throw new ArithmeticException(ArgumentText.unscramble(""));
         this.path = FileNameUtils.normalize(path);
    }
    public String getPath() {
        return this.path;
    }
    /**
     * The file's contents replace whatever the stream held: clearAll runs only after the whole
     * file has been read, so a failed read leaves the old contents in place. The file stream is
     * closed in the finally block even if reading or writing throws.
     */
    public void save()throws Exception{
       FileStream2 fileStream = new FileStream2(this.getPath(),3,1);
       try{
           byte[] arr = PdfStream.readStream(fileStream);
           this.document.clearAll();
           this.document.getBuffer().write(arr,0,arr.length);
           arr = null;
       }finally{
           if(fileStream!=null) fileStream.close();
       }
    }

    private void onSaveRequest(Object sender,SaveEventArgs args)throws Exception{
        this.save();
    }   
}
