/*
 * Defines a large set of named integer constants and one lookup method that turns a code into
 * message text. Most names are CODE_ or SHORT_CODE_ followed by the value. The ConstantNNN run
 * instead carries a running sequence number that differs from its value. The constants are
 * literals that share no state with anything else. The only mutable state is the private messages
 * map, which getMessage reads. getMessage returns the mapped text when StringHelper.isEmptyOrNull
 * rejects it as empty-or-null, and otherwise returns StringHelper.formatObjects applied to
 * ElementFactory4.create("") and the code, so no call order is needed.
 */
package com.spire.pdf.packages;

// Table of numeric code constants; each name carries its value.
public class CodeTable3 {
	// The message texts of the codes are hidden strings, so the table stays empty and every code
	// gets the formatted default.
	private static final java.util.Map<Integer, String> messages = new java.util.HashMap<Integer, String>();

	/**
	 * Each public static final primitive set from a literal is a compile-time constant, so the
	 * compiler copies the value into every class that uses it. Changing a value here therefore has
	 * no effect on a caller until that caller is recompiled. Reading such a constant from another
	 * class also does not trigger initialization of this class, so the messages map is set up only
	 * when getMessage (or another non-constant member) is first touched.
	 */
	public static final int CODE_754 = 754;
	public static final int CODE_10036 = 10036;
	public static final int CODE_1775 = 1775;
	public static final int CODE_8340 = 8340;
	public static final int CODE_6614 = 6614;
	public static final int CODE_1817 = 1817;
	public static final int CODE_9603 = 9603;
	public static final int CODE_5927 = 5927;
	public static final int CODE_8642 = 8642;
	public static final int CODE_13887 = 13887;
	public static final int CODE_1368 = 1368;
	public static final int CODE_10059 = 10059;
	public static final int CODE_2242 = 2242;
	public static final int CODE_2233 = 2233;
	public static final int CODE_5029 = 5029;
	public static final int CODE_9566 = 9566;
	public static final int CODE_1736 = 1736;
	public static final int CODE_1274 = 1274;
	public static final int CODE_14089 = 14089;
	public static final int CODE_6700 = 6700;
	public static final int CODE_1433 = 1433;
	public static final int CODE_5924 = 5924;
	public static final int CODE_2216 = 2216;
	public static final int CODE_670 = 670;
	public static final int CODE_2456 = 2456;
	public static final int CODE_14061 = 14061;
	public static final int CODE_580 = 580;
	public static final int CODE_13881 = 13881;
	public static final int CODE_5923 = 5923;
	public static final int CODE_1249 = 1249;
	public static final int CODE_62 = 62;
	public static final int CODE_1319 = 1319;
	public static final int CODE_1229 = 1229;
	public static final int CODE_6005 = 6005;
	public static final int CODE_2703 = 2703;
	public static final int CODE_1706 = 1706;
	public static final int CODE_2182 = 2182;
	public static final int CODE_1705 = 1705;
	public static final int CODE_13809 = 13809;
	public static final int CODE_711 = 711;
	public static final int CODE_1160 = 1160;
	public static final int CODE_8438 = 8438;
	public static final int CODE_8585 = 8585;
	public static final int CODE_403 = 403;
	public static final int CODE_2139 = 2139;
	public static final int CODE_1001 = 1001;
	public static final int CODE_1062 = 1062;
	public static final int CODE_14077 = 14077;
	public static final int CODE_6825 = 6825;
	public static final int CODE_1166 = 1166;
	public static final int CODE_8236 = 8236;
	public static final int CODE_350 = 350;
	public static final int CODE_6619 = 6619;
	public static final int CODE_8321 = 8321;
	public static final int CODE_761 = 761;
	public static final int CODE_14103 = 14103;
	public static final int CODE_4322 = 4322;
	public static final int CODE_14083 = 14083;
	public static final int CODE_218 = 218;
	/**
	 * Declared short rather than int. The literal 1 is narrowed at compile time because it fits
	 * the short range of -32768 to 32767. When passed to getMessage it widens back to int 1.
	 * Arithmetic on it, for example CODE_1 + CODE_1, is promoted to int and gives int 2, not
	 * short.
	 */
	public static final short CODE_1 = 1;
	public static final int CODE_8534 = 8534;
	public static final int CODE_2610 = 2610;
	public static final int CODE_1247 = 1247;
	public static final int CODE_1411 = 1411;
	public static final int CODE_4064 = 4064;
	public static final int CODE_13866 = 13866;
	public static final int CODE_10067 = 10067;
	public static final int CODE_4341 = 4341;
	public static final int CODE_6711 = 6711;
	public static final int CODE_771 = 771;
	public static final int CODE_14054 = 14054;
	public static final int CODE_225 = 225;
	public static final int CODE_6814 = 6814;
	public static final int CODE_1069 = 1069;
	public static final int CODE_639 = 639;
	/**
	 * Another short constant among the int ones. Passing it to getMessage widens it to int 49,
	 * which autoboxes to Integer 49 for the map lookup, so its type does not change which entry is
	 * found.
	 */
	public static final short CODE_49 = 49;
	public static final int CODE_4055 = 4055;
	public static final int CODE_690 = 690;
	public static final int CODE_1419 = 1419;
	public static final int CODE_10069 = 10069;
	public static final int CODE_8499 = 8499;
	public static final int CODE_13819 = 13819;
	/**
	 * Holds 11, the same value as the short Constant1002 further down. The two names cannot both
	 * appear as case labels in one switch, because the compiler rejects a duplicate case label for
	 * equal constant values. getMessage(CODE_11) and getMessage(Constant1002) also give the same
	 * result, since both reach the lookup as int 11.
	 */
	public static final int CODE_11 = 11;
	public static final int CODE_1232 = 1232;
	public static final int CODE_1022 = 1022;
	public static final int CODE_8252 = 8252;
	public static final int CODE_1252 = 1252;
	public static final int CODE_1754 = 1754;
	public static final int CODE_1356 = 1356;
	public static final int CODE_5894 = 5894;
	public static final int CODE_10055 = 10055;
	public static final int CODE_1344 = 1344;
	public static final int CODE_2205 = 2205;
	public static final int CODE_1242 = 1242;
	public static final int CODE_1105 = 1105;
	public static final int CODE_13859 = 13859;
	public static final int CODE_8493 = 8493;
	public static final int CODE_603 = 603;
	public static final int CODE_9651 = 9651;
	public static final int CODE_9903 = 9903;
	/**
	 * Holds 24, the same value that the short Constant538 holds. The two are interchangeable
	 * wherever the value alone is compared, such as in getMessage or an == test after widening.
	 * Only one of them may label a case in a given switch.
	 */
	public static final int CODE_24 = 24;
	public static final int CODE_1382 = 1382;
	public static final int CODE_14062 = 14062;
	public static final int CODE_558 = 558;
	public static final int CODE_1171 = 1171;
	public static final int CODE_1435 = 1435;
	public static final int CODE_1642 = 1642;
	public static final int CODE_1131 = 1131;
	public static final int CODE_1800 = 1800;
	public static final int CODE_9620 = 9620;
	public static final int CODE_8261 = 8261;
	public static final int CODE_15020 = 15020;
	public static final int CODE_1360 = 1360;
	public static final int CODE_1715 = 1715;
	public static final int CODE_4329 = 4329;
	public static final int CODE_14094 = 14094;
	public static final int CODE_4308 = 4308;
	public static final int CODE_8328 = 8328;
	public static final int CODE_13886 = 13886;
	public static final int CODE_8250 = 8250;
	public static final int CODE_8379 = 8379;
	public static final int CODE_6627 = 6627;
	public static final int CODE_1283 = 1283;
	public static final int CODE_4328 = 4328;
	public static final int CODE_2299 = 2299;
	public static final int CODE_2161 = 2161;
	public static final int CODE_8247 = 8247;
	/**
	 * Shares the value 7 with the short SHORT_CODE_7 declared later. As with the other equal
	 * pairs, getMessage cannot tell the two names apart because it sees only the number.
	 */
	public static final int CODE_7 = 7;
	public static final int CODE_13846 = 13846;
	public static final int CODE_2680 = 2680;
	public static final int CODE_145 = 145;
	public static final int CODE_6704 = 6704;
	public static final int CODE_11015 = 11015;
	public static final int CODE_1609 = 1609;
	public static final int CODE_2118 = 2118;
	public static final int CODE_8362 = 8362;
	public static final int CODE_1630 = 1630;
	public static final int CODE_8310 = 8310;
	public static final int CODE_14045 = 14045;
	public static final int CODE_652 = 652;
	/**
	 * Short-typed like CODE_1 and CODE_49. A short constant can also be assigned to a byte
	 * variable without a cast when its value fits the byte range of -128 to 127, as 36 does,
	 * because the compiler narrows constant expressions.
	 */
	public static final short CODE_36 = 36;
	public static final int CODE_5058 = 5058;
	public static final int CODE_1552 = 1552;
	public static final int CODE_13805 = 13805;
	public static final int CODE_8374 = 8374;
	public static final int CODE_8381 = 8381;
	public static final int CODE_8207 = 8207;
	public static final int CODE_2166 = 2166;
	public static final int CODE_15014 = 15014;
	public static final int CODE_14096 = 14096;
	public static final int CODE_6637 = 6637;
	public static final int CODE_1551 = 1551;
	public static final int CODE_8595 = 8595;
	public static final int CODE_8569 = 8569;
	public static final int CODE_8550 = 8550;
	public static final int CODE_8387 = 8387;
	public static final int CODE_8561 = 8561;
	public static final int CODE_1075 = 1075;
	public static final int CODE_1806 = 1806;
	public static final int CODE_1383 = 1383;
	public static final int CODE_2636 = 2636;
	public static final int CODE_1346 = 1346;
	public static final int CODE_4060 = 4060;
	public static final int CODE_2183 = 2183;
	public static final int CODE_13853 = 13853;
	public static final int CODE_1240 = 1240;
	public static final int CODE_8481 = 8481;
	public static final int CODE_13879 = 13879;
	public static final int CODE_1102 = 1102;
	public static final int CODE_6635 = 6635;
	public static final int CODE_1263 = 1263;
	public static final int CODE_8234 = 8234;
	public static final int CODE_4333 = 4333;
	public static final int CODE_8206 = 8206;
	public static final int CODE_744 = 744;
	public static final int CODE_160 = 160;
	public static final int CODE_2333 = 2333;
	public static final int CODE_58 = 58;
	public static final int CODE_5057 = 5057;
	public static final int CODE_1082 = 1082;
	public static final int CODE_727 = 727;
	public static final int CODE_8501 = 8501;
	public static final int CODE_7037 = 7037;
	public static final int CODE_1431 = 1431;
	public static final int CODE_1156 = 1156;
	public static final int CODE_223 = 223;
	public static final int CODE_8605 = 8605;
	public static final int CODE_5053 = 5053;
	public static final int CODE_2506 = 2506;
	public static final int CODE_216 = 216;
	public static final int CODE_13820 = 13820;
	public static final int CODE_14082 = 14082;
	public static final int CODE_2320 = 2320;
	public static final int CODE_4050 = 4050;
	public static final int CODE_4315 = 4315;
	public static final int CODE_2503 = 2503;
	public static final int CODE_561 = 561;
	public static final int CODE_751 = 751;
	public static final int CODE_5067 = 5067;
	public static final int CODE_14072 = 14072;
	public static final int CODE_5021 = 5021;
	public static final int CODE_13019 = 13019;
	public static final int CODE_146 = 146;
	public static final int CODE_11003 = 11003;
	public static final int CODE_8401 = 8401;
	public static final int CODE_4059 = 4059;
	public static final int CODE_1748 = 1748;
	public static final int CODE_1233 = 1233;
	public static final int CODE_1179 = 1179;
	public static final int CODE_1785 = 1785;
	public static final int CODE_1752 = 1752;
	public static final int CODE_2212 = 2212;
	public static final int CODE_2002 = 2002;
	public static final int CODE_8470 = 8470;
	public static final int CODE_8388 = 8388;
	public static final int CODE_4331 = 4331;
	public static final int CODE_1052 = 1052;
	public static final int CODE_8365 = 8365;
	public static final int CODE_1305 = 1305;
	public static final int CODE_2671 = 2671;
	public static final int CODE_14090 = 14090;
	public static final int CODE_56 = 56;
	public static final int CODE_9003 = 9003;
	public static final int CODE_8213 = 8213;
	public static final int CODE_1251 = 1251;
	public static final int CODE_1651 = 1651;
	public static final int CODE_1421 = 1421;
	public static final int CODE_1308 = 1308;
	public static final int CODE_1812 = 1812;
	public static final int CODE_2633 = 2633;
	public static final int CODE_1602 = 1602;
	public static final int CODE_2021 = 2021;
	public static final int CODE_5084 = 5084;
	public static final int CODE_1317 = 1317;
	public static final int CODE_8339 = 8339;
	public static final int CODE_158 = 158;
	public static final int CODE_563 = 563;
	public static final int CODE_3010 = 3010;
	public static final int CODE_8548 = 8548;
	public static final int CODE_13855 = 13855;
	public static final int CODE_2017 = 2017;
	public static final int CODE_7052 = 7052;
	public static final int CODE_15029 = 15029;
	public static final int CODE_2121 = 2121;
	public static final int CODE_2624 = 2624;
	public static final int CODE_8322 = 8322;
	public static final int CODE_10042 = 10042;
	public static final int CODE_8383 = 8383;
	public static final int CODE_619 = 619;
	public static final int CODE_2332 = 2332;
	public static final int CODE_14060 = 14060;
	public static final int CODE_1407 = 1407;
	public static final int CODE_2018 = 2018;
	public static final int CODE_10009 = 10009;
	public static final int CODE_1363 = 1363;
	public static final int CODE_276 = 276;
	public static final int CODE_13869 = 13869;
	public static final int CODE_8255 = 8255;
	public static final int CODE_14010 = 14010;
	public static final int CODE_5890 = 5890;
	public static final int CODE_84 = 84;
	public static final int CODE_8584 = 8584;
	public static final int CODE_2231 = 2231;
	public static final int CODE_6803 = 6803;
	public static final int CODE_1167 = 1167;
	public static final int CODE_6828 = 6828;
	public static final int CODE_13007 = 13007;
	public static final int CODE_13875 = 13875;
	public static final int CODE_998 = 998;
	public static final int CODE_2123 = 2123;
	public static final int CODE_13843 = 13843;
	public static final int CODE_777 = 777;
	public static final int CODE_14055 = 14055;
	public static final int CODE_8478 = 8478;
	public static final int CODE_2627 = 2627;
	public static final int CODE_1336 = 1336;
	public static final int CODE_15104 = 15104;
	public static final int CODE_1175 = 1175;
	public static final int CODE_615 = 615;
	public static final int CODE_1345 = 1345;
	public static final int CODE_2331 = 2331;
	public static final int CODE_2512 = 2512;
	public static final int CODE_2201 = 2201;
	public static final int CODE_8511 = 8511;
	public static final int CODE_573 = 573;
	public static final int CODE_14024 = 14024;
	public static final int CODE_8498 = 8498;
	public static final int CODE_8473 = 8473;
	public static final int CODE_7068 = 7068;
	public static final int CODE_11030 = 11030;
	public static final int CODE_1464 = 1464;
	public static final int CODE_6812 = 6812;
	public static final int CODE_1434 = 1434;
	public static final int CODE_11024 = 11024;
	public static final int CODE_5893 = 5893;
	public static final int CODE_10102 = 10102;
	public static final int CODE_8330 = 8330;
	public static final int CODE_587 = 587;
	public static final int CODE_2103 = 2103;
	public static final int CODE_6838 = 6838;
	public static final int CODE_2379 = 2379;
	public static final int CODE_748 = 748;
	public static final int CODE_668 = 668;
	public static final int CODE_1284 = 1284;
	/**
	 * Declared short with value 33, while Constant483 is an int with the same value 33. Comparing
	 * them with == widens the short first, so CODE_33 == Constant483 is true. In one switch on an
	 * int, only one of the two may be used as a case label.
	 */
	public static final short CODE_33 = 33;
	public static final int CODE_2160 = 2160;
	public static final int CODE_1756 = 1756;
	public static final int CODE_635 = 635;
	public static final int CODE_9563 = 9563;
	public static final int CODE_6824 = 6824;
	public static final int CODE_14001 = 14001;
	public static final int CODE_8324 = 8324;
	public static final int CODE_8536 = 8536;
	public static final int CODE_6840 = 6840;
	public static final int CODE_7023 = 7023;
	public static final int CODE_8004 = 8004;
	public static final int CODE_538 = 538;
	public static final int CODE_1415 = 1415;
	public static final int CODE_14091 = 14091;
	public static final int CODE_8358 = 8358;
	public static final int CODE_617 = 617;
	public static final int CODE_1051 = 1051;
	public static final int CODE_2362 = 2362;
	public static final int CODE_2702 = 2702;
	public static final int CODE_4352 = 4352;
	public static final int CODE_3015 = 3015;
	public static final int CODE_2389 = 2389;
	public static final int CODE_583 = 583;
	public static final int CODE_1458 = 1458;
	public static final int CODE_778 = 778;
	public static final int CODE_9851 = 9851;
	public static final int CODE_3000 = 3000;
	public static final int CODE_118 = 118;
	/**
	 * Last entry of the first CODE_ run. In this run the suffix matches the value, so the value of
	 * a constant can be read off its name, for example CODE_7035 holds 7035.
	 */
	public static final int CODE_7035 = 7035;

