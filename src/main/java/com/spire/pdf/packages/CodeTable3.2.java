package com.spire.pdf.packages;

/**
 * Holds only public compile-time constants and no state or methods. Each value is inlined into the
 * classes that read it, so editing a number here has no effect on them until they are recompiled
 * too. The class also keeps Java's implicit public no-argument constructor, so it can be
 * instantiated even though nothing here needs an instance.
 */
public class CodeTable3 {

    /**
     * Every field below is a primitive initialised with a literal, which makes it a constant
     * expression. That lets callers use these fields as case labels in a switch or inside other
     * constants. Changing any initialiser to a computed value, such as a method call, would break
     * that use.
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
     * Holds the same value, 19, as the short Constant544. Code that compares by value cannot tell
     * the two apart, and a switch cannot use both as labels without a duplicate-label error.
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
     * Declared short rather than int, so it can be assigned to a short or byte variable without a
     * cast. In arithmetic it is promoted to int like the other fields. Changing its type to int
     * would force casts wherever it is stored into a short.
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
     * Another short field. Its value 24 fits in a byte too, so it can also be assigned to a byte
     * variable without a cast. Widening it to int would change that.
     */
    public static final short Constant538 = 24;

    public static final int Constant539 = 8535;

    public static final int Constant540 = 2279;

    public static final int Constant541 = 9708;

    public static final int Constant542 = 1331;

    public static final int Constant543 = 8342;

    /**
     * A short field with the same numeric value as Constant418 (int, 19). Mixed comparisons such
     * as Constant418 == Constant544 are true after the short is promoted to int.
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
     * The last short field, with value 34. Like the other three short fields, it needs no cast
     * when assigned to short or byte targets, because the value is within range.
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

    /**
     * All values in this class are positive and below 16,000, so each one fits in a short (max
     * 32,767). Narrowing any int field to short would still compile as a constant. Adding a value
     * above 32,767 to a short field would not.
     */
    public static final int Constant668 = 740;

}
