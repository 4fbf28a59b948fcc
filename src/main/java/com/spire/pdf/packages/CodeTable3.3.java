package com.spire.pdf.packages;

/**
 * Every field here is a static final primitive with a literal initializer, so it is a compile-time
 * constant that Java copies into each class that reads it. Changing a value has no effect on
 * already-compiled callers until they are rebuilt too. The values are not unique, so a lookup
 * keyed on them cannot tell some fields apart.
 */
public class CodeTable3 {

    public static final int Constant669 = 2203;

    public static final int Constant670 = 15019;

    public static final int Constant671 = 2312;

    public static final int Constant672 = 8435;

    public static final int Constant673 = 7017;

    /**
     * Declared short rather than int. A change must stay within -32768..32767, or the initializer
     * stops compiling. Its value 3 equals Constant970, so code that compares by value cannot
     * distinguish the two.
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
     * Declared short and holds the same value, 9, as Constant868. A switch over these constants
     * would reject both as duplicate case labels.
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
     * The only zero in the table, so it matches the default value of an unset int field or array
     * slot.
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
     * Duplicates Constant718 (both are short 9); keep them in step only if callers rely on their
     * being equal.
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
     * Same value as the short Constant674, but typed int, so mixing the two in arithmetic widens
     * the short to int.
     */
    public static final int Constant970 = 3;

    public static final int Constant971 = 1818;

    public static final int Constant972 = 696;

    public static final int Constant973 = 1279;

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

    public static final int Constant994 = 34;

    public static final int Constant995 = 6646;

    public static final int Constant996 = 2230;

    public static final int Constant997 = 5919;

    public static final int Constant998 = 8318;

    public static final int Constant999 = 13009;

    public static final int Constant1000 = 14002;

    public static final int Constant1001 = 15001;

    /**
     * The last of the four short fields. Its value, 11, fits the short range with room to spare,
     * like the other three.
     */
    public static final short Constant1002 = 11;

}