    /**
     * Starts the ConstantNNN run, where the suffix is a running sequence number and not the value.
     * For example, Constant335 holds 25 and Constant336 holds 14029. Code that uses these must go
     * by the declared value, not the name. 25 is also the value of SHORT_CODE_25, so getMessage
     * returns the same text for both.
     */
    public static final int Constant335 = 25;

    public static final int Constant336 = 14029;

    public static final int Constant337 = 2235;

    public static final int Constant338 = 1820;

    public static final int Constant339 = 13895;

    public static final int Constant340 = 2433;

    public static final int Constant341 = 5896;

    public static final int Constant342 = 15205;

    public static final int Constant343 = 1395;

    public static final int Constant344 = 1779;

    public static final int Constant345 = 783;

    public static final int Constant346 = 8512;

    public static final int Constant347 = 13000;

    public static final int Constant348 = 742;

    public static final int Constant349 = 2660;

    public static final int Constant350 = 8327;

    public static final int Constant351 = 11019;

    public static final int Constant352 = 5911;

    public static final int Constant353 = 559;

    public static final int Constant354 = 7050;

    public static final int Constant355 = 1361;

    public static final int Constant356 = 13006;

    public static final int Constant357 = 6719;

    public static final int Constant358 = 2337;

    public static final int Constant359 = 8462;

