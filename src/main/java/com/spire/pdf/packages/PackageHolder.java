/*
 * Keeps one shared holder, created on first request, that builds a ByteBuffer2 from XOR-decoded,
 * Base64-decoded text the first time its data is asked for.
 */
package com.spire.pdf.packages;

public class PackageHolder {

    private ByteBuffer2 packageData;


    // Decodes the embedded package data on first access and caches it.
    public  ByteBuffer2 getPackageData() throws Exception {
        if(packageData == null)
        {
            String a = XorStringCodec.xorDecode("");
            // If either decode step throws, the exception reaches the caller and packageData stays
            // null, so the next call tries decoding again.
            packageData =  new ByteBuffer2( Base64Encoder3.base64Decode(a));
        }
        return packageData;
    }

    private static PackageHolder instance;


    public static PackageHolder getInstance(){
        // Every call after the first returns the same instance.
        if(instance == null)
        {
            instance = new PackageHolder();
        }
        return instance;
    }

}
