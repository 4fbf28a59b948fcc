/*
 * Presents a RecordHandler as an InputStream, passing available, close and bulk reads straight to
 * the handler.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class StreamInputAdapter extends InputStream {
    private byte[] buffer = new byte[1];
    private RecordHandler handler = null;

    public StreamInputAdapter(RecordHandler handler) {
        this.handler = handler;
    }

    public int available() throws IOException {
		return this.handler.available();
	}
    
    public void close() throws IOException {
		this.handler.close();
	}
 
    public int read(byte b[], int ofs, int len) throws IOException{
		int numOfrRead = this.handler.read(b, ofs, len) ;
		return  numOfrRead;
    }
    
    public int read() throws IOException{
    	int res = 0; 
    	// Single-byte reads go through the one-byte buffer; the mask maps the signed byte to
    	// 0..255, so byte -1 becomes 255 and is not confused with the -1 end-of-stream result.
    	if(read(buffer) < 0){
    		 res = -1;
    	 }else{
    		res =  buffer[0] & 0xFF;  
    }
		return res;
    }
}