    public static final int Constant360 = 10013;

    public static final int Constant361 = 205;

    public static final int Constant362 = 8356;

    public static final int Constant363 = 8589;

    public static final int Constant364 = 8463;

    public static final int Constant365 = 1228;

    public static final int Constant366 = 13803;

    public static final int Constant367 = 8586;

    public static final int Constant368 = 1169;

    public static final int Constant369 = 2295;

    public static final int Constant370 = 1211;

    public static final int Constant371 = 2119;

    public static final int Constant372 = 15081;

    public static final int Constant373 = 6631;

    public static final int Constant374 = 5069;

    public static final int Constant375 = 5906;

    public static final int Constant376 = 614;

    public static final int Constant377 = 5075;

    public static final int Constant378 = 13020;

    public static final int Constant379 = 1448;

    public static final int Constant380 = 7007;

    public static final int Constant381 = 1323;

    public static final int Constant382 = 3017;

    public static final int Constant383 = 161;

    public static final int Constant384 = 1334;

    public static final int Constant385 = 9902;

    public static final int Constant386 = 2335;

    public static final int Constant387 = 2629;

    public static final int Constant388 = 14031;

    public static final int Constant389 = 1777;

    public static final int Constant390 = 1376;

    public static final int Constant391 = 4324;

    public static final int Constant392 = 1772;

    public static final int Constant393 = 217;

    public static final int Constant394 = 1222;

    public static final int Constant395 = 1286;

    public static final int Constant396 = 9621;

    public static final int Constant397 = 7010;

    public static final int Constant398 = 4302;

    public static final int Constant399 = 14095;

    public static final int Constant400 = 2206;

    public static final int Constant401 = 7012;

    public static final int Constant402 = 5064;

    public static final int Constant403 = 14071;

    public static final int Constant404 = 67;

    public static final int Constant405 = 11027;

    public static final int Constant406 = 1119;

    public static final int Constant407 = 2289;

    public static final int Constant408 = 2219;

    public static final int Constant409 = 132;

    public static final int Constant410 = 137;

    public static final int Constant411 = 2020;

    public static final int Constant412 = 641;

    public static final int Constant413 = 1019;

    public static final int Constant414 = 1936;

    public static final int Constant415 = 8366;

    public static final int Constant416 = 2245;

    public static final int Constant417 = 2354;

    /**
     * Holds 19, the same value as the short Constant544. getMessage(Constant418) and
     * getMessage(Constant544) both look up Integer 19 and return the same text.
     */
    public static final int Constant418 = 19;

    public static final int Constant419 = 4052;

    public static final int Constant420 = 1428;

    public static final int Constant421 = 2694;

    public static final int Constant422 = 2272;

    public static final int Constant423 = 89;

    public static final int Constant424 = 592;

    public static final int Constant425 = 1633;

    public static final int Constant426 = 13857;

    public static final int Constant427 = 2248;

    public static final int Constant428 = 6625;

    public static final int Constant429 = 569;

    public static final int Constant430 = 1153;

    public static final int Constant431 = 9618;

    public static final int Constant432 = 8232;

    public static final int Constant433 = 4214;

    public static final int Constant434 = 2243;

    /**
     * Short constant with value 4, equal to the int CODE_4 declared later. The pair compares equal
     * after widening, and only one of them may be a case label in a single switch.
     */
    public static final short Constant435 = 4;

    public static final int Constant436 = 14076;

    public static final int Constant437 = 5018;

    public static final int Constant438 = 8547;

    public static final int Constant439 = 1217;

    public static final int Constant440 = 1365;

    public static final int Constant441 = 15018;

    public static final int Constant442 = 2518;

    public static final int Constant443 = 6611;

    public static final int Constant444 = 6716;

    public static final int Constant445 = 8316;

    public static final int Constant446 = 13858;

    public static final int Constant447 = 189;

    public static final int Constant448 = 14038;

    public static final int Constant449 = 7064;

    public static final int Constant450 = 4336;

    public static final int Constant451 = 1278;

    public static final int Constant452 = 5082;

    public static final int Constant453 = 5008;

    public static final int Constant454 = 106;

    public static final int Constant455 = 14015;

    public static final int Constant456 = 4351;

    public static final int Constant457 = 626;

    public static final int Constant458 = 15250;

    public static final int Constant459 = 2691;

    public static final int Constant460 = 141;

    public static final int Constant461 = 1158;

    public static final int Constant462 = 5910;

    public static final int Constant463 = 5060;

    public static final int Constant464 = 8341;

    public static final int Constant465 = 1443;

    public static final int Constant466 = 13856;

    public static final int Constant467 = 2504;

    public static final int Constant468 = 6820;

    public static final int Constant469 = 2338;

    /**
     * The largest value in the ConstantNNN run, 15299, is declared int but still lies inside the
     * short range. As a constant it can be assigned to a short variable without a cast. A
     * non-constant int holding the same number could not be assigned that way.
     */
    public static final int Constant470 = 15299;

    public static final int Constant471 = 1709;

    public static final int Constant472 = 2315;

    public static final int Constant473 = 1625;

    public static final int Constant474 = 13840;

    public static final int Constant475 = 2001;

    public static final int Constant476 = 2461;

    public static final int Constant477 = 1727;

    public static final int Constant478 = 1353;

    public static final int Constant479 = 1282;

    public static final int Constant480 = 6806;

    public static final int Constant481 = 5017;

    public static final int Constant482 = 2143;

    /**
     * Holds 33, the int counterpart of the short CODE_33. Both reach getMessage as int 33.
     */
    public static final int Constant483 = 33;

    public static final int Constant484 = 8394;

    public static final int Constant485 = 13016;

    public static final int Constant486 = 1207;

    public static final int Constant487 = 1161;

    public static final int Constant488 = 5033;

    public static final int Constant489 = 4058;

    public static final int Constant490 = 1231;

    public static final int Constant491 = 3007;

    public static final int Constant492 = 8479;

    public static final int Constant493 = 3014;

    public static final int Constant494 = 5012;

    public static final int Constant495 = 15107;

    public static final int Constant496 = 1911;

    public static final int Constant497 = 712;

    public static final int Constant498 = 1624;

    public static final int Constant499 = 8246;

    public static final int Constant500 = 726;

    public static final int Constant501 = 2675;

