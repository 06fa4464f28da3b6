/*
 * Names the 74 values 0 to 73, each exactly once, as implicitly public static final int constants.
 * Names run from UNNAMED_001 to UNNAMED_118 with many numbers unused, and value order follows name
 * order only in stretches, so a value must be looked up by name.
 */
package jg.constants;

public interface GobSkeletonthrow {
	int UNNAMED_001 = 0x00000000; // 0
	int UNNAMED_002 = 0x00000001; // 1
	int UNNAMED_003 = 0x00000002; // 2
	int UNNAMED_004 = 0x00000003; // 3
	int UNNAMED_005 = 0x00000004; // 4
	/**
	 * UNNAMED_006 to UNNAMED_023 jump to 47 through 64, one per name, leaving 5 to 46 to be filled
	 * by names further down.
	 */
	int UNNAMED_006 = 0x0000002f; // 47
	int UNNAMED_007 = 0x00000030; // 48
	int UNNAMED_008 = 0x00000031; // 49
	int UNNAMED_009 = 0x00000032; // 50
	int UNNAMED_010 = 0x00000033; // 51
	int UNNAMED_011 = 0x00000034; // 52
	int UNNAMED_012 = 0x00000035; // 53
	int UNNAMED_013 = 0x00000036; // 54
	int UNNAMED_014 = 0x00000037; // 55
	int UNNAMED_015 = 0x00000038; // 56
	int UNNAMED_016 = 0x00000039; // 57
	int UNNAMED_017 = 0x0000003a; // 58
	int UNNAMED_018 = 0x0000003b; // 59
	int UNNAMED_019 = 0x0000003c; // 60
	int UNNAMED_020 = 0x0000003d; // 61
	int UNNAMED_021 = 0x0000003e; // 62
	int UNNAMED_022 = 0x0000003f; // 63
	int UNNAMED_023 = 0x00000040; // 64
	/**
	 * UNNAMED_024 takes 16, then UNNAMED_025 to UNNAMED_030 take 19 to 24; 15, 17 and 18 come much
	 * later.
	 */
	int UNNAMED_024 = 0x00000010; // 16
	int UNNAMED_025 = 0x00000013; // 19
	int UNNAMED_026 = 0x00000014; // 20
	int UNNAMED_027 = 0x00000015; // 21
	int UNNAMED_028 = 0x00000016; // 22
	int UNNAMED_029 = 0x00000017; // 23
	int UNNAMED_030 = 0x00000018; // 24
	int UNNAMED_031 = 0x00000042; // 66
	int UNNAMED_032 = 0x00000043; // 67
	int UNNAMED_033 = 0x00000044; // 68
	int UNNAMED_034 = 0x00000045; // 69
	int UNNAMED_035 = 0x00000046; // 70
	int UNNAMED_036 = 0x00000047; // 71
	int UNNAMED_037 = 0x00000048; // 72
	int UNNAMED_038 = 0x00000049; // 73
	/**
	 * UNNAMED_067 holds 65, the one value between 64 above and the 66 to 73 just before it.
	 */
	int UNNAMED_067 = 0x00000041; // 65
	int UNNAMED_068 = 0x0000000f; // 15
	int UNNAMED_069 = 0x00000011; // 17
	int UNNAMED_070 = 0x00000012; // 18
	int UNNAMED_071 = 0x00000005; // 5
	int UNNAMED_074 = 0x00000006; // 6
	int UNNAMED_076 = 0x00000007; // 7
	int UNNAMED_078 = 0x0000000b; // 11
	int UNNAMED_079 = 0x0000000c; // 12
	int UNNAMED_081 = 0x0000001c; // 28
	int UNNAMED_082 = 0x0000001d; // 29
	int UNNAMED_083 = 0x0000001e; // 30
	/**
	 * UNNAMED_084 to UNNAMED_098 take 32 to 46, each name's number minus 52; for example
	 * UNNAMED_090 is 90 minus 52, which is 38.
	 */
	int UNNAMED_084 = 0x00000020; // 32
	int UNNAMED_085 = 0x00000021; // 33
	int UNNAMED_086 = 0x00000022; // 34
	int UNNAMED_087 = 0x00000023; // 35
	int UNNAMED_088 = 0x00000024; // 36
	int UNNAMED_089 = 0x00000025; // 37
	int UNNAMED_090 = 0x00000026; // 38
	int UNNAMED_091 = 0x00000027; // 39
	int UNNAMED_092 = 0x00000028; // 40
	int UNNAMED_093 = 0x00000029; // 41
	int UNNAMED_094 = 0x0000002a; // 42
	int UNNAMED_095 = 0x0000002b; // 43
	int UNNAMED_096 = 0x0000002c; // 44
	int UNNAMED_097 = 0x0000002d; // 45
	int UNNAMED_098 = 0x0000002e; // 46
	int UNNAMED_099 = 0x0000001f; // 31
	int UNNAMED_100 = 0x00000019; // 25
	int UNNAMED_101 = 0x0000001a; // 26
	int UNNAMED_104 = 0x0000001b; // 27
	int UNNAMED_114 = 0x00000008; // 8
	int UNNAMED_115 = 0x00000009; // 9
	int UNNAMED_116 = 0x0000000a; // 10
	int UNNAMED_117 = 0x0000000d; // 13
	int UNNAMED_118 = 0x0000000e; // 14
}
