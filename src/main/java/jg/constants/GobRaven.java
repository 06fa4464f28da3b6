/*
 * Names the 43 values 0 to 42, each exactly once, as implicitly public static final int constants.
 * UNNAMED_001 to UNNAMED_019 hold the name's number minus one, 0 to 18, but that link breaks after
 * them.
 */
package jg.constants;

public interface GobRaven {
	int UNNAMED_001 = 0x00000000; // 0
	int UNNAMED_002 = 0x00000001; // 1
	int UNNAMED_003 = 0x00000002; // 2
	int UNNAMED_004 = 0x00000003; // 3
	int UNNAMED_005 = 0x00000004; // 4
	int UNNAMED_006 = 0x00000005; // 5
	int UNNAMED_007 = 0x00000006; // 6
	int UNNAMED_008 = 0x00000007; // 7
	int UNNAMED_009 = 0x00000008; // 8
	int UNNAMED_010 = 0x00000009; // 9
	int UNNAMED_011 = 0x0000000a; // 10
	int UNNAMED_012 = 0x0000000b; // 11
	int UNNAMED_013 = 0x0000000c; // 12
	int UNNAMED_014 = 0x0000000d; // 13
	int UNNAMED_015 = 0x0000000e; // 14
	int UNNAMED_016 = 0x0000000f; // 15
	int UNNAMED_017 = 0x00000010; // 16
	int UNNAMED_018 = 0x00000011; // 17
	int UNNAMED_019 = 0x00000012; // 18
	/**
	 * UNNAMED_020 to UNNAMED_027 hold 20, 23, 24, 21, 22, 25 and 19, with no UNNAMED_026, so 19
	 * comes last.
	 */
	int UNNAMED_020 = 0x00000014; // 20
	int UNNAMED_021 = 0x00000017; // 23
	int UNNAMED_022 = 0x00000018; // 24
	int UNNAMED_023 = 0x00000015; // 21
	int UNNAMED_024 = 0x00000016; // 22
	int UNNAMED_025 = 0x00000019; // 25
	int UNNAMED_027 = 0x00000013; // 19
	int UNNAMED_028 = 0x0000001a; // 26
	/**
	 * Names jump from 028 to 038 to 059 while values stay one apart, running 27 and then 28 to 42.
	 */
	int UNNAMED_038 = 0x0000001b; // 27
	int UNNAMED_059 = 0x0000001c; // 28
	int UNNAMED_060 = 0x0000001d; // 29
	int UNNAMED_061 = 0x0000001e; // 30
	int UNNAMED_062 = 0x0000001f; // 31
	int UNNAMED_063 = 0x00000020; // 32
	int UNNAMED_064 = 0x00000021; // 33
	int UNNAMED_065 = 0x00000022; // 34
	int UNNAMED_066 = 0x00000023; // 35
	int UNNAMED_067 = 0x00000024; // 36
	int UNNAMED_068 = 0x00000025; // 37
	int UNNAMED_069 = 0x00000026; // 38
	int UNNAMED_070 = 0x00000027; // 39
	int UNNAMED_071 = 0x00000028; // 40
	int UNNAMED_072 = 0x00000029; // 41
	int UNNAMED_073 = 0x0000002a; // 42
}