    public static final int Constant502 = 2663;

    public static final int Constant503 = 1106;

    public static final int Constant504 = 8253;

    public static final int Constant505 = 620;

    public static final int Constant506 = 1287;

    public static final int Constant507 = 14075;

    public static final int Constant508 = 2276;

    public static final int Constant509 = 2430;

    public static final int Constant510 = 1170;

    public static final int Constant511 = 140;

    public static final int Constant512 = 13815;

    public static final int Constant513 = 2450;

    public static final int Constant514 = 648;

    public static final int Constant515 = 1178;

    public static final int Constant516 = 11006;

    public static final int Constant517 = 13003;

    public static final int Constant518 = 14003;

    public static final int Constant519 = 8007;

    public static final int Constant520 = 7022;

    public static final int Constant521 = 8433;

    public static final int Constant522 = 4394;

    public static final int Constant523 = 15037;

    public static final int Constant524 = 6008;

    public static final int Constant525 = 549;

    public static final int Constant526 = 1120;

    public static final int Constant527 = 6801;

    public static final int Constant528 = 5007;

    public static final int Constant529 = 1920;

    public static final int Constant530 = 119;

    public static final int Constant531 = 701;

    public static final int Constant532 = 14102;

    public static final int Constant533 = 1338;

    public static final int Constant534 = 1814;

    public static final int Constant535 = 753;

    public static final int Constant536 = 1396;

    public static final int Constant537 = 1159;

    /**
     * Short constant with value 24, matching the int CODE_24. Widening makes CODE_24 ==
     * Constant538 true.
     */
    public static final short Constant538 = 24;

    public static final int Constant539 = 8535;

    public static final int Constant540 = 2279;

    public static final int Constant541 = 9708;

    public static final int Constant542 = 1331;

    public static final int Constant543 = 8342;

    /**
     * Short constant with value 19, matching the int Constant418. Arithmetic such as Constant544 +
     * 1 is promoted to int and yields int 20.
     */
    public static final short Constant544 = 19;

    public static final int Constant545 = 1413;

    public static final int Constant546 = 534;

    public static final int Constant547 = 8208;

    public static final int Constant548 = 13873;

    public static final int Constant549 = 651;

    public static final int Constant550 = 13897;

    public static final int Constant551 = 5003;

    public static final int Constant552 = 695;

    public static final int Constant553 = 8430;

    public static final int Constant554 = 6018;

    public static final int Constant555 = 5908;

    public static final int Constant556 = 2194;

    public static final int Constant557 = 1007;

    public static final int Constant558 = 2023;

    public static final int Constant559 = 1230;

    public static final int Constant560 = 714;

    public static final int Constant561 = 8354;

    public static final int Constant562 = 188;

    public static final int Constant563 = 8251;

    public static final int Constant564 = 2114;

    public static final int Constant565 = 4300;

    public static final int Constant566 = 1076;

    public static final int Constant567 = 1201;

    public static final int Constant568 = 602;

    public static final int Constant569 = 2321;

    public static final int Constant570 = 8492;

    public static final int Constant571 = 10104;

    public static final int Constant572 = 1122;

    public static final int Constant573 = 13847;

    public static final int Constant574 = 9605;

    public static final int Constant575 = 13827;

    public static final int Constant576 = 8521;

    public static final int Constant577 = 11010;

    public static final int Constant578 = 6720;

    public static final int Constant579 = 1341;

    public static final int Constant580 = 2319;

    public static final int Constant581 = 8370;

    public static final int Constant582 = 1380;

    public static final int Constant583 = 6609;

    public static final int Constant584 = 6628;

    public static final int Constant585 = 750;

    public static final int Constant586 = 7060;

    public static final int Constant587 = 545;

    public static final int Constant588 = 8407;

    public static final int Constant589 = 8334;

    public static final int Constant590 = 1425;

    public static final int Constant591 = 2401;

    public static final int Constant592 = 570;

    public static final int Constant593 = 2510;

    public static final int Constant594 = 148;

    public static final int Constant595 = 2251;

    public static final int Constant596 = 9558;

    public static final int Constant597 = 6845;

    public static final int Constant598 = 15106;

    public static final int Constant599 = 1745;

    public static final int Constant600 = 1905;

    public static final int Constant601 = 4321;

    public static final int Constant602 = 14034;

    public static final int Constant603 = 1018;

    public static final int Constant604 = 2210;

    public static final int Constant605 = 282;

    public static final int Constant606 = 2464;

    public static final int Constant607 = 5019;

    public static final int Constant608 = 542;

    public static final int Constant609 = 2288;

    public static final int Constant610 = 7059;

    public static final int Constant611 = 8256;

    public static final int Constant612 = 14057;

    public static final int Constant613 = 4057;

    public static final int Constant614 = 550;

    public static final int Constant615 = 2150;

    public static final int Constant616 = 8211;

    public static final int Constant617 = 1255;

    public static final int Constant618 = 1771;

    public static final int Constant619 = 57;

    public static final int Constant620 = 157;

    public static final int Constant621 = 14049;

    public static final int Constant622 = 5916;

    public static final int Constant623 = 8231;

    public static final int Constant624 = 10108;

    public static final int Constant625 = 1907;

    public static final int Constant626 = 1100;

    public static final int Constant627 = 6816;

    public static final int Constant628 = 8311;

    public static final int Constant629 = 5043;

    public static final int Constant630 = 13892;

    public static final int Constant631 = 8507;

    public static final int Constant632 = 8009;

    public static final int Constant633 = 1733;

    public static final int Constant634 = 2371;

    public static final int Constant635 = 1799;

    public static final int Constant636 = 4213;

    public static final int Constant637 = 1611;

    public static final int Constant638 = 2275;

    public static final int Constant639 = 61;

    public static final int Constant640 = 8372;

    public static final int Constant641 = 401;

    public static final int Constant642 = 1788;

    public static final int Constant643 = 1439;

    public static final int Constant644 = 2189;

    public static final int Constant645 = 8392;

    /**
     * Short constant with value 34, matching the int Constant994 declared later. Both select the
     * same entry in getMessage.
     */
    public static final short Constant646 = 34;

    public static final int Constant647 = 8556;

    public static final int Constant648 = 2286;

    public static final int Constant649 = 687;

    public static final int Constant650 = 8403;

    public static final int Constant651 = 13878;

    public static final int Constant652 = 8398;

    public static final int Constant653 = 669;

    public static final int Constant654 = 1764;

    public static final int Constant655 = 14014;

    public static final int Constant656 = 1778;

    public static final int Constant657 = 114;

    public static final int Constant658 = 15032;

    public static final int Constant659 = 1129;

    public static final int Constant660 = 8353;

    public static final int Constant661 = 8373;

    public static final int Constant662 = 5037;

    public static final int Constant663 = 6009;

    public static final int Constant664 = 8604;

    public static final int Constant665 = 1712;

    public static final int Constant666 = 5071;

    public static final int Constant667 = 1746;

    public static final int Constant668 = 740;

    public static final int Constant669 = 2203;

    public static final int Constant670 = 15019;

    public static final int Constant671 = 2312;

    public static final int Constant672 = 8435;

    public static final int Constant673 = 7017;

    /**
     * Short constant with value 3. Constant970 is an int that also holds 3, so the two are equal
     * after widening.
     */
    public static final short Constant674 = 3;

    public static final int Constant675 = 13889;

    public static final int Constant676 = 596;

    public static final int Constant677 = 2701;

    public static final int Constant678 = 164;

    public static final int Constant679 = 8307;

    public static final int Constant680 = 8609;

    public static final int Constant681 = 9614;

    public static final int Constant682 = 10044;

    public static final int Constant683 = 1155;

    public static final int Constant684 = 7005;

    public static final int Constant685 = 1164;

    public static final int Constant686 = 1811;

    public static final int Constant687 = 567;

    public static final int Constant688 = 8239;

    public static final int Constant689 = 5088;

    public static final int Constant690 = 13813;

    public static final int Constant691 = 4209;

    public static final int Constant692 = 5915;

    public static final int Constant693 = 2698;

    public static final int Constant694 = 1177;

    public static final int Constant695 = 2674;

    public static final int Constant696 = 14046;

    public static final int Constant697 = 6708;

    public static final int Constant698 = 1787;

    public static final int Constant699 = 8598;

    public static final int Constant700 = 8220;

    public static final int Constant701 = 8333;

    public static final int Constant702 = 8464;

