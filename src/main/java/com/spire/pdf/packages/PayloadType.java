/*
 * Integer constants for socket address families, plus a static block that registers each
 * constant's display name and value with EnumBase. The class is never instantiated, and its values
 * run from -1 to 29 with 20 and 27 unused.
 */
package com.spire.pdf.packages;

/**
 * The address families of a socket end point, by their .NET AddressFamily numbers (2 IPv4, 23
 * IPv6), named as .NET names them (for messages).
 */
public final class PayloadType {

    public static final int UNKNOWN = -1;
    public static final int UNSPECIFIED = 0;
    public static final int UNIX = 1;
    public static final int INTER_NETWORK = 2;
    public static final int IMP_LINK = 3;
    public static final int PUP = 4;
    public static final int CHAOS = 5;
    public static final int NS = 6;
    public static final int ISO = 7;
    public static final int ECMA = 8;
    public static final int DATA_KIT = 9;
    public static final int CCITT = 10;
    public static final int SNA = 11;
    public static final int DEC_NET = 12;
    public static final int DATA_LINK = 13;
    public static final int LAT = 14;
    public static final int HYPER_CHANNEL = 15;
    public static final int APPLE_TALK = 16;
    public static final int NET_BIOS = 17;
    public static final int VOICE_VIEW = 18;
    public static final int FIRE_FOX = 19;
    /**
     * No constant takes 20: the numbering jumps from FIRE_FOX at 19 to BANYAN at 21.
     */
    public static final int BANYAN = 21;
    public static final int ATM = 22;
    public static final int INTER_NETWORK_V6 = 23;
    public static final int CLUSTER = 24;
    public static final int IEEE12844 = 25;
    public static final int IRDA = 26;
    /**
     * 27 has no constant, so NETWORK_DESIGNERS is 28.
     */
    public static final int NETWORK_DESIGNERS = 28;
    /**
     * MAX is registered under its own name like any family, so a lookup by 29 finds "Max".
     */
    public static final int MAX = 29;

    /**
     * A private constructor, so only the static constants are used.
     */
    private PayloadType() {
    }

    static {
        // Runs once when the class loads. The anonymous EnumRegistration subclass adds its pairs
        // in its instance initializer, so they are all present before register receives it.
        EnumBase.register(new EnumRegistration(PayloadType.class, Integer.class) { {
            // The registered names differ in spelling from the constant names; for example,
            // INTER_NETWORK_V6 is registered as "InterNetworkV6".
            this.add("Unknown", UNKNOWN);
            this.add("Unspecified", UNSPECIFIED);
            this.add("Unix", UNIX);
            this.add("InterNetwork", INTER_NETWORK);
            this.add("ImpLink", IMP_LINK);
            this.add("Pup", PUP);
            this.add("Chaos", CHAOS);
            this.add("NS", NS);
            this.add("Iso", ISO);
            this.add("Ecma", ECMA);
            this.add("DataKit", DATA_KIT);
            this.add("Ccitt", CCITT);
            this.add("Sna", SNA);
            this.add("DecNet", DEC_NET);
            this.add("DataLink", DATA_LINK);
            this.add("Lat", LAT);
            this.add("HyperChannel", HYPER_CHANNEL);
            this.add("AppleTalk", APPLE_TALK);
            this.add("NetBios", NET_BIOS);
            this.add("VoiceView", VOICE_VIEW);
            this.add("FireFox", FIRE_FOX);
            this.add("Banyan", BANYAN);
            this.add("Atm", ATM);
            this.add("InterNetworkV6", INTER_NETWORK_V6);
            this.add("Cluster", CLUSTER);
            this.add("Ieee12844", IEEE12844);
            this.add("Irda", IRDA);
            this.add("NetworkDesigners", NETWORK_DESIGNERS);
            this.add("Max", MAX);
        } });
    }
}
