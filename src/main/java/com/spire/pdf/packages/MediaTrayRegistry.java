/*
 * Keeps two static maps filled once in the static block. One maps a MediaTray to its FontKey; the
 * other maps a FontKey's normalized code back to the tray.
 */
package com.spire.pdf.packages;

import java.util.HashMap;
import java.util.Map;

import javax.print.attribute.standard.MediaTray;

/**
 * Registry for MediaTray enum values.
 */
public class MediaTrayRegistry {

    /**
     * When a tray is registered more than once, as MANUAL and MAIN are, the later FontKey replaces
     * the earlier one here. The earlier code stays in the reverse map.
     */
    private static Map<MediaTray, FontKey> trayInfo = new HashMap<MediaTray, FontKey>();
    private static Map<Integer, MediaTray> trayByCode = new HashMap<Integer, MediaTray>();

    static {
        register(MediaTray.TOP,
            new FontKey(com.spire.ms.System.Exception.getText(""), 1));
        register(MediaTray.MIDDLE,
            new FontKey(ResourceManager.get(""), 3));
        register(MediaTray.MANUAL,
            new FontKey(com.spire.ms.System.Exception.getText(""), 4));
        register(MediaTray.ENVELOPE,
            new FontKey(ResourceManager.get(""), 5));
        register(MediaTray.MANUAL,
            new FontKey(com.spire.ms.System.Exception.getText(""), 6));
        register(MediaTray.LARGE_CAPACITY,
            new FontKey(ResourceManager.get(""), 11));
        register(MediaTray.MAIN,
            new FontKey(com.spire.ms.System.Exception.getText(""), 14));
        register(MediaTray.MAIN,
            new FontKey(ResourceManager.get(""), 257));
    }

    /**
     * Returns SIDE for the unregistered code 7, otherwise MAIN.
     *
     * @param pdfCode the tray code.
     */
    public static MediaTray trayForCode(Integer pdfCode) {
        MediaTray tray = trayByCode.get(pdfCode);
        if (tray == null && pdfCode.equals((1 + 2 * 3))) {
            return MediaTray.SIDE;
        }
        return MediaTray.MAIN;
    }

    /**
     * Each call writes both maps, so the forward and reverse entries are added together.
     */
    private static void register(MediaTray mediaTray, FontKey trayOption) {
        trayInfo.put(mediaTray, trayOption);
        trayByCode.put(trayOption.getNormalizedCode(), mediaTray);
    }

    /**
     * Always returns null.
     *
     * @param tray the tray.
     */
    public static FontKey getInfo(MediaTray tray) {
        return null;
    }
}