    public static final int Constant703 = 6800;

    public static final int Constant704 = 221;

    public static final int Constant705 = 192;

    public static final int Constant706 = 9619;

    public static final int Constant707 = 13890;

    public static final int Constant708 = 2357;

    public static final int Constant709 = 83;

    public static final int Constant710 = 4054;

    public static final int Constant711 = 8567;

    public static final int Constant712 = 780;

    public static final int Constant713 = 1111;

    public static final int Constant714 = 633;

    public static final int Constant715 = 1802;

    public static final int Constant716 = 728;

    public static final int Constant717 = 275;

    /**
     * Short constant with value 9. Constant868 is also a short holding 9, so the two are equal
     * with the same type and not only after widening. Only one may label a case in a switch on a
     * short, char-free int, or boxed Short.
     */
    public static final short Constant718 = 9;

    public static final int Constant719 = 215;

    public static final int Constant720 = 8483;

    public static final int Constant721 = 8549;

    public static final int Constant722 = 7051;

    public static final int Constant723 = 4319;

    public static final int Constant724 = 756;

    public static final int Constant725 = 2619;

    public static final int Constant726 = 9017;

    public static final int Constant727 = 9904;

    public static final int Constant728 = 6007;

    public static final int Constant729 = 1150;

    public static final int Constant730 = 11011;

    public static final int Constant731 = 1429;

    public static final int Constant732 = 8587;

    public static final int Constant733 = 8363;

    public static final int Constant734 = 8494;

    public static final int Constant735 = 229;

    public static final int Constant736 = 9503;

    public static final int Constant737 = 6827;

    public static final int Constant738 = 1819;

    public static final int Constant739 = 6003;

    public static final int Constant740 = 2207;

    public static final int Constant741 = 5052;

    public static final int Constant742 = 774;

    public static final int Constant743 = 110;

    public static final int Constant744 = 546;

    public static final int Constant745 = 13801;

    public static final int Constant746 = 104;

    public static final int Constant747 = 1393;

    public static final int Constant748 = 2383;

    public static final int Constant749 = 1080;

    public static final int Constant750 = 32;

    public static final int Constant751 = 6830;

    public static final int Constant752 = 565;

    public static final int Constant753 = 5011;

    public static final int Constant754 = 8560;

    public static final int Constant755 = 4206;

    public static final int Constant756 = 11026;

    public static final int Constant757 = 6817;

    public static final int Constant758 = 6839;

    public static final int Constant759 = 4318;

    public static final int Constant760 = 1462;

    public static final int Constant761 = 2185;

    public static final int Constant762 = 2225;

    public static final int Constant763 = 755;

    public static final int Constant764 = 1405;

    public static final int Constant765 = 8425;

    public static final int Constant766 = 6013;

    public static final int Constant767 = 6705;

    public static final int Constant768 = 2511;

    public static final int Constant769 = 1273;

    public static final int Constant770 = 9901;

    public static final int Constant771 = 9617;

    public static final int Constant772 = 1013;

    /**
     * Holds 0, the same value as CODE_0 near the end of the class. getMessage(0) autoboxes to
     * Integer 0 and is handled like any other code, so zero has no special path in the lookup.
     */
    public static final int Constant773 = 0;

    public static final int Constant774 = 13865;

    public static final int Constant775 = 745;

    public static final int Constant776 = 2670;

    public static final int Constant777 = 6016;

    public static final int Constant778 = 8523;

    public static final int Constant779 = 224;

    public static final int Constant780 = 1900;

    public static final int Constant781 = 1253;

    public static final int Constant782 = 2151;

    public static final int Constant783 = 1740;

    public static final int Constant784 = 9018;

    public static final int Constant785 = 2696;

    public static final int Constant786 = 1389;

    public static final int Constant787 = 2297;

    public static final int Constant788 = 1110;

    public static final int Constant789 = 15027;

    public static final int Constant790 = 8329;

    public static final int Constant791 = 125;

    public static final int Constant792 = 105;

    public static final int Constant793 = 539;

    public static final int Constant794 = 8615;

    public static final int Constant795 = 1348;

    public static final int Constant796 = 2403;

    public static final int Constant797 = 7002;

    public static final int Constant798 = 231;

    public static final int Constant799 = 154;

    public static final int Constant800 = 4207;

    public static final int Constant801 = 10048;

    public static final int Constant802 = 1444;

    public static final int Constant803 = 2377;

    public static final int Constant804 = 4393;

    public static final int Constant805 = 1442;

    public static final int Constant806 = 1901;

    public static final int Constant807 = 6612;

    public static final int Constant808 = 13837;

    public static final int Constant809 = 14007;

    public static final int Constant810 = 4203;

    public static final int Constant811 = 2140;

    public static final int Constant812 = 2317;

    public static final int Constant813 = 1332;

    public static final int Constant814 = 7009;

    /**
     * Holds 53, the same value as SHORT_CODE_53. getMessage treats the two identically.
     */
    public static final int Constant815 = 53;

    public static final int Constant816 = 2460;

    public static final int Constant817 = 5913;

    public static final int Constant818 = 8422;

    public static final int Constant819 = 7041;

    public static final int Constant820 = 9569;

    public static final int Constant821 = 14059;

    public static final int Constant822 = 14069;

    public static final int Constant823 = 1214;

    public static final int Constant824 = 1915;

    public static final int Constant825 = 8554;

    public static final int Constant826 = 4392;

    public static final int Constant827 = 770;

    public static final int Constant828 = 8544;

    public static final int Constant829 = 2252;

    public static final int Constant830 = 1792;

    public static final int Constant831 = 8505;

    public static final int Constant832 = 1366;

    public static final int Constant833 = 9707;

    public static final int Constant834 = 9501;

    public static final int Constant835 = 8361;

    public static final int Constant836 = 1300;

    public static final int Constant837 = 1608;

    public static final int Constant838 = 8647;

    public static final int Constant839 = 1003;

    public static final int Constant840 = 698;

    public static final int Constant841 = 649;

    public static final int Constant842 = 2019;

    public static final int Constant843 = 10043;

    public static final int Constant844 = 8648;

    public static final int Constant845 = 8441;

    public static final int Constant846 = 2282;

    public static final int Constant847 = 13010;

    public static final int Constant848 = 8404;

    public static final int Constant849 = 2102;

    public static final int Constant850 = 8503;

    public static final int Constant851 = 13021;

    public static final int Constant852 = 1116;

    public static final int Constant853 = 642;

    public static final int Constant854 = 8243;

    public static final int Constant855 = 2155;

    public static final int Constant856 = 8611;

    public static final int Constant857 = 2287;

    public static final int Constant858 = 5917;

    public static final int Constant859 = 1725;

    public static final int Constant860 = 544;

    public static final int Constant861 = 1417;

    public static final int Constant862 = 551;

    public static final int Constant863 = 5042;

    public static final int Constant864 = 6640;

    public static final int Constant865 = 9005;

    public static final int Constant866 = 8447;

    public static final int Constant867 = 6616;

    /**
     * Second short holding 9 (see Constant718). Because both are constant variables of the same
     * type and value, using both as case labels in one switch fails to compile.
     */
    public static final short Constant868 = 9;

    public static final int Constant869 = 553;

    public static final int Constant870 = 1021;

    public static final int Constant871 = 8469;

    public static final int Constant872 = 13822;

    public static final int Constant873 = 1935;

    public static final int Constant874 = 681;

    public static final int Constant875 = 8411;

    public static final int Constant876 = 5089;

    public static final int Constant877 = 4063;

    public static final int Constant878 = 1340;

    public static final int Constant879 = 8514;

    public static final int Constant880 = 8459;

    public static final int Constant881 = 6630;

    public static final int Constant882 = 8408;

    public static final int Constant883 = 10062;

    public static final int Constant884 = 9655;

    public static final int Constant885 = 1790;

    public static final int Constant886 = 576;

    public static final int Constant887 = 1619;

    public static final int Constant888 = 1307;

    public static final int Constant889 = 2318;

    public static final int Constant890 = 8443;

    public static final int Constant891 = 2507;

    public static final int Constant892 = 2187;

    public static final int Constant893 = 13817;

    public static final int Constant894 = 15017;

    public static final int Constant895 = 162;

    public static final int Constant896 = 4332;

    public static final int Constant897 = 5083;

    public static final int Constant898 = 8355;

    public static final int Constant899 = 7014;

    public static final int Constant900 = 581;

