package com.spire.pdf.packages;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Keeps a key pair, as the text its algorithm writes it in, in a file of the user's key store: one
 * file for each provider type and key container named by the {@link BuilderTag} (its description),
 * in the machine's store for a tag of level 1. A tag without a container name gets a new, random one.
 */
public class KeyPairStore {
    private final BuilderTag tag;
    private String payload;
    private File file;

    public KeyPairStore(BuilderTag tag) {
        if (tag == null) {
            // Every path depends on the tag, so it is required.
            throw new NullArgumentException("tag");
        }
        this.tag = tag;
    }

    /** The key as last loaded or set; null when there is none. */
    public String getSeed() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    /** Loads the stored key, if the store holds one; returns whether it did. */
    public boolean init() {
        File f = getFile();
        // With no stored file, this returns false and the held key is left unchanged.
        if (!f.isFile()) {
            return false;
        }
        try {
            // The whole file is read as UTF-8 text, as finish writes it.
            payload = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            return true;
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, with the cause kept.
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /** Writes the key to the store. */
    public void finish() {
        // With no key set, nothing is written and no file or directory is made.
        if (payload == null) {
            return;
        }
        File f = getFile();
        try {
            File dir = f.getParentFile();
            // Missing parent directories are made before the first write.
            if (dir != null && !dir.isDirectory()) {
                Files.createDirectories(dir.toPath());
            }
            // An earlier key in the same file is overwritten.
            Files.write(f.toPath(), payload.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }

    /** Removes the key from the store. */
    public void close() {
        File f = getFile();
        // A missing file is not an error; the held key is cleared only after the file is gone.
        if (f.isFile() && !f.delete()) {
            throw new CryptoException("The stored key could not be removed: " + f);
        }
        payload = null;
    }

    private File getFile() {
        // The path is worked out once and cached, so a random container name stays the same for
        // this instance.
        if (file == null) {
            // level 1: the machine's key store, beside its certificate stores; else the user's
            File root = (tag.getLevel() & 1) != 0
                    ? new File(new File(StorePaths.getPrefix()).getParentFile(), ".keypairs")
                    : new File(System.getProperty("user.home"), ".keypairs");
            // One directory per provider type keeps containers of different types apart.
            File dir = new File(root, String.valueOf(tag.type));
            file = new File(dir, containerName() + ".xml");
        }
        return file;
    }

    private String containerName() {
        String container = tag.description;
        if (container == null || container.isEmpty()) {
            // This name is new for each instance, so another instance cannot load a key stored
            // under it.
            return UUID.randomUUID().toString();
        }
        // the container name comes from the caller: a hash of it is safe as a file name
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(container.getBytes(StandardCharsets.UTF_8));
            // The same container name always gives the same file name.
            return UUID.nameUUIDFromBytes(hash).toString();
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e.getMessage(), e);
        }
    }
}
