/*
 * Declares two abstract operations for subclasses and a static routine that XORs each character
 * with one of two keys; because XOR undoes itself, running the routine twice returns the input.
 */
package com.spire.pdf.packages;

import java.security.cert.CertStoreParameters;
import java.util.Collection;

abstract public class PdfElementSource {
   abstract public Collection collectChildren(KeyMaterial material);

   abstract public void visit(CertStoreParameters visitor);

    // Decodes a string by XOR-ing its characters from the end with two alternating keys.
    public static String xorString(String password) {
        int i = (2 ^ 5) << 4 ^ (2 << 2 ^ 1);
        int oLength = password.length();
        char[] modifiedPassword = new char[oLength];
        int oddKey = 2 << 3 ^ (3 ^ 5);
        int evenKey = 4 << 4 ^ (2 ^ 5);
        // Each pass handles two characters, stepping back once inside the body and once in the
        // header. The last character, and every second one before it, uses evenKey and the others
        // use oddKey, so a three-character string gets even, odd, even.
        for(int index=oLength-1;index>=0; index--) {
            char c =  password.charAt(index);
            int n = c ^ evenKey;
            modifiedPassword[index]=(char)(n);
            --index;
            if(index<0)break;
            modifiedPassword[index]=(char)(password.charAt(index) ^ oddKey);
        }
    return new String(modifiedPassword);
    }
}