    public static final int Constant901 = 8579;

    public static final int Constant902 = 2106;

    public static final int Constant903 = 63;

    public static final int Constant904 = 1929;

    public static final int Constant905 = 1724;

    public static final int Constant906 = 14051;

    public static final int Constant907 = 568;

    public static final int Constant908 = 5027;

    public static final int Constant909 = 1079;

    public static final int Constant910 = 1805;

    public static final int Constant911 = 6805;

    public static final int Constant912 = 589;

    public static final int Constant913 = 1813;

    public static final int Constant914 = 8626;

    public static final int Constant915 = 2244;

    public static final int Constant916 = 220;

    public static final int Constant917 = 173;

    public static final int Constant918 = 1259;

    public static final int Constant919 = 8376;

    public static final int Constant920 = 1271;

    public static final int Constant921 = 7063;

    public static final int Constant922 = 13004;

    public static final int Constant923 = 1296;

    public static final int Constant924 = 5045;

    public static final int Constant925 = 2631;

    public static final int Constant926 = 588;

    public static final int Constant927 = 186;

    public static final int Constant928 = 14;

    public static final int Constant929 = 689;

    public static final int Constant930 = 9705;

    public static final int Constant931 = 2158;

    public static final int Constant932 = 8551;

    public static final int Constant933 = 2232;

    public static final int Constant934 = 15035;

    public static final int Constant935 = 725;

    public static final int Constant936 = 30;

    public static final int Constant937 = 5895;

    public static final int Constant938 = 1337;

    public static final int Constant939 = 8301;

    public static final int Constant940 = 627;

    public static final int Constant941 = 15203;

    public static final int Constant942 = 8568;

    public static final int Constant943 = 10052;

    public static final int Constant944 = 4317;

    public static final int Constant945 = 1083;

    public static final int Constant946 = 9852;

    public static final int Constant947 = 2142;

    public static final int Constant948 = 1101;

    public static final int Constant949 = 6604;

    public static final int Constant950 = 1109;

    public static final int Constant951 = 1114;

    public static final int Constant952 = 2192;

    public static final int Constant953 = 6702;

    public static final int Constant954 = 1743;

    public static final int Constant955 = 7057;

    public static final int Constant956 = 122;

    public static final int Constant957 = 15204;

    public static final int Constant958 = 8212;

    public static final int Constant959 = 1068;

    public static final int Constant960 = 1649;

    public static final int Constant961 = 254;

    public static final int Constant962 = 618;

    public static final int Constant963 = 1604;

    public static final int Constant964 = 5016;

    public static final int Constant965 = 15036;

    public static final int Constant966 = 6802;

    public static final int Constant967 = 1636;

    public static final int Constant968 = 9702;

    public static final int Constant969 = 1373;

    /**
     * Int holding 3, equal to the short Constant674.
     */
    public static final int Constant970 = 3;

    public static final int Constant971 = 1818;

    public static final int Constant972 = 696;

    public static final int Constant973 = 1279;

    /**
     * Int holding 12, equal to the short SHORT_CODE_12 declared later.
     */
    public static final int Constant974 = 12;

    public static final int Constant975 = 1378;

    public static final int Constant976 = 8539;

    public static final int Constant977 = 8488;

    public static final int Constant978 = 8414;

    public static final int Constant979 = 1221;

    public static final int Constant980 = 8409;

    public static final int Constant981 = 267;

    public static final int Constant982 = 8348;

    public static final int Constant983 = 222;

    public static final int Constant984 = 15108;

    public static final int Constant985 = 5065;

    public static final int Constant986 = 1202;

    public static final int Constant987 = 4330;

    public static final int Constant988 = 8244;

    public static final int Constant989 = 1774;

    public static final int Constant990 = 6818;

    public static final int Constant991 = 1704;

    public static final int Constant992 = 584;

    public static final int Constant993 = 303;

    /**
     * Int holding 34, equal to the short Constant646.
     */
    public static final int Constant994 = 34;

    public static final int Constant995 = 6646;

    public static final int Constant996 = 2230;

    public static final int Constant997 = 5919;

    public static final int Constant998 = 8318;

    public static final int Constant999 = 13009;

    public static final int Constant1000 = 14002;

    public static final int Constant1001 = 15001;

    /**
     * Last entry of the ConstantNNN run: a short holding 11, equal to the int CODE_11. After this
     * line, the names return to the CODE_ form, where the suffix again equals the value.
     */
    public static final short Constant1002 = 11;

    /**
     * Starts a second CODE_ run whose suffixes again equal the values. It is interleaved with
     * SHORT_CODE_ names that mark the short-typed members. The naming difference has no effect on
     * lookup, because getMessage receives every code as an int.
     */
    public static final int CODE_1151 = 1151;

    public static final int CODE_1318 = 1318;

    public static final int CODE_11004 = 11004;

    public static final int CODE_2165 = 2165;

    public static final int CODE_2431 = 2431;

    public static final int CODE_622 = 622;

    public static final int CODE_1786 = 1786;

    /**
     * Short form of 7, equal to the int CODE_7. Passing either to getMessage reaches the map as
     * Integer 7.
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
     * Short constant with value 13. Like every short here, it widens to int when passed to
     * getMessage.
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
     * Short form of 17. CODE_17 a little further down is the int with the same value.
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
     * Int 17, equal to SHORT_CODE_17. Only one of the two can label a case in one switch.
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

    /**
     * Int 10, equal to the later SHORT_CODE_10.
     */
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

    /**
     * Int 4, equal to the short Constant435.
     */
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

    /**
     * Int 8, equal to the later SHORT_CODE_8.
     */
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
     * Short constant with value 26. It widens to int 26 when passed to getMessage.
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
     * Short form of 38. The int CODE_38 a few entries later holds the same value.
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
     * Int 38, equal to SHORT_CODE_38.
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
     * Short constant with value 48. Both it and the next entry are short-typed and fit the byte
     * range, so either may be assigned to a byte without a cast.
     */
    public static final short SHORT_CODE_48 = 48;

    /**
     * Short form of 25, equal to the int Constant335.
     */
    public static final short SHORT_CODE_25 = 25;

    public static final int CODE_2298 = 2298;

    public static final int CODE_5050 = 5050;

    public static final int CODE_278 = 278;

    public static final int CODE_9609 = 9609;

    public static final int CODE_721 = 721;

    public static final int CODE_4350 = 4350;

    public static final int CODE_13025 = 13025;

    public static final int CODE_1074 = 1074;

    public static final int CODE_9560 = 9560;

    public static final int CODE_2630 = 2630;

    public static final int CODE_2614 = 2614;

    public static final int CODE_2356 = 2356;

    public static final int CODE_1627 = 1627;

    public static final int CODE_14097 = 14097;

    public static final int CODE_8325 = 8325;

    public static final int CODE_226 = 226;

    public static final int CODE_8402 = 8402;

    public static final int CODE_8201 = 8201;

    public static final int CODE_8218 = 8218;

    public static final int CODE_8420 = 8420;

    public static final int CODE_1804 = 1804;

    public static final int CODE_10071 = 10071;

    public static final int CODE_8540 = 8540;

    public static final int CODE_1163 = 1163;

    public static final int CODE_10092 = 10092;

    public static final int CODE_8573 = 8573;

    public static final int CODE_2434 = 2434;

    public static final int CODE_634 = 634;

    /**
     * Short form of 20. CODE_20 near the end of the class is the int with the same value.
     */
    public static final short SHORT_CODE_20 = 20;

    public static final int CODE_2108 = 2108;

    public static final int CODE_717 = 717;

    public static final int CODE_8260 = 8260;

    public static final int CODE_8400 = 8400;

    public static final int CODE_2370 = 2370;

    public static final int CODE_7049 = 7049;

    public static final int CODE_8613 = 8613;

    public static final int CODE_1453 = 1453;

    public static final int CODE_1180 = 1180;

    public static final int CODE_8406 = 8406;

    public static final int CODE_14087 = 14087;

    public static final int CODE_5900 = 5900;

    public static final int CODE_611 = 611;

    public static final int CODE_15207 = 15207;

    public static final int CODE_1717 = 1717;

    public static final int CODE_8570 = 8570;

    public static final int CODE_2615 = 2615;

    public static final int CODE_8210 = 8210;

    public static final int CODE_787 = 787;

    public static final int CODE_11005 = 11005;

    public static final int CODE_7006 = 7006;

    public static final int CODE_4100 = 4100;

