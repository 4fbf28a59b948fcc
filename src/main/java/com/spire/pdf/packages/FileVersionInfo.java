package com.spire.pdf.packages;

import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

/**
 * The version of a library file (.NET FileVersionInfo): for a jar, the Implementation-Version its
 * manifest gives, as major.minor.build.revision; 0.0.0.0 for a file that names none.
 */
public class FileVersionInfo {
    private final PdfVersion2 fileVersion;

    public FileVersionInfo(String fileName) {
        int[] parts = new int[4];
        // Null when the file is not a readable jar or its manifest names no version. All four
        // parts then stay 0.
        String version = readVersion(fileName);
        if (version != null) {
            String[] numbers = version.trim().split("\\.");
            for (int i = 0; i < parts.length && i < numbers.length; i++) {
                // Keeps each part's leading digits, so "3-beta" gives 3 and a part with none gives
                // 0. Parts past the fourth are ignored, and missing ones stay 0.
                String digits = numbers[i].replaceAll("\\D.*$", "");
                parts[i] = digits.length() == 0 ? 0 : Integer.parseInt(digits);
            }
        }
        this.fileVersion = new PdfVersion2(parts[0], parts[1], parts[3], parts[2]);
    }

    private static String readVersion(String fileName) {
        try (JarFile jar = new JarFile(fileName)) {
            Manifest manifest = jar.getManifest();
            return manifest == null ? null : manifest.getMainAttributes().getValue(Attributes.Name.IMPLEMENTATION_VERSION);
        } catch (IOException e) {
            // not a jar (a class directory): it names no version
            return null;
        }
    }

    public PdfVersion2 getFileVersion() {
        return this.fileVersion;
    }
}
