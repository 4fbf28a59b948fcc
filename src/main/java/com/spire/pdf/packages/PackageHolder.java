package com.spire.pdf.packages;

public class PackageHolder {

    private ByteArrayStream packageData;


    // Decodes the embedded package data on first access and caches it.
    public  ByteArrayStream getPackageData() throws Exception {
        if(packageData == null)
        {
            String a = XorStringCodec.xorDecode("");
            packageData =  new ByteArrayStream( Base64Encoder3.base64Decode(a));
        }
        return packageData;
    }

    private static PackageHolder instance;


    public static PackageHolder getInstance(){
        if(instance == null)
        {
            instance = new PackageHolder();
        }
        return instance;
    }

}
