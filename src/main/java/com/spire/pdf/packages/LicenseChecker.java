/*
 * Static helpers for license state. hasAllowedFeature reports whether a license with the full flag
 * lists at least one feature from a fixed list built once in the static initializer.
 * getLicenseType maps a loaded license file to NONE, TRIAL or FULL.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class LicenseChecker {
    private static List<String> allowedFeatures = null;

    public static boolean hasAllowedFeature(FontNameRecord currentLicense) {
        // Every bit of FULL's flags must be set, not just some; a null license or a missing or
        // empty feature array gives false.
        if (currentLicense == null || (currentLicense.getMetadata().getFlags() & License.FULL.getFlags()) != License.FULL.getFlags() || currentLicense.getFeatures() == null || currentLicense.getFeatures().length == 0) {
            return false;
        }
        // Returns true on the first listed feature found in the allowed list, so the order of the
        // license's features does not change the result.
        for (String feature : currentLicense.getFeatures()) {
            if (!allowedFeatures.contains(feature)) continue;
            return true;
        }
        return false;
    }

    public static License getLicenseType(LicenseFile loadedLicense) {
        // The class is compared exactly, so an instance of any subclass of LicenseFile is treated
        // as NONE.
        if (loadedLicense == null || loadedLicense.getClass() != LicenseFile.class) {
            return License.NONE;
        }
        if (loadedLicense.getVerified()) {
            return License.NONE;
        }
        // Any loaded license other than FULL is reported as TRIAL.
        if (loadedLicense.getLoadedLicense() != License.FULL) {
            return License.TRIAL;
        }
        return License.FULL;
    }

    static {
        // Filled once when the class loads; repeated entries do not affect contains.
        allowedFeatures = new List<>();
        allowedFeatures.add(ErrorMessages35.getText(""));
        allowedFeatures.add(WrappedParseException.decodeText(""));
        allowedFeatures.add(ErrorMessages35.getText(""));
        allowedFeatures.add(WrappedParseException.decodeText(""));
        allowedFeatures.add(ErrorMessages35.getText(""));
        allowedFeatures.add(WrappedParseException.decodeText(""));
        allowedFeatures.add(ErrorMessages35.getText(""));
        allowedFeatures.add(WrappedParseException.decodeText(""));
        allowedFeatures.add(ErrorMessages35.getText(""));
        allowedFeatures.add(WrappedParseException.decodeText(""));
        allowedFeatures.add(ErrorMessages35.getText(""));
    }
}
