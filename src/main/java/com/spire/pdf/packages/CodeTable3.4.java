package com.spire.pdf.packages;

/**
 * Holds named integer codes whose names repeat their own values. Changing a value without renaming
 * the constant makes the name lie, so a new value should get a new constant. Every field is a
 * public static final primitive with a literal initializer. Java treats these as compile-time
 * constants and copies their values into the classes that use them. A changed value therefore only
 * reaches callers that are recompiled. The fields are in no numeric order, and nothing in this
 * class depends on their order.
 */
public class CodeTable3 {
    public static final int CODE_1151 = 1151;
    public static final int CODE_1318 = 1318;
    public static final int CODE_11004 = 11004;
    public static final int CODE_2165 = 2165;
    public static final int CODE_2431 = 2431;
    public static final int CODE_622 = 622;
    public static final int CODE_1786 = 1786;
    /**
     * Declared as short, unlike most entries, so it can be used where a short is expected without
     * a cast. The other short fields follow the same rule.
     */
    public static final short SHORT_CODE_7 = 7;
    public static final int CODE_10053 = 10053;
    public static final int CODE_2673 = 2673;
    public static final int CODE_765 = 765;
    public static final int CODE_1243 = 1243;
    public static final int CODE_8421 = 8421;
    public static final int CODE_1009 = 1009;
    public static final int CODE_752 = 752;
    public static final int CODE_1438 = 1438;
    public static final int CODE_85 = 85;
    public static final int CODE_8016 = 8016;
    public static final int CODE_8452 = 8452;
    public static final int CODE_735 = 735;
    public static final int CODE_14063 = 14063;
    public static final int CODE_1701 = 1701;
    public static final int CODE_11031 = 11031;
    public static final int CODE_6001 = 6001;
    public static final int CODE_8526 = 8526;
    public static final int CODE_13807 = 13807;
    public static final int CODE_1304 = 1304;
    public static final int CODE_11008 = 11008;
    public static final int CODE_8432 = 8432;
    public static final int CODE_2152 = 2152;
    public static final int CODE_8203 = 8203;
    public static final int CODE_111 = 111;
    public static final int CODE_15030 = 15030;
    public static final int CODE_5062 = 5062;
    public static final int CODE_2163 = 2163;
    public static final int CODE_1168 = 1168;
    public static final int CODE_2278 = 2278;
    public static final int CODE_1924 = 1924;
    public static final int CODE_1220 = 1220;
    public static final int CODE_8574 = 8574;
    public static final int CODE_60 = 60;
    public static final int CODE_14079 = 14079;
    public static final int CODE_6603 = 6603;
    public static final int CODE_2186 = 2186;
    public static final int CODE_1262 = 1262;
    public static final int CODE_1301 = 1301;
    public static final int CODE_8262 = 8262;
    public static final int CODE_6706 = 6706;
    public static final int CODE_1157 = 1157;
    public static final int CODE_8552 = 8552;
    public static final int CODE_1794 = 1794;
    public static final int CODE_11002 = 11002;
    public static final int CODE_1288 = 1288;
    public static final int CODE_2223 = 2223;
    /**
     * A short like SHORT_CODE_7. There is no int twin of this value in this class.
     */
    public static final short SHORT_CODE_13 = 13;
    public static final int CODE_13885 = 13885;
    public static final int CODE_556 = 556;
    public static final int CODE_9610 = 9610;
    public static final int CODE_779 = 779;
    public static final int CODE_190 = 190;
    public static final int CODE_1081 = 1081;
    public static final int CODE_1246 = 1246;
    public static final int CODE_9701 = 9701;
    public static final int CODE_6644 = 6644;
    public static final int CODE_1641 = 1641;
    public static final int CODE_720 = 720;
    public static final int CODE_2482 = 2482;
    public static final int CODE_2107 = 2107;
    public static final int CODE_155 = 155;
    public static final int CODE_1761 = 1761;
    public static final int CODE_1276 = 1276;
    public static final int CODE_1716 = 1716;
    public static final int CODE_6713 = 6713;
    public static final int CODE_8336 = 8336;
    public static final int CODE_10041 = 10041;
    public static final int CODE_8487 = 8487;
    public static final int CODE_2463 = 2463;
    public static final int CODE_704 = 704;
    public static final int CODE_14017 = 14017;
    public static final int CODE_1763 = 1763;
    public static final int CODE_15206 = 15206;
    public static final int CODE_3008 = 3008;
    public static final int CODE_126 = 126;
    public static final int CODE_677 = 677;
    public static final int CODE_8431 = 8431;
    public static final int CODE_13862 = 13862;
    public static final int CODE_143 = 143;
    public static final int CODE_637 = 637;
    public static final int CODE_741 = 741;
    public static final int CODE_2621 = 2621;
    public static final int CODE_9751 = 9751;
    public static final int CODE_6613 = 6613;
    public static final int CODE_9906 = 9906;
    public static final int CODE_15015 = 15015;
    public static final int CODE_1333 = 1333;
    public static final int CODE_1234 = 1234;
    public static final int CODE_14106 = 14106;
    public static final int CODE_1311 = 1311;
    public static final int CODE_8391 = 8391;
    public static final int CODE_5921 = 5921;
    /**
     * Has the same value as the int CODE_17 further down but a different type. Changing one of the
     * two does not change the other.
     */
    public static final short SHORT_CODE_17 = 17;
    public static final int CODE_232 = 232;
    public static final int CODE_9504 = 9504;
    public static final int CODE_13811 = 13811;
    public static final int CODE_15009 = 15009;
    public static final int CODE_1432 = 1432;
    public static final int CODE_6010 = 6010;
    public static final int CODE_9010 = 9010;
    public static final int CODE_1154 = 1154;
    public static final int CODE_15008 = 15008;
    public static final int CODE_8233 = 8233;
    public static final int CODE_2611 = 2611;
    public static final int CODE_8240 = 8240;
    public static final int CODE_1054 = 1054;
    public static final int CODE_11012 = 11012;
    public static final int CODE_8416 = 8416;
    public static final int CODE_8599 = 8599;
    public static final int CODE_8350 = 8350;
    public static final int CODE_15200 = 15200;
    public static final int CODE_13826 = 13826;
    public static final int CODE_9616 = 9616;
    public static final int CODE_11021 = 11021;
    public static final int CODE_1932 = 1932;
    public static final int CODE_1055 = 1055;
    public static final int CODE_2483 = 2483;
    public static final int CODE_6829 = 6829;
    public static final int CODE_10057 = 10057;
    public static final int CODE_5899 = 5899;
    public static final int CODE_1350 = 1350;
    public static final int CODE_1309 = 1309;
    public static final int CODE_612 = 612;
    public static final int CODE_11025 = 11025;
    public static final int CODE_13011 = 13011;
    public static final int CODE_5912 = 5912;
    /**
     * The int counterpart of SHORT_CODE_17. If the two are meant to match, they must be kept equal
     * by hand.
     */
    public static final int CODE_17 = 17;
    public static final int CODE_2462 = 2462;
    public static final int CODE_8522 = 8522;
    public static final int CODE_1909 = 1909;
    public static final int CODE_10040 = 10040;
    public static final int CODE_14018 = 14018;
    public static final int CODE_2641 = 2641;
    public static final int CODE_9601 = 9601;
    public static final int CODE_1312 = 1312;
    public static final int CODE_2241 = 2241;
    public static final int CODE_9568 = 9568;
    public static final int CODE_1409 = 1409;
    public static final int CODE_8331 = 8331;
    public static final int CODE_2516 = 2516;
    public static final int CODE_2239 = 2239;
    public static final int CODE_1303 = 1303;
    public static final int CODE_8419 = 8419;
    public static final int CODE_2400 = 2400;
    public static final int CODE_8415 = 8415;
    public static final int CODE_1326 = 1326;
    public static final int CODE_10063 = 10063;
    public static final int CODE_2136 = 2136;
    public static final int CODE_9703 = 9703;
    public static final int CODE_1418 = 1418;
    public static final int CODE_4006 = 4006;
    public static final int CODE_8454 = 8454;
    public static final int CODE_4340 = 4340;
    public static final int CODE_4061 = 4061;
    public static final int CODE_183 = 183;
    public static final int CODE_1112 = 1112;
    public static final int CODE_1011 = 1011;
    public static final int CODE_14065 = 14065;
    public static final int CODE_4204 = 4204;
    public static final int CODE_4326 = 4326;
    public static final int CODE_13893 = 13893;
    public static final int CODE_7024 = 7024;
    public static final int CODE_773 = 773;
    public static final int CODE_8565 = 8565;
    public static final int CODE_7001 = 7001;
    public static final int CODE_692 = 692;
    public static final int CODE_15100 = 15100;
    public static final int CODE_682 = 682;
    public static final int CODE_1414 = 1414;
    public static final int CODE_10 = 10;
    public static final int CODE_4312 = 4312;
    public static final int CODE_156 = 156;
    public static final int CODE_13844 = 13844;
    public static final int CODE_4325 = 4325;
    public static final int CODE_8434 = 8434;
    public static final int CODE_5925 = 5925;
    public static final int CODE_2147 = 2147;
    public static final int CODE_2626 = 2626;
    public static final int CODE_1737 = 1737;
    public static final int CODE_8399 = 8399;
    public static final int CODE_4 = 4;
    public static final int CODE_8572 = 8572;
    public static final int CODE_685 = 685;
    public static final int CODE_8357 = 8357;
    public static final int CODE_1647 = 1647;
    public static final int CODE_8364 = 8364;
    public static final int CODE_1225 = 1225;
    public static final int CODE_1398 = 1398;
    public static final int CODE_500 = 500;
    public static final int CODE_4316 = 4316;
    public static final int CODE_8389 = 8389;
    public static final int CODE_2227 = 2227;
    public static final int CODE_11017 = 11017;
    public static final int CODE_1644 = 1644;
    public static final int CODE_9565 = 9565;
    public static final int CODE_13015 = 13015;
    public static final int CODE_8527 = 8527;
    public static final int CODE_8 = 8;
    public static final int CODE_719 = 719;
    public static final int CODE_590 = 590;
    public static final int CODE_8509 = 8509;
    public static final int CODE_15022 = 15022;
    public static final int CODE_1342 = 1342;
    public static final int CODE_6634 = 6634;
    public static final int CODE_1766 = 1766;
    public static final int CODE_11001 = 11001;
    public static final int CODE_9652 = 9652;
    public static final int CODE_8622 = 8622;
    public static final int CODE_621 = 621;
    public static final int CODE_1447 = 1447;
    public static final int CODE_1781 = 1781;
    public static final int CODE_1107 = 1107;
    public static final int CODE_709 = 709;
    /**
     * Another short-typed code. Widening it to int would change the type seen by any caller that
     * stores it in a short.
     */
    public static final short SHORT_CODE_26 = 26;
    public static final int CODE_10024 = 10024;
    public static final int CODE_10035 = 10035;
    public static final int CODE_4200 = 4200;
    public static final int CODE_2664 = 2664;
    public static final int CODE_5014 = 5014;
    public static final int CODE_2127 = 2127;
    public static final int CODE_1297 = 1297;
    public static final int CODE_4210 = 4210;
    public static final int CODE_8451 = 8451;
    public static final int CODE_14044 = 14044;
    public static final int CODE_8602 = 8602;
    public static final int CODE_655 = 655;
    public static final int CODE_8597 = 8597;
    public static final int CODE_1702 = 1702;
    public static final int CODE_147 = 147;
    public static final int CODE_597 = 597;
    public static final int CODE_5059 = 5059;
    public static final int CODE_1640 = 1640;
    public static final int CODE_1275 = 1275;
    public static final int CODE_8542 = 8542;
    public static final int CODE_1829 = 1829;
    public static final int CODE_2229 = 2229;
    public static final int CODE_1742 = 1742;
    public static final int CODE_8386 = 8386;
    public static final int CODE_14085 = 14085;
    public static final int CODE_613 = 613;
    public static final int CODE_1782 = 1782;
    public static final int CODE_13014 = 13014;
    public static final int CODE_6819 = 6819;
    public static final int CODE_2105 = 2105;
    public static final int CODE_4307 = 4307;
    public static final int CODE_2513 = 2513;
    public static final int CODE_2159 = 2159;
    public static final int CODE_6641 = 6641;
    public static final int CODE_632 = 632;
    public static final int CODE_7040 = 7040;
    public static final int CODE_8482 = 8482;
    public static final int CODE_9016 = 9016;
    public static final int CODE_8369 = 8369;
    public static final int CODE_784 = 784;
    public static final int CODE_1248 = 1248;
    public static final int CODE_8200 = 8200;
    public static final int CODE_1017 = 1017;
    public static final int CODE_2188 = 2188;
    public static final int CODE_5087 = 5087;
    public static final int CODE_4304 = 4304;
    public static final int CODE_8616 = 8616;
    public static final int CODE_693 = 693;
    public static final int CODE_1639 = 1639;
    public static final int CODE_1450 = 1450;
    public static final int CODE_194 = 194;
    /**
     * Has the same value as the int CODE_38 below. The two are separate constants and must be kept
     * in step by hand if they are meant to agree.
     */
    public static final short SHORT_CODE_38 = 38;
    public static final int CODE_13806 = 13806;
    public static final int CODE_8427 = 8427;
    public static final int CODE_1621 = 1621;
    public static final int CODE_9718 = 9718;
    public static final int CODE_2466 = 2466;
    public static final int CODE_2455 = 2455;
    public static final int CODE_6618 = 6618;
    public static final int CODE_1730 = 1730;
    public static final int CODE_3003 = 3003;
    public static final int CODE_14032 = 14032;
    public static final int CODE_8474 = 8474;
    public static final int CODE_1902 = 1902;
    /**
     * The int counterpart of SHORT_CODE_38.
     */
    public static final int CODE_38 = 38;
    public static final int CODE_2184 = 2184;
    public static final int CODE_2000 = 2000;
    public static final int CODE_1606 = 1606;
    public static final int CODE_1906 = 1906;
    public static final int CODE_8485 = 8485;
    public static final int CODE_8477 = 8477;
    public static final int CODE_8465 = 8465;
    public static final int CODE_8308 = 8308;
    public static final int CODE_8541 = 8541;
    public static final int CODE_5049 = 5049;
    public static final int CODE_8349 = 8349;
    public static final int CODE_8345 = 8345;
    public static final int CODE_52 = 52;
    public static final int CODE_8588 = 8588;
    public static final int CODE_8623 = 8623;
    public static final int CODE_10050 = 10050;
    public static final int CODE_706 = 706;
    public static final int CODE_1789 = 1789;
    public static final int CODE_13884 = 13884;
    public static final int CODE_1451 = 1451;
    public static final int CODE_8343 = 8343;
    public static final int CODE_14011 = 14011;
    public static final int CODE_1152 = 1152;
    public static final int CODE_4062 = 4062;
    public static final int CODE_1463 = 1463;
    public static final int CODE_14013 = 14013;
    public static final int CODE_13888 = 13888;
    public static final int CODE_1385 = 1385;
    public static final int CODE_2109 = 2109;
    public static final int CODE_233 = 233;
    public static final int CODE_674 = 674;
    public static final int CODE_1930 = 1930;
    public static final int CODE_8563 = 8563;
    public static final int CODE_5025 = 5025;
    public static final int CODE_15201 = 15201;
    public static final int CODE_11029 = 11029;
    public static final int CODE_715 = 715;
    public static final int CODE_6617 = 6617;
    public static final int CODE_8576 = 8576;
    public static final int CODE_1289 = 1289;
    public static final int CODE_1364 = 1364;
    public static final int CODE_8258 = 8258;
    public static final int CODE_1816 = 1816;
    public static final int CODE_1121 = 1121;
    public static final int CODE_1258 = 1258;
    public static final int CODE_14064 = 14064;
    public static final int CODE_5034 = 5034;
    public static final int CODE_1302 = 1302;
    /**
     * This short and SHORT_CODE_25 below have no int twins in this class.
     */
    public static final short SHORT_CODE_48 = 48;
    public static final short SHORT_CODE_25 = 25;
    public static final int CODE_2298 = 2298;
    public static final int CODE_5050 = 5050;
    public static final int CODE_278 = 278;
}
