/*
 * Feeds every byte written to this stream into the given Mac; digest calls doFinal, returning the
 * code and resetting the Mac for reuse.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

import javax.crypto.Mac;

public class MacOutputStream extends OutputStream {
    public Mac mac;
	public MacOutputStream(Mac mac){
		this.mac=mac;
	}
    @Override
    public void write(int b) throws IOException {mac.update((byte) b);}

    @Override
    public void write(byte b[], int off, int len) throws IOException { mac.update(b, off, len); }

    public byte[] digest() {
         return mac.doFinal();
    }
}
