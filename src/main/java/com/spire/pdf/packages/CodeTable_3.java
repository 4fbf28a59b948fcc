/*
 * Holds a flat table of named integer codes and no behaviour. Every member is a public static
 * final field set from a literal, so nothing here changes at run time and there is no order of
 * calls to respect. Because each field is a compile-time constant, javac copies its value into any
 * class that names it rather than reading it from here at run time, so a changed value reaches
 * other classes only when they are recompiled too. Values run from 0 to 15011, and six fields are
 * declared short rather than int.
 */
package com.spire.pdf.packages;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries no
 * state of its own, because every field is static, and every lookup gives the same result through
 * the class name or through an instance. Nothing else in the class runs, so loading it only sets
 * these literals.
 */
public class CodeTable_3 {
	/**
	 * No field refers to another field, so declaration order has no effect on any value. Entries
	 * can be moved, grouped or sorted without changing what callers see. The layout follows
	 * neither the numbers in the names nor the values.
	 */
	public static final int CODE_1154 = 10061;
	public static final int CODE_1155 = 1250;
	/**
	 * Declared short, so the literal 52 must fit the range -32768 to 32767, which lets the
	 * compiler narrow it without a cast. In arithmetic it is promoted back to int: CODE_1156 + 1
	 * is the int 53, and storing that result in a short needs an explicit cast unless the whole
	 * expression is constant.
	 */
	public static final short CODE_1156 = 52;
	public static final int CODE_1157 = 1295;
	public static final int CODE_1158 = 1626;
	public static final int CODE_1159 = 543;
	public static final int CODE_1160 = 1314;
	public static final int CODE_1161 = 8445;
	public static final int CODE_1162 = 8202;
	public static final int CODE_1163 = 2679;
	public static final int CODE_1164 = 6622;
	public static final int CODE_1165 = 2634;
	public static final int CODE_1166 = 9653;
	public static final int CODE_1167 = 8326;
	public static final int CODE_1168 = 2515;
	public static final int CODE_1169 = 13852;
	public static final int CODE_1170 = 13870;
	public static final int CODE_1171 = 1643;
	public static final int CODE_1172 = 5040;
	public static final int CODE_1173 = 6607;
	public static final int CODE_1174 = 1460;
	public static final int CODE_1175 = 6633;
	public static final int CODE_1176 = 5048;
	public static final int CODE_1177 = 6847;
	public static final int CODE_1178 = 3950;
	public static final int CODE_1179 = 6837;
	public static final int CODE_1180 = 402;
	public static final int CODE_1181 = 8625;
	public static final int CODE_1182 = 10046;
	public static final int CODE_1183 = 6601;
	public static final int CODE_1184 = 65;
	public static final int CODE_1185 = 2378;
	public static final int CODE_1186 = 9607;
	public static final int CODE_1187 = 1205;
	public static final int CODE_1188 = 317;
	public static final int CODE_1189 = 6605;
	public static final int CODE_1190 = 8538;
	public static final int CODE_1191 = 2677;
	public static final int CODE_1192 = 5031;
	public static final int CODE_1193 = 591;
	public static final int CODE_1194 = 9711;
	public static final int CODE_1195 = 8224;
	public static final int CODE_1196 = 1807;
	public static final int CODE_1197 = 1769;
	public static final int CODE_1198 = 1773;
	public static final int CODE_1199 = 5041;
	/**
	 * Another short field, holding 40. Comparing it with an int code of the same value using == is
	 * true after promotion, so the declared type never separates two equal codes.
	 */
	public static final short CODE_1200 = 40;
	public static final int CODE_1201 = 746;
	public static final int CODE_1202 = 1176;
	public static final int CODE_1203 = 999;
	public static final int CODE_1204 = 3001;
	public static final int CODE_1205 = 8428;
	public static final int CODE_1206 = 724;
	public static final int CODE_1207 = 2117;
	public static final int CODE_1208 = 6000;
	public static final int CODE_1209 = 6712;
	public static final int CODE_1210 = 6021;
	public static final int CODE_1211 = 6620;
	public static final int CODE_1212 = 759;
	public static final int CODE_1213 = 1749;
	public static final int CODE_1214 = 598;
	public static final int CODE_1215 = 9715;
	public static final int CODE_1216 = 607;
	/**
	 * Zero is also the value Java gives an int field or array element that was never assigned. A
	 * slot holding this code therefore looks the same as one left at its default, so a caller
	 * cannot use 0 to tell "unset" apart from this entry.
	 */
	public static final int CODE_1217 = 0;
	public static final int CODE_1218 = 8429;
	public static final int CODE_1219 = 7015;
	public static final int CODE_1220 = 2240;
	public static final int CODE_1221 = 8230;
	public static final int CODE_1222 = 1315;
	public static final int CODE_1223 = 1922;
	public static final int CODE_1224 = 8520;
	public static final int CODE_1225 = 2015;
	public static final int CODE_1226 = 7003;
	public static final int CODE_1227 = 13848;
	public static final int CODE_1228 = 616;
	public static final int CODE_1229 = 2284;
	/**
	 * 15011 is the largest value in the table and no value is negative. Every int constant here is
	 * therefore below 32767 and can be assigned to a short or char variable without a cast under
	 * constant-expression narrowing. Values above 127, such as this one, still need a cast to fit
	 * a byte. A caller that uses -1 as a "no code" marker cannot collide with any entry.
	 */
	public static final int CODE_1230 = 15011;
	public static final int CODE_1231 = 13834;
	public static final int CODE_1232 = 675;
	public static final int CODE_1233 = 1747;
	public static final int CODE_1234 = 1456;
	public static final int CODE_1235 = 10107;
	public static final int CODE_1236 = 1723;
	public static final int CODE_1237 = 201;
	public static final int CODE_1238 = 195;
	public static final int CODE_1239 = 5030;
	public static final int CODE_1240 = 50;
	public static final int CODE_1241 = 13838;
	public static final int CODE_1242 = 1053;
	public static final int CODE_1243 = 1797;
	public static final int CODE_1244 = 5072;
	public static final int CODE_1245 = 1403;
	public static final int CODE_1246 = 1908;
	public static final int CODE_1247 = 14030;
	public static final int CODE_1248 = 6703;
	public static final int CODE_1249 = 1241;
	public static final int CODE_1250 = 5022;
	public static final int CODE_1251 = 13839;
	public static final int CODE_1252 = 298;
	public static final int CODE_1253 = 1358;
	public static final int CODE_1254 = 1791;
	public static final int CODE_1255 = 207;
	public static final int CODE_1256 = 5;
	public static final int CODE_1257 = 638;
	public static final int CODE_1258 = 555;
	public static final int CODE_1259 = 5076;
	public static final int CODE_1260 = 6002;
	public static final int CODE_1261 = 1165;
	public static final int CODE_1262 = 8524;
	public static final int CODE_1263 = 5051;
	public static final int CODE_1264 = 2351;
	public static final int CODE_1265 = 1290;
	public static final int CODE_1266 = 8600;
	public static final int CODE_1267 = 4201;
	public static final int CODE_1268 = 1386;
	public static final int CODE_1269 = 1410;
	public static final int CODE_1270 = 2193;
	public static final int CODE_1271 = 8323;
	public static final int CODE_1272 = 2454;
	public static final int CODE_1273 = 2480;
	public static final int CODE_1274 = 167;
	public static final int CODE_1275 = 1795;
	public static final int CODE_1276 = 6015;
	public static final int CODE_1277 = 2550;
	public static final int CODE_1278 = 2280;
	public static final int CODE_1279 = 13891;
	public static final int CODE_1280 = 1910;
	public static final int CODE_1281 = 2402;
	public static final int CODE_1282 = 7066;
	public static final int CODE_1283 = 8591;
	public static final int CODE_1284 = 8257;
	/**
	 * Holds 39, the same value as the int field CODE_166 further down. If both are used as case
	 * labels in one switch, compilation fails with a duplicate label. A == test also cannot
	 * distinguish them: a value of 39 matches both.
	 */
	public static final short CODE_1285 = 39;
	public static final int CODE_1286 = 5926;
	public static final int CODE_1287 = 1354;
	public static final int CODE_1288 = 14067;
	public static final int CODE_1289 = 1335;
	public static final int CODE_1290 = 1828;
	public static final int CODE_1291 = 2116;
	public static final int CODE_1292 = 2246;
	public static final int CODE_1293 = 4002;
	public static final int CODE_1294 = 180;
	public static final int CODE_1295 = 11009;
	public static final int CODE_1296 = 29;
	/**
	 * The numbers in the names restart at 22 here and then count upward, but the values do not
	 * follow them. For example, CODE_22 is 301 while CODE_122 is 300. Any lookup must therefore go
	 * by the value itself, not by its position or its suffix.
	 */
	public static final int CODE_22 = 301;
	public static final int CODE_23 = 1914;
	public static final int CODE_24 = 5080;
	public static final int CODE_25 = 13835;
	public static final int CODE_26 = 5914;
	public static final int CODE_27 = 8335;
	public static final int CODE_28 = 2668;
	public static final int CODE_29 = 2277;
	public static final int CODE_30 = 2285;
	public static final int CODE_31 = 230;
	public static final int CODE_32 = 8559;
	public static final int CODE_33 = 8571;
	public static final int CODE_34 = 8446;
	public static final int CODE_35 = 1206;
	public static final int CODE_36 = 9008;
	public static final int CODE_37 = 1285;
	public static final int CODE_38 = 2382;
	public static final int CODE_39 = 15;
	public static final int CODE_40 = 2214;
	public static final int CODE_41 = 1313;
	public static final int CODE_42 = 2167;
	public static final int CODE_43 = 1718;
	public static final int CODE_44 = 9002;
	public static final int CODE_45 = 8545;
	public static final int CODE_46 = 13849;
	public static final int CODE_47 = 14048;
	public static final int CODE_48 = 2470;
	public static final int CODE_49 = 121;
	public static final int CODE_50 = 14066;
	public static final int CODE_51 = 2616;
	public static final int CODE_52 = 1934;
	public static final int CODE_53 = 2281;
	public static final int CODE_54 = 8241;
	public static final int CODE_55 = 1703;
	public static final int CODE_56 = 702;
	public static final int CODE_57 = 1257;
	public static final int CODE_58 = 1073;
	public static final int CODE_59 = 1352;
	public static final int CODE_60 = 8471;
	public static final int CODE_61 = 8238;
	public static final int CODE_62 = 1325;
	public static final int CODE_63 = 13022;
	public static final int CODE_64 = 8533;
	public static final int CODE_65 = 2004;
	public static final int CODE_66 = 6844;
	public static final int CODE_67 = 6811;
	public static final int CODE_68 = 2404;
	public static final int CODE_69 = 9612;
	public static final int CODE_70 = 595;
	public static final int CODE_71 = 1058;
	public static final int CODE_72 = 6834;
	public static final int CODE_73 = 8624;
	public static final int CODE_74 = 6017;
	/**
	 * Short field holding 37. Like the other short entries, it widens to int wherever it meets an
	 * int operand, method parameter or switch on int.
	 */
	public static final short CODE_75 = 37;
	public static final int CODE_76 = 1238;
	public static final int CODE_77 = 1381;
	public static final int CODE_78 = 5905;
	public static final int CODE_79 = 8461;
	public static final int CODE_80 = 572;
	public static final int CODE_81 = 7062;
	public static final int CODE_82 = 174;
	public static final int CODE_83 = 10066;
	public static final int CODE_84 = 4306;
	public static final int CODE_85 = 1620;
	public static final int CODE_86 = 4205;
	/**
	 * Short field holding 51, one below the short CODE_1156 (52). Code that ranges over small
	 * values, for instance a check that a value falls between 37 and 52, will take in several of
	 * the short fields at once.
	 */
	public static final short CODE_87 = 51;
	public static final int CODE_88 = 2131;
	public static final int CODE_89 = 2637;
	public static final int CODE_90 = 9004;
	public static final int CODE_91 = 1390;
	public static final int CODE_92 = 4311;
	public static final int CODE_93 = 2467;
	public static final int CODE_94 = 7013;
	public static final int CODE_95 = 654;
	public static final int CODE_96 = 13867;
	public static final int CODE_97 = 2681;
	public static final int CODE_98 = 579;
	public static final int CODE_99 = 212;
	public static final int CODE_100 = 8215;
	public static final int CODE_101 = 5903;
	public static final int CODE_102 = 2453;
	public static final int CODE_103 = 2617;
	public static final int CODE_104 = 13845;
	public static final int CODE_105 = 691;
	public static final int CODE_106 = 8458;
	public static final int CODE_107 = 1226;
	public static final int CODE_108 = 2618;
	public static final int CODE_109 = 13863;
	public static final int CODE_110 = 13868;
	public static final int CODE_111 = 8578;
	public static final int CODE_112 = 1394;
	public static final int CODE_113 = 14050;
	public static final int CODE_114 = 2224;
	public static final int CODE_115 = 1020;
	public static final int CODE_116 = 8226;
	public static final int CODE_117 = 2682;
	public static final int CODE_118 = 6200;
	public static final int CODE_119 = 5054;
	public static final int CODE_120 = 1437;
	public static final int CODE_121 = 8382;
	public static final int CODE_122 = 300;
	public static final int CODE_123 = 1650;
	public static final int CODE_124 = 108;
	/**
	 * Short field holding 32, the smallest of the six short values. Unlike the short fields, the
	 * int fields here cannot be assigned to a short variable without a cast unless the value is a
	 * constant the compiler sees fits.
	 */
	public static final short CODE_125 = 32;
	public static final int CODE_126 = 8582;
	public static final int CODE_127 = 713;
	public static final int CODE_128 = 1711;
	public static final int CODE_129 = 23;
	public static final int CODE_130 = 2236;
	public static final int CODE_131 = 7016;
	public static final int CODE_132 = 13830;
	public static final int CODE_133 = 1722;
	public static final int CODE_134 = 9552;
	public static final int CODE_135 = 9556;
	public static final int CODE_136 = 1759;
	public static final int CODE_137 = 2505;
	public static final int CODE_138 = 14022;
	public static final int CODE_139 = 1322;
	public static final int CODE_140 = 2623;
	public static final int CODE_141 = 6645;
	public static final int CODE_142 = 144;
	public static final int CODE_143 = 1056;
	public static final int CODE_144 = 8360;
	public static final int CODE_145 = 8209;
	public static final int CODE_146 = 13883;
	public static final int CODE_147 = 1461;
	public static final int CODE_148 = 14005;
	public static final int CODE_149 = 1223;
	public static final int CODE_150 = 8497;
	public static final int CODE_151 = 8518;
	public static final int CODE_152 = 1397;
	public static final int CODE_153 = 5904;
	public static final int CODE_154 = 686;
	public static final int CODE_155 = 4338;
	public static final int CODE_156 = 13018;
	public static final int CODE_157 = 3011;
	public static final int CODE_158 = 2625;
	public static final int CODE_159 = 14020;
	public static final int CODE_160 = 4334;
	public static final int CODE_161 = 8017;
	public static final int CODE_162 = 8012;
	public static final int CODE_163 = 5013;
	public static final int CODE_164 = 71;
	public static final int CODE_165 = 1215;
	/**
	 * Int field holding 39, the same as the short CODE_1285 above. A value of 39 read from input
	 * therefore matches both names, and code that maps values back to names has to settle which
	 * one wins.
	 */
	public static final int CODE_166 = 39;
	public static final int CODE_167 = 258;
	public static final int CODE_168 = 9009;
	public static final int CODE_169 = 708;
	public static final int CODE_170 = 8371;
	public static final int CODE_171 = 13836;
	public static final int CODE_172 = 15010;
	public static final int CODE_173 = 10037;
	public static final int CODE_174 = 5039;
	public static final int CODE_175 = 757;
	public static final int CODE_176 = 2247;
	public static final int CODE_177 = 11023;
	public static final int CODE_178 = 1735;
	public static final int CODE_179 = 9551;
	public static final int CODE_180 = 8384;
	public static final int CODE_181 = 193;
	public static final int CODE_182 = 1391;
	public static final int CODE_183 = 1780;
	public static final int CODE_184 = 8237;
	public static final int CODE_185 = 13833;
	public static final int CODE_186 = 1362;
	public static final int CODE_187 = 1142;
	public static final int CODE_188 = 5901;
	public static final int CODE_189 = 6807;
	public static final int CODE_190 = 14021;
	public static final int CODE_191 = 8516;
	public static final int CODE_192 = 2519;
	public static final int CODE_193 = 2405;
	public static final int CODE_194 = 8557;
	public static final int CODE_195 = 1115;
	public static final int CODE_196 = 13012;
	public static final int CODE_197 = 2270;
	public static final int CODE_198 = 13802;
	public static final int CODE_199 = 1719;
	public static final int CODE_200 = 4391;
	public static final int CODE_201 = 672;
	public static final int CODE_202 = 8320;
	public static final int CODE_203 = 574;
	public static final int CODE_204 = 13023;
	public static final int CODE_205 = 2013;
	public static final int CODE_206 = 26;
	public static final int CODE_207 = 2391;
	public static final int CODE_208 = 1436;
	public static final int CODE_209 = 8347;
	public static final int CODE_210 = 610;
	public static final int CODE_211 = 7044;
	public static final int CODE_212 = 1744;
	public static final int CODE_213 = 2672;
	public static final int CODE_214 = 15002;
	/**
	 * Declared int, despite the suffix in its name. It behaves like every other int constant here:
	 * its value 2180 is inlined into callers, and it can be narrowed to short only as a constant
	 * or with a cast.
	 */
	public static final int CODE_93_SHORT = 2180;
	public static final int CODE_94_SHORT = 18;
	public static final int CODE_95_SHORT = 1826;
	public static final int CODE_96_SHORT = 1824;
	public static final int CODE_215 = 2003;
	public static final int CODE_97_SHORT = 2704;
	public static final int CODE_216 = 6821;
	public static final int CODE_217 = 2294;
	/**
	 * Another int value in the 14000 range, next to CODE_138 (14022) and CODE_159 (14020). Callers
	 * that test ranges rather than exact values would take these adjacent codes together.
	 */
	public static final int CODE_98_SHORT = 14023;
	public static final int CODE_99_SHORT = 8564;
	public static final int CODE_100_SHORT = 6647;
	public static final int CODE_218 = 86;
	public static final int CODE_219 = 2502;
	public static final int CODE_101_SHORT = 1750;
	public static final int CODE_102_SHORT = 5032;
	/**
	 * Holds 10111, one of the larger values in the table. It is still well below the short limit,
	 * so the narrowing rules given for 15011 apply here too.
	 */
	public static final int CODE_220 = 10111;
	public static final int CODE_103_SHORT = 9606;
	public static final int CODE_104_SHORT = 7042;
	public static final int CODE_221 = 8601;
	public static final int CODE_105_SHORT = 159;
	/**
	 * Last entry. A new field added below takes effect in another class only once that class is
	 * recompiled, as with any value change. If its value equals an existing one, as with the two
	 * 39s, the new field cannot share a switch with its twin.
	 */
	public static final int CODE_106_SHORT = 1316;
}