    public static final int CODE_13876 = 13876;

    /**
     * Short form of 53, equal to the int Constant815.
     */
    public static final short SHORT_CODE_53 = 53;

    public static final int CODE_1607 = 1607;

    public static final int CODE_2457 = 2457;

    public static final int CODE_7055 = 7055;

    public static final int CODE_8214 = 8214;

    public static final int CODE_560 = 560;

    public static final int CODE_1933 = 1933;

    public static final int CODE_1503 = 1503;

    public static final int CODE_1379 = 1379;

    public static final int CODE_1191 = 1191;

    public static final int CODE_6846 = 6846;

    public static final int CODE_1181 = 1181;

    public static final int CODE_8380 = 8380;

    public static final int CODE_5063 = 5063;

    public static final int CODE_8242 = 8242;

    public static final int CODE_776 = 776;

    public static final int CODE_13894 = 13894;

    public static final int CODE_1292 = 1292;

    public static final int CODE_2501 = 2501;

    public static final int CODE_6835 = 6835;

    public static final int CODE_13812 = 13812;

    public static final int CODE_11028 = 11028;

    public static final int CODE_1209 = 1209;

    public static final int CODE_1374 = 1374;

    public static final int CODE_8555 = 8555;

    public static final int CODE_8235 = 8235;

    public static final int CODE_6629 = 6629;

    public static final int CODE_14028 = 14028;

    public static final int CODE_643 = 643;

    public static final int CODE_4303 = 4303;

    public static final int CODE_8010 = 8010;

    public static final int CODE_27 = 27;

    public static final int CODE_5892 = 5892;

    public static final int CODE_1077 = 1077;

    public static final int CODE_679 = 679;

    public static final int CODE_2222 = 2222;

    public static final int CODE_1320 = 1320;

    public static final int CODE_8607 = 8607;

    public static final int CODE_2316 = 2316;

    public static final int CODE_2375 = 2375;

    public static final int CODE_6717 = 6717;

    public static final int CODE_1401 = 1401;

    public static final int CODE_9613 = 9613;

    public static final int CODE_1616 = 1616;

    public static final int CODE_2632 = 2632;

    public static final int CODE_9602 = 9602;

    public static final int CODE_14037 = 14037;

    public static final int CODE_594 = 594;

    public static final int CODE_1652 = 1652;

    public static final int CODE_8306 = 8306;

    public static final int CODE_103 = 103;

    public static final int CODE_8577 = 8577;

    public static final int CODE_8259 = 8259;

    public static final int CODE_15102 = 15102;

    public static final int CODE_8517 = 8517;

    public static final int CODE_1219 = 1219;

    public static final int CODE_11013 = 11013;

    public static final int CODE_1768 = 1768;

    public static final int CODE_2115 = 2115;

    public static final int CODE_202 = 202;

    public static final int CODE_14099 = 14099;

    public static final int CODE_1014 = 1014;

    public static final int CODE_8352 = 8352;

    public static final int CODE_266 = 266;

    public static final int CODE_13874 = 13874;

    public static final int CODE_8396 = 8396;

    public static final int CODE_2334 = 2334;

    public static final int CODE_9007 = 9007;

    public static final int CODE_2122 = 2122;

    public static final int CODE_2465 = 2465;

    public static final int CODE_2149 = 2149;

    public static final int CODE_2695 = 2695;

    public static final int CODE_10093 = 10093;

    public static final int CODE_2168 = 2168;

    public static final int CODE_8227 = 8227;

    public static final int CODE_2011 = 2011;

    public static final int CODE_8460 = 8460;

    public static final int CODE_2640 = 2640;

    public static final int CODE_1739 = 1739;

    public static final int CODE_1760 = 1760;

    public static final int CODE_772 = 772;

    public static final int CODE_2683 = 2683;

    public static final int CODE_9559 = 9559;

    public static final int CODE_10047 = 10047;

    public static final int CODE_14074 = 14074;

    public static final int CODE_15016 = 15016;

    public static final int CODE_1213 = 1213;

    public static final int CODE_10110 = 10110;

    public static final int CODE_8537 = 8537;

    public static final int CODE_1281 = 1281;

    public static final int CODE_2452 = 2452;

    public static final int CODE_13804 = 13804;

    public static final int CODE_9801 = 9801;

    public static final int CODE_8476 = 8476;

    public static final int CODE_6831 = 6831;

    public static final int CODE_8423 = 8423;

    public static final int CODE_6006 = 6006;

    public static final int CODE_758 = 758;

    /**
     * Short form of 8, equal to the int CODE_8.
     */
    public static final short SHORT_CODE_8 = 8;

    public static final int CODE_789 = 789;

    public static final int CODE_70 = 70;

    public static final int CODE_1783 = 1783;

    public static final int CODE_1646 = 1646;

    public static final int CODE_1832 = 1832;

    public static final int CODE_351 = 351;

    public static final int CODE_15023 = 15023;

    public static final int CODE_1404 = 1404;

    public static final int CODE_15013 = 15013;

    public static final int CODE_1721 = 1721;

    public static final int CODE_8367 = 8367;

    public static final int CODE_1550 = 1550;

    /**
     * Short form of 12, equal to the int Constant974.
     */
    public static final short SHORT_CODE_12 = 12;

    public static final int CODE_13832 = 13832;

    public static final int CODE_1006 = 1006;

    public static final int CODE_647 = 647;

    public static final int CODE_8453 = 8453;

    public static final int CODE_15021 = 15021;

    public static final int CODE_14093 = 14093;

    public static final short SHORT_CODE_23 = 23;

    public static final int CODE_768 = 768;

    public static final int CODE_1926 = 1926;

    public static final int CODE_8359 = 8359;

    public static final int CODE_9554 = 9554;

    public static final int CODE_68 = 68;

    public static final int CODE_4212 = 4212;

    public static final int CODE_6600 = 6600;

    public static final int CODE_139 = 139;

    public static final int CODE_14052 = 14052;

    public static final int CODE_5085 = 5085;

    public static final int CODE_6843 = 6843;

    public static final int CODE_8504 = 8504;

    public static final int CODE_14039 = 14039;

    public static final int CODE_124 = 124;

    public static final int CODE_2141 = 2141;

    public static final int CODE_2181 = 2181;

    public static final int CODE_2669 = 2669;

    /**
     * Int 22, equal to the later SHORT_CODE_22.
     */
    public static final int CODE_22 = 22;

    public static final int CODE_6841 = 6841;

    public static final int CODE_2676 = 2676;

    public static final int CODE_1203 = 1203;

    public static final int CODE_541 = 541;

    public static final int CODE_705 = 705;

    public static final int CODE_552 = 552;

    public static final int CODE_1500 = 1500;

    public static final int CODE_1310 = 1310;

    public static final int CODE_2613 = 2613;

    public static final int CODE_10106 = 10106;

    public static final int CODE_8442 = 8442;

    public static final int CODE_113 = 113;

    public static final int CODE_107 = 107;

    public static final int CODE_8413 = 8413;

    public static final int CODE_5920 = 5920;

    public static final int CODE_785 = 785;

    public static final int CODE_1734 = 1734;

    public static final int CODE_10038 = 10038;

    public static final int CODE_8508 = 8508;

    public static final int CODE_8436 = 8436;

    public static final int CODE_1831 = 1831;

    public static final int CODE_6623 = 6623;

    public static final int CODE_8472 = 8472;

    public static final int CODE_15033 = 15033;

    public static final int CODE_13814 = 13814;

    public static final int CODE_599 = 599;

    public static final int CODE_1822 = 1822;

    public static final int CODE_1064 = 1064;

    public static final int CODE_1280 = 1280;

    public static final int CODE_8468 = 8468;

    public static final int CODE_10014 = 10014;

    public static final int CODE_8456 = 8456;

    public static final int CODE_1753 = 1753;

    public static final int CODE_14068 = 14068;

    public static final int CODE_6011 = 6011;

    public static final int CODE_15031 = 15031;

    public static final int CODE_1172 = 1172;

    public static final int CODE_8424 = 8424;

    public static final int CODE_7025 = 7025;

    public static final int CODE_11014 = 11014;

    public static final int CODE_2249 = 2249;

    public static final int CODE_11020 = 11020;

    /**
     * Short form of 10, equal to the int CODE_10.
     */
    public static final short SHORT_CODE_10 = 10;

    public static final int CODE_1726 = 1726;

    public static final int CODE_3009 = 3009;

