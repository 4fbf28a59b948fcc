package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class LicenseChecker {
    private static List<String> allowedFeatures = null;

    public static boolean hasAllowedFeature(FontNameRecord currentLicense) {
        if (currentLicense == null || (currentLicense.getMetadata().getFlags() & FontMetadata.FULL.getFlags()) != FontMetadata.FULL.getFlags() || currentLicense.getFeatures() == null || currentLicense.getFeatures().length == 0) {
            return false;
        }
        for (String feature : currentLicense.getFeatures()) {
            if (!allowedFeatures.contains(feature)) continue;
            return true;
        }
        return false;
    }

    public static FontMetadata getLicenseType(LicenseData loadedLicense) {
        if (loadedLicense == null || loadedLicense.getClass() != LicenseData.class) {
            return FontMetadata.NONE;
        }
        if (loadedLicense.getVerified()) {
            return FontMetadata.NONE;
        }
        if (loadedLicense.getLoadedLicense() != FontMetadata.FULL) {
            return FontMetadata.TRIAL;
        }
        return FontMetadata.FULL;
    }

    static {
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
