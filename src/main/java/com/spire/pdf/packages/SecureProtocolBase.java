/*
 * Shared checks and encoders for a protocol that signals failures with ProtocolAlertException: it
 * holds a required SecureRandom, compares a received hash, rejects extension values that do not
 * match, and serializes objects into byte arrays.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Vector;

public abstract class SecureProtocolBase {
    public final SecureRandom secureRandom;

    /**
     * Reads exactly computedHash.length bytes from the start of data and compares them; trailing
     * bytes are ignored and a mismatch raises alert 40.
     */
    public void verifySignature(byte[] data, byte[] computedHash) throws IOException {
        ByteArrayInputStream aliceStream = new ByteArrayInputStream(data);
        byte[] biometricHash = ByteReader4.readFully(computedHash.length, aliceStream);
        RecordHandler.close(aliceStream);
        if (!ByteArrays.contentEquals(computedHash, biometricHash)) {
            throw new ProtocolAlertException((short) 40);
        }
    }
    public static void checkAlert(int fileType, short fallbackDesc) throws IOException {
        // Case 1 falls through to case 2, so both results throw the given description; any other
        // result returns normally.
        switch (ByteReader4.classify(fileType)) {
            case 1:
                    ;
            case 2:
                throw new ProtocolAlertException(fallbackDesc);
        }
    }
    public SecureProtocolBase(SecureRandom secureRandom) {
        if (secureRandom == null) {
            throw new IllegalArgumentException(KeyStrings.decode(""));
        }
        this.secureRandom = secureRandom;
    }
    public static short checkMatchingShort(Hashtable sessionResumptionHandle, Hashtable sessionParameters, short sevenZipHeader) throws IOException {
        short providerCapabilities = ExtensionUtils.getShort(sessionParameters);
        // A negative value from sessionParameters skips the comparison and is returned as is; e.g.
        // 5 against 5 returns 5, while 5 against 3 throws.
        if (providerCapabilities >= 0 && providerCapabilities != ExtensionUtils.getShort(sessionResumptionHandle)) {
            throw new ProtocolAlertException(sevenZipHeader);
        }
        return providerCapabilities;
    }
    public static byte[] encodeToBytes(Writable obj) throws IOException {
        ByteArrayOutputStream manifest = new ByteArrayOutputStream();
        obj.writeTo(manifest);
        return manifest.toByteArray();
    }
    public static byte[] encodeVector(Vector v) throws IOException {
        ByteArrayOutputStream repositoryInfo = new ByteArrayOutputStream();
        RecordHandler.writeVector(repositoryInfo, v);
        return repositoryInfo.toByteArray();
    }
}
