/*
 * Gathers font file names from the platform's font folders, plus Windows registry entries on
 * Windows, and wraps each distinct dictionary key as a font provider. getProviders drives the work
 * and calls getFontFolders to choose the folders by platform. Any exception on the way yields an
 * empty provider array.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IDictionary;
import com.spire.ms.System.Collections.msArrayList;
import com.spire.pdf.general.paper.drawing.ps.PsSystem;

import java.util.Iterator;

/**
 * The class is used to get system font's providers on windows,linux,os x
 */
public class DefaultFontSource2 extends com.spire.pdf.packages.FontSource {

    @Override
    public FontData[] getProviders() {
        try {

            // Files and registry entries go into one dictionary keyed by name, and each key later
            // becomes one provider.
            IDictionary typeFaces = CollectionFactory.createDictionary();

            for (String fontFolder : getFontFolders()) {
                // Blank entries and paths that are not directories, such as a missing folder, are
                // skipped rather than treated as errors.
                if (StringUtils2.isNotEmpty(fontFolder) && FileUtils.isDirectory2(fontFolder)) {
                    Iterator files = StringUtils2.listFiles(fontFolder, true).iterator();
                    while (files.hasNext()) {
                        String typeFace = (String) files.next();
                        typeFaces.addItem(typeFace, typeFace);
                    }
                }
            }

            // Registry fonts are added to the same dictionary only on Windows.
            if (PsSystem.getPlatform() == PlatformType.WINDOWS) {
                PsSystem.getFontFileNamesFromRegistry(typeFaces);
            }

            ArrayList providers = new ArrayList();
            Iterator keys = typeFaces.getKeys().iterator();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                msArrayList.add(providers, new StringOperand(key));
            }
            // Copies into a typed array, so the cast assumes each element is a FontData.
            FontData[] providerArray = new FontData[providers.size()];
            for (int i = 0; i < providerArray.length; i++) {
                providerArray[i] = (FontData) providers.get(i);
            }
            return providerArray;

        } catch (Exception e) {
            // Errors from getFontFolders or the listing end up here too, giving zero providers
            // instead of an exception.
            return new FontData[0];
        }
    }

    /**
     * Returns the system font folders for the current platform.
     */
    public static String[] getFontFolders() throws Exception {
        switch (PsSystem.getPlatform()) {

            case WINDOWS:
                return new String[]{
                        PsSystem.getWindowsFontsFolder()
                };
            case MAC_OS:
                return new String[]{
                        PathText.reverseXorString("")
                        , ExceptionMessage.decodeText("")
                };
            case LINUX:
                return PsSystem.getLinuxFontFolders();
            default:
                // For any other platform no folders are scanned, so only Windows can add further
                // names.
                return new String[0];
        }
    }
}
