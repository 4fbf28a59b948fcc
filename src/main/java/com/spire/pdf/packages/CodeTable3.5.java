/*
 * Holds a fixed table of named integer codes as public static final fields, with no methods, no
 * instance state and no initialization logic. Every value is a compile-time constant that other
 * code reads directly. The compiler copies such constants into each class that uses them, so a
 * changed value here only reaches callers after they are recompiled as well. Most fields are int
 * and four are declared short; every value lies between 0 and 15080, which fits either type.
 */
package com.spire.pdf.packages;

/**
 * No constructor is declared, so Java supplies a public no-argument one. Creating an instance
 * gains nothing, because each member is static and is read as CodeTable3.Name.
 */
public class CodeTable3
{

    /**
     * Field order follows neither the numeric suffix nor the value. For example, Constant502 is
     * 6832 while the next field, Constant503, is 2314, and suffixes from the 1180 series sit among
     * the 500-series fields. Code that needs the values sorted or grouped has to arrange them
     * itself.
     */
    public static final int Constant502 = 6832;
    public static final int Constant503 = 2314;
    public static final int Constant1180 = 4313;
    public static final int Constant504 = 8332;
    public static final int Constant505 = 8440;
    public static final int Constant506 = 5061;
    public static final int Constant507 = 747;
    public static final int Constant508 = 6118;
    public static final int Constant509 = 8614;
    public static final int Constant510 = 540;
    public static final int Constant1181 = 8484;
    public static final int Constant511 = 5068;
    public static final int Constant512 = 1634;
    public static final int Constant513 = 997;
    public static final int Constant514 = 3013;
    public static final int Constant515 = 2202;
    public static final int Constant516 = 8486;
    public static final int Constant517 = 14009;
    public static final int Constant518 = 4051;
    public static final int Constant519 = 197;
    public static final int Constant520 = 676;
    public static final int Constant521 = 2157;
    public static final int Constant522 = 9704;
    public static final int Constant1182 = 1899;
    public static final int Constant1183 = 665;
    public static final int Constant523 = 2310;
    public static final int Constant524 = 1237;
    public static final int Constant525 = 8305;
    public static final int Constant526 = 8581;
    public static final int Constant527 = 6823;
    public static final int Constant1184 = 2638;
    public static final int Constant528 = 601;
    public static final int Constant529 = 59;
    public static final int Constant530 = 1617;
    public static final int Constant531 = 208;
    public static final int Constant532 = 9505;
    public static final int Constant1185 = 1755;
    public static final int Constant533 = 2458;
    public static final int Constant534 = 1355;
    public static final int Constant535 = 14040;
    /**
     * As compile-time constants, these fields can serve as switch case labels. Two labels with the
     * same value in one switch are a compile error, so check for equal values before using several
     * fields as cases together. Constant1186 and Constant625, which are both 2, are one such pair.
     */
    public static final int Constant536 = 1;
    public static final int Constant537 = 8302;
    public static final int Constant538 = 8531;
    public static final int Constant539 = 8490;
    public static final int Constant540 = 2154;
    public static final int Constant541 = 203;
    public static final int Constant542 = 14058;
    public static final int Constant543 = 566;
    /**
     * This field is declared short rather than int. Its value 2 equals Constant625, so
     * Constant1186 == Constant625 is true once the short is widened to int. For the same reason
     * the two cannot both be case labels in one switch.
     */
    public static final short Constant1186 = 2;
    public static final int Constant544 = 4310;
    public static final int Constant545 = 10039;
    public static final int Constant1187 = 14004;
    public static final int Constant546 = 8558;
    public static final int Constant547 = 1204;
    public static final int Constant548 = 9654;
    public static final int Constant549 = 214;
    public static final int Constant550 = 775;
    public static final int Constant551 = 5015;
    public static final int Constant552 = 15028;
    public static final int Constant553 = 2221;
    public static final int Constant554 = 582;
    public static final int Constant1188 = 8580;
    public static final int Constant1189 = 608;
    public static final int Constant555 = 2678;
    public static final int Constant556 = 650;
    public static final int Constant557 = 13851;
    public static final int Constant1190 = 8003;
    public static final int Constant558 = 1784;
    public static final int Constant559 = 8248;
    public static final int Constant560 = 1898;
    public static final int Constant561 = 1004;
    public static final int Constant562 = 2220;
    public static final int Constant563 = 14035;
    public static final int Constant564 = 6809;
    public static final int Constant565 = 1113;
    public static final int Constant566 = 653;
    public static final int Constant567 = 9716;
    public static final int Constant568 = 5928;
    public static final int Constant569 = 8457;
    public static final int Constant570 = 6833;
    public static final int Constant1191 = 123;
    public static final int Constant571 = 2665;
    public static final int Constant572 = 8444;
    public static final int Constant573 = 723;
    public static final int Constant574 = 69;
    public static final int Constant1192 = 6826;
    /**
     * This is the only field whose value is 0. That is also the value an unassigned int field or a
     * fresh int array element holds, so a zero seen elsewhere cannot by itself be told apart from
     * an unset slot.
     */
    public static final int Constant575 = 0;
    public static final int Constant576 = 6632;
    public static final int Constant577 = 2385;
    public static final int Constant578 = 8368;
    public static final int Constant1193 = 605;
    public static final int Constant1194 = 14026;
    public static final int Constant579 = 8575;
    public static final int Constant580 = 13850;
    public static final int Constant581 = 131;
    public static final int Constant582 = 536;
    public static final int Constant583 = 2271;
    public static final int Constant584 = 6004;
    public static final int Constant585 = 5023;
    public static final int Constant586 = 1384;
    public static final int Constant587 = 1235;
    public static final int Constant1195 = 13831;
    public static final int Constant588 = 10112;
    public static final int Constant589 = 8528;
    public static final int Constant590 = 1329;
    public static final int Constant591 = 8390;
    public static final int Constant592 = 14036;
    public static final int Constant593 = 8338;
    public static final int Constant594 = 6842;
    public static final int Constant595 = 1732;
    public static final int Constant596 = 2217;
    public static final int Constant597 = 8566;
    public static final int Constant598 = 10109;
    public static final int Constant599 = 14081;
    public static final int Constant600 = 2274;
    public static final int Constant601 = 2392;
    public static final int Constant602 = 606;
    public static final int Constant603 = 112;
    public static final int Constant604 = 4390;
    public static final int Constant605 = 1005;
    public static final int Constant606 = 1264;
    /**
     * This is a short constant. Constant607 + 1 is itself a constant expression with value 42, and
     * it assigns to a short without a cast because 42 fits. Constant607 + n, where n is an int
     * variable, yields an int that needs an explicit cast to go back into a short.
     */
    public static final short Constant607 = 41;
    public static final int Constant608 = 2138;
    public static final int Constant609 = 3016;
    public static final int Constant610 = 13;
    public static final int Constant611 = 1803;
    public static final int Constant612 = 13861;
    public static final int Constant613 = 9905;
    public static final int Constant614 = 2228;
    public static final int Constant615 = 14098;
    public static final int Constant616 = 1128;
    public static final int Constant617 = 150;
    public static final int Constant618 = 8011;
    public static final int Constant619 = 1061;
    public static final int Constant620 = 7054;
    public static final int Constant621 = 6643;
    public static final int Constant622 = 5004;
    public static final int Constant623 = 1173;
    public static final int Constant624 = 8510;
    /**
     * This int field has the same value, 2, as the short Constant1186. Comparisons between the two
     * succeed after widening, and a switch cannot list both as cases.
     */
    public static final int Constant625 = 2;
    public static final int Constant626 = 2508;
    public static final int Constant627 = 4500;
    public static final int Constant628 = 1603;
    public static final int Constant629 = 1327;
    public static final int Constant630 = 8229;
    public static final int Constant631 = 8315;
    public static final int Constant632 = 6626;
    public static final int Constant633 = 9710;
    public static final int Constant634 = 10056;
    public static final int Constant635 = 8344;
    public static final int Constant636 = 688;
    public static final int Constant637 = 14100;
    public static final int Constant638 = 1375;
    public static final int Constant639 = 8377;
    public static final int Constant640 = 9502;
    public static final int Constant641 = 8583;
    public static final int Constant642 = 5010;
    public static final int Constant643 = 8222;
    public static final int Constant644 = 2237;
    public static final int Constant645 = 234;
    public static final int Constant646 = 767;
    public static final int Constant647 = 646;
    public static final int Constant648 = 1713;
    public static final int Constant649 = 9717;
    public static final int Constant650 = 15026;
    public static final int Constant651 = 8254;
    public static final int Constant652 = 6808;
    public static final int Constant653 = 8519;
    public static final int Constant654 = 2662;
    public static final int Constant655 = 14070;
    public static final int Constant656 = 1245;
    public static final int Constant657 = 1613;
    public static final int Constant658 = 5079;
    public static final int Constant659 = 764;
    public static final int Constant660 = 2484;
    public static final int Constant661 = 5038;
    public static final int Constant662 = 9719;
    public static final int Constant663 = 9714;
    public static final int Constant664 = 9;
    public static final int Constant665 = 1923;
    public static final int Constant666 = 10105;
    public static final int Constant667 = 1765;
    public static final int Constant668 = 487;
    public static final int Constant669 = 15012;
    public static final int Constant670 = 1622;
    public static final int Constant671 = 623;
    public static final int Constant672 = 1067;
    public static final int Constant673 = 8525;
    public static final int Constant674 = 994;
    public static final int Constant675 = 8014;
    public static final int Constant676 = 1330;
    public static final int Constant677 = 8608;
    public static final int Constant678 = 4309;
    public static final int Constant679 = 5056;
    public static final int Constant680 = 6810;
    /**
     * Passing this short field to a method overloaded for both short and int selects the short
     * version. An int field holding the same number would select the int version instead.
     */
    public static final short Constant681 = 50;
    public static final int Constant682 = 14033;
    public static final int Constant683 = 2016;
    public static final int Constant684 = 9615;
    public static final int Constant685 = 1827;
    public static final int Constant686 = 2340;
    public static final int Constant687 = 2692;
    public static final int Constant688 = 683;
    public static final int Constant689 = 14056;
    public static final int Constant690 = 2374;
    public static final int Constant691 = 1809;
    public static final int Constant692 = 5081;
    public static final int Constant693 = 8417;
    public static final int Constant694 = 2705;
    public static final int Constant695 = 8412;
    public static final int Constant696 = 14078;
    public static final int Constant697 = 1426;
    public static final int Constant698 = 703;
    public static final int Constant699 = 191;
    public static final int Constant700 = 14086;
    public static final int Constant701 = 15003;
    public static final int Constant702 = 1455;
    public static final int Constant703 = 8221;
    public static final int Constant704 = 1412;
    public static final int Constant705 = 5002;
    public static final int Constant706 = 2022;
    public static final int Constant707 = 14041;
    public static final int Constant708 = 2162;
    public static final int Constant709 = 1623;
    public static final int Constant710 = 8375;
    public static final int Constant711 = 13800;
    public static final int Constant712 = 2137;
    public static final int Constant713 = 1631;
    public static final int Constant714 = 1343;
    public static final int Constant715 = 1103;
    public static final int Constant716 = 2628;
    public static final int Constant717 = 2273;
    public static final int Constant718 = 2005;
    public static final int Constant719 = 8205;
    public static final int Constant720 = 4065;
    public static final int Constant721 = 2373;
    public static final int Constant722 = 5024;
    public static final int Constant723 = 743;
    public static final int Constant724 = 13854;
    public static final int Constant725 = 14101;
    public static final int Constant726 = 100;
    public static final int Constant727 = 1821;
    public static final int Constant728 = 600;
    public static final int Constant729 = 4004;
    public static final int Constant730 = 5909;
    public static final int Constant731 = 628;
    public static final int Constant732 = 8618;
    public static final int Constant733 = 80;
    public static final int Constant734 = 240;
    /**
     * This is the last of the four short fields. In an int array initializer it widens with no
     * cast. An int field such as Constant726 (100) also compiles inside a short array initializer,
     * because its constant value fits in a short.
     */
    public static final short Constant735 = 35;
    public static final int Constant736 = 766;
    public static final int Constant737 = 1294;
    public static final int Constant738 = 1104;
    public static final int Constant739 = 1416;
    public static final int Constant740 = 7069;
    public static final int Constant741 = 2226;
    public static final int Constant742 = 1420;
    public static final int Constant743 = 1200;
    public static final int Constant744 = 6608;
    public static final int Constant745 = 11007;
    public static final int Constant746 = 198;
    public static final int Constant747 = 1823;
    public static final int Constant748 = 400;
    /**
     * Casting this value to byte gives -1, since a signed byte holds only -128 to 127. Code that
     * compares it with byte data has to widen the byte first, for example b & 0xFF == 255, or the
     * comparison fails.
     */
    public static final int Constant749 = 255;
    public static final int Constant750 = 1218;
    public static final int Constant751 = 55;
    public static final int Constant752 = 1925;
    public static final int Constant753 = 8475;
    public static final int Constant754 = 8448;
    public static final int Constant755 = 1928;
    public static final int Constant756 = 1377;
    public static final int Constant757 = 13008;
    public static final int Constant758 = 14016;
    public static final int Constant759 = 9553;
    public static final int Constant760 = 8450;
    public static final int Constant761 = 5891;
    public static final int Constant762 = 6014;
    public static final int Constant763 = 8015;
    public static final int Constant764 = 6648;
    public static final int Constant765 = 10045;
    public static final int Constant766 = 1770;
    public static final int Constant767 = 8249;
    public static final int Constant768 = 8418;
    public static final int Constant769 = 5902;
    public static final int Constant770 = 586;
    public static final int Constant771 = 8529;
    public static final int Constant772 = 5036;
    public static final int Constant773 = 10091;
    public static final int Constant774 = 9001;
    public static final int Constant775 = 4056;
    public static final int Constant776 = 5047;
    public static final int Constant777 = 1117;
    public static final int Constant778 = 8426;
    public static final int Constant779 = 4323;
    /**
     * Values from 13000 upward, such as this 14000, still fit in a short but not in a byte or a
     * char below 256. Any narrowing below 16 bits loses them.
     */
    public static final int Constant780 = 14000;
    public static final int Constant781 = 5001;
    public static final int Constant782 = 8515;
    public static final int Constant783 = 9604;
    public static final int Constant784 = 1224;
    public static final int Constant785 = 2211;
    public static final int Constant786 = 1601;
    public static final int Constant787 = 1008;
    public static final int Constant788 = 13001;
    public static final int Constant789 = 5086;
    public static final int Constant790 = 6;
    public static final int Constant791 = 7065;
    public static final int Constant792 = 2697;
    public static final int Constant793 = 2381;
    public static final int Constant794 = 1918;
    public static final int Constant795 = 199;
    public static final int Constant796 = 1387;
    public static final int Constant797 = 1830;
    public static final int Constant798 = 700;
    public static final int Constant799 = 4202;
    public static final int Constant800 = 1610;
    public static final int Constant801 = 2311;
    public static final int Constant802 = 6602;
    public static final int Constant803 = 6815;
    public static final int Constant804 = 5006;
    public static final int Constant805 = 7011;
    public static final int Constant806 = 1798;
    public static final int Constant807 = 1370;
    public static final int Constant808 = 2104;
    public static final int Constant809 = 15004;
    public static final int Constant810 = 8312;
    public static final int Constant811 = 149;
    public static final int Constant812 = 13871;
    public static final int Constant813 = 1903;
    public static final int Constant814 = 1762;
    public static final int Constant815 = 625;
    public static final int Constant816 = 1815;
    public static final int Constant817 = 2343;
    public static final int Constant818 = 8594;
    public static final int Constant819 = 152;
    public static final int Constant820 = 1502;
    public static final int Constant821 = 8219;
    public static final int Constant822 = 564;
    public static final int Constant823 = 13005;
    public static final int Constant824 = 1065;
    public static final int Constant825 = 8596;
    public static final int Constant826 = 8228;
    public static final int Constant827 = 729;
    public static final int Constant828 = 1299;
    public static final int Constant829 = 101;
    public static final int Constant830 = 15007;
    public static final int Constant831 = 5078;
    public static final int Constant832 = 352;
    public static final int Constant833 = 730;
    public static final int Constant834 = 6624;
    public static final int Constant835 = 8466;
    public static final int Constant836 = 14042;
    /**
     * This is the largest value in the table. It fits in a short, whose limit is 32767, so every
     * field here can be narrowed to short without loss. A byte holds only the small ones, such as
     * Constant726 (100) but not Constant748 (400).
     */
    public static final int Constant837 = 15080;
    public static final int Constant838 = 2010;
    public static final int Constant839 = 5897;
    public static final int Constant840 = 5074;
    public static final int Constant841 = 7056;
    public static final int Constant842 = 1912;
    public static final int Constant843 = 2250;
    public static final int Constant844 = 8543;
    /**
     * The value 8217 is close to Constant821 (8219), Constant703 (8221) and Constant643 (8222),
     * but the names give no hint of that nearness. Before adding a field, search by value to avoid
     * accidentally reusing a number already taken.
     */
    public static final int Constant845 = 8217;
}
