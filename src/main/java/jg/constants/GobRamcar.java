/*
 * Names the 57 values 0 to 56, each exactly once, as implicitly static final int constants.
 * Declaration order is not value order: the list opens with 46, runs 19 to 29, and ends with 7 to
 * 16, so a value is found by its name, not by its place. There is no UNNAMED_002.
 */
package jg.constants;

public interface GobRamcar {
	int UNNAMED_001 = 0x0000002e; // 46
	int UNNAMED_003 = 0x00000013; // 19
	int UNNAMED_004 = 0x00000014; // 20
	int UNNAMED_005 = 0x00000015; // 21
	int UNNAMED_006 = 0x00000016; // 22
	int UNNAMED_007 = 0x00000017; // 23
	int UNNAMED_008 = 0x00000018; // 24
	int UNNAMED_009 = 0x00000019; // 25
	int UNNAMED_010 = 0x0000001a; // 26
	int UNNAMED_011 = 0x0000001b; // 27
	int UNNAMED_012 = 0x0000001c; // 28
	int UNNAMED_013 = 0x0000001d; // 29
	/**
	 * UNNAMED_014 to UNNAMED_019 jump between 50, 0, 2, 45, 47 and 6; to keep every value
	 * distinct, a new constant would take 57, the first value not in use.
	 */
	int UNNAMED_014 = 0x00000032; // 50
	int UNNAMED_015 = 0x00000000; // 0
	int UNNAMED_016 = 0x00000002; // 2
	int UNNAMED_017 = 0x0000002d; // 45
	int UNNAMED_018 = 0x0000002f; // 47
	int UNNAMED_019 = 0x00000006; // 6
	int UNNAMED_020 = 0x00000011; // 17
	int UNNAMED_021 = 0x00000012; // 18
	int UNNAMED_022 = 0x00000023; // 35
	int UNNAMED_023 = 0x00000024; // 36
	int UNNAMED_024 = 0x00000025; // 37
	int UNNAMED_025 = 0x00000026; // 38
	int UNNAMED_026 = 0x00000027; // 39
	int UNNAMED_027 = 0x00000028; // 40
	int UNNAMED_028 = 0x00000029; // 41
	int UNNAMED_029 = 0x0000002a; // 42
	int UNNAMED_030 = 0x0000002b; // 43
	int UNNAMED_031 = 0x0000002c; // 44
	/**
	 * From here to UNNAMED_042 the gaps left above are filled, with 4, 49, 31, 48, 32, 1, 33, 3,
	 * 5, 34 and 30.
	 */
	int UNNAMED_032 = 0x00000004; // 4
	int UNNAMED_033 = 0x00000031; // 49
	int UNNAMED_034 = 0x0000001f; // 31
	int UNNAMED_035 = 0x00000030; // 48
	int UNNAMED_036 = 0x00000020; // 32
	int UNNAMED_037 = 0x00000001; // 1
	int UNNAMED_038 = 0x00000021; // 33
	int UNNAMED_039 = 0x00000003; // 3
	int UNNAMED_040 = 0x00000005; // 5
	int UNNAMED_041 = 0x00000022; // 34
	int UNNAMED_042 = 0x0000001e; // 30
	int UNNAMED_043 = 0x00000033; // 51
	int UNNAMED_044 = 0x00000034; // 52
	int UNNAMED_045 = 0x00000035; // 53
	int UNNAMED_046 = 0x00000036; // 54
	int UNNAMED_047 = 0x00000037; // 55
	int UNNAMED_048 = 0x00000038; // 56
	int UNNAMED_049 = 0x00000007; // 7
	int UNNAMED_050 = 0x00000008; // 8
	int UNNAMED_051 = 0x00000009; // 9
	int UNNAMED_052 = 0x0000000a; // 10
	int UNNAMED_053 = 0x0000000b; // 11
	int UNNAMED_054 = 0x0000000c; // 12
	int UNNAMED_055 = 0x0000000d; // 13
	int UNNAMED_056 = 0x0000000e; // 14
	int UNNAMED_057 = 0x0000000f; // 15
	int UNNAMED_058 = 0x00000010; // 16
}