    public static final int CODE_2234 = 2234;

    public static final int CODE_170 = 170;

    public static final int CODE_4005 = 4005;

    public static final int CODE_1916 = 1916;

    public static final int CODE_3005 = 3005;

    public static final int CODE_4003 = 4003;

    public static final int CODE_14053 = 14053;

    public static final int CODE_2190 = 2190;

    public static final int CODE_2200 = 2200;

    public static final int CODE_9555 = 9555;

    public static final int CODE_554 = 554;

    public static final int CODE_3004 = 3004;

    public static final int CODE_13824 = 13824;

    public static final int CODE_8437 = 8437;

    public static final int CODE_6709 = 6709;

    public static final int CODE_1931 = 1931;

    public static final int CODE_9752 = 9752;

    public static final int CODE_585 = 585;

    public static final int CODE_9712 = 9712;

    public static final int CODE_1808 = 1808;

    public static final int CODE_6621 = 6621;

    public static final int CODE_769 = 769;

    public static final int CODE_1767 = 1767;

    public static final int CODE_4327 = 4327;

    public static final int CODE_13017 = 13017;

    public static final int CODE_1261 = 1261;

    public static final int CODE_2509 = 2509;

    public static final int CODE_8304 = 8304;

    public static final int CODE_1648 = 1648;

    public static final int CODE_9709 = 9709;

    public static final int CODE_10070 = 10070;

    public static final int CODE_8506 = 8506;

    public static final int CODE_2209 = 2209;

    public static final int CODE_5028 = 5028;

    public static final int CODE_14107 = 14107;

    public static final int CODE_153 = 153;

    public static final int CODE_571 = 571;

    public static final int CODE_1071 = 1071;

    public static final int CODE_259 = 259;

    public static final int CODE_2342 = 2342;

    public static final int CODE_1260 = 1260;

    public static final int CODE_4211 = 4211;

    public static final int CODE_6718 = 6718;

    public static final int CODE_680 = 680;

    public static final int CODE_8006 = 8006;

    public static final int CODE_8397 = 8397;

    public static final int CODE_14019 = 14019;

    public static final int CODE_1618 = 1618;

    public static final int CODE_210 = 210;

    public static final int CODE_2341 = 2341;

    public static final int CODE_3002 = 3002;

    public static final int CODE_5026 = 5026;

    public static final int CODE_535 = 535;

    public static final int CODE_302 = 302;

    /**
     * Short constant with value 21. It widens to int 21 in getMessage.
     */
    public static final short SHORT_CODE_21 = 21;

    public static final int CODE_8562 = 8562;

    public static final int CODE_1239 = 1239;

    public static final int CODE_8592 = 8592;

    public static final int CODE_9611 = 9611;

    public static final int CODE_1406 = 1406;

    public static final int CODE_14047 = 14047;

    public static final int CODE_7058 = 7058;

    public static final int CODE_8593 = 8593;

    public static final int CODE_2517 = 2517;

    /**
     * Short form of 22, equal to the int CODE_22.
     */
    public static final short SHORT_CODE_22 = 22;

    public static final int CODE_6701 = 6701;

    public static final int CODE_277 = 277;

    public static final int CODE_8410 = 8410;

    public static final int CODE_5898 = 5898;

    public static final int CODE_15103 = 15103;

    public static final int CODE_1825 = 1825;

    public static final int CODE_6707 = 6707;

    /**
     * Int 0, the same value as Constant773. getMessage(CODE_0) looks up Integer 0 exactly like any
     * other key.
     */
    public static final int CODE_0 = 0;

    /**
     * Short constant with value 80. It widens to int 80 when compared with or passed as an int.
     */
    public static final short SHORT_CODE_80 = 80;

    public static final int CODE_4314 = 4314;

    public static final int CODE_1710 = 1710;

    public static final int CODE_64 = 64;

    public static final int CODE_1632 = 1632;

    public static final int CODE_13841 = 13841;

    public static final int CODE_1459 = 1459;

    public static final int CODE_151 = 151;

    public static final int CODE_14012 = 14012;

    public static final int CODE_1328 = 1328;

    public static final int CODE_678 = 678;

    public static final int CODE_130 = 130;

    public static final int CODE_1351 = 1351;

    public static final int CODE_2639 = 2639;

    public static final int CODE_1424 = 1424;

    public static final int CODE_8439 = 8439;

    public static final int CODE_2693 = 2693;

    public static final int CODE_13808 = 13808;

    public static final int CODE_2500 = 2500;

    public static final int CODE_1140 = 1140;

    public static final int CODE_2622 = 2622;

    public static final int CODE_1452 = 1452;

    public static final int CODE_1637 = 1637;

    public static final int CODE_9561 = 9561;

    public static final int CODE_4053 = 4053;

    public static final int CODE_1369 = 1369;

    public static final int CODE_1371 = 1371;

    public static final int CODE_8513 = 8513;

    public static final int CODE_5009 = 5009;

    public static final int CODE_5070 = 5070;

    public static final int CODE_8502 = 8502;

    public static final int CODE_135 = 135;

    /**
     * Int 20, equal to SHORT_CODE_20.
     */
    public static final int CODE_20 = 20;

    public static final int CODE_7067 = 7067;

    public static final int CODE_673 = 673;

    public static final int CODE_630 = 630;

    public static final int CODE_1741 = 1741;

    public static final int CODE_8532 = 8532;

    public static final int CODE_8013 = 8013;

    public static final int CODE_548 = 548;

    public static final int CODE_1796 = 1796;

    public static final int CODE_1256 = 1256;

    public static final int CODE_790 = 790;

    public static final int CODE_8612 = 8612;

    public static final int CODE_15202 = 15202;

    public static final int CODE_10004 = 10004;

    public static final int CODE_8491 = 8491;

    public static final int CODE_2146 = 2146;

    public static final int CODE_10058 = 10058;

    public static final int CODE_631 = 631;

    public static final int CODE_1070 = 1070;

    public static final int CODE_707 = 707;

    public static final int CODE_8245 = 8245;

    public static final int CODE_995 = 995;

    public static final int CODE_187 = 187;

    public static final int CODE_1629 = 1629;

    public static final int CODE_1126 = 1126;

    public static final int CODE_7061 = 7061;

    public static final int CODE_1388 = 1388;

    public static final int CODE_15034 = 15034;

    public static final int CODE_13024 = 13024;

    public static final int CODE_8378 = 8378;

    public static final int CODE_9713 = 9713;

    public static final int CODE_781 = 781;

    public static final int CODE_14008 = 14008;

    public static final int CODE_1359 = 1359;

    public static final int CODE_7038 = 7038;

    public static final int CODE_6012 = 6012;

    public static final int CODE_8627 = 8627;

    public static final int CODE_996 = 996;

    public static final int CODE_13864 = 13864;

    public static final int CODE_10103 = 10103;

    public static final int CODE_1707 = 1707;

    public static final int CODE_1628 = 1628;

    public static final int CODE_10051 = 10051;

    public static final int CODE_1751 = 1751;

    /**
     * Last constant before getMessage. Nothing in the class reads any of these constants, so their
     * values matter only to the code that uses them.
     */
    public static final int CODE_8606 = 8606;

    // Looks the code up in the message table; falls back to a formatted default when it has no entry.
    public static String getMessage(int code) {
        // Declared without a value because it is assigned inside the if condition on the next
        // line. The compiler accepts the later return, because the return runs only on the branch
        // where that assignment has already happened.
        String message;
        // The int code is autoboxed to an Integer, because HashMap.get looks up by equals and
        // hashCode. A short code passed by a caller has already widened to int, so SHORT_CODE_7
        // and CODE_7 find the same key. HashMap.get yields null for a code with no entry. The
        // result is stored in message and passed to StringHelper.isEmptyOrNull in the same
        // expression, so the map is read only once per call.
        if (!StringHelper.isEmptyOrNull(message = messages.get(code))) {
            // Reached only when StringHelper.isEmptyOrNull returns false for the stored value. The
            // text is returned without any formatting or reference to the code.
            return message;
        }
        // Fallback for every code whose stored value StringHelper.isEmptyOrNull accepts, including
        // any code absent from the map. The code itself is passed to StringHelper.formatObjects
        // together with the object that ElementFactory4.create("") returns, and that result is
        // returned. For example, getMessage(CODE_754) builds its result from that pattern object
        // and 754.
        return StringHelper.formatObjects(ElementFactory4.create(""), code);
    }
}
