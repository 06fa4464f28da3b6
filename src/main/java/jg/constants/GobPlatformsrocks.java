/*
 * Names the 35 values 0 to 34, each exactly once, as interface int constants, which are implicitly
 * public, static and final; as compile-time constants they are copied into the classes that read
 * them, so a changed value reaches those classes only when they are recompiled.
 */
package jg.constants;

public interface GobPlatformsrocks {
	int UNNAMED_001 = 0x00000000; // 0
	int UNNAMED_002 = 0x00000022; // 34
	int UNNAMED_003 = 0x0000001f; // 31
	int UNNAMED_010 = 0x00000021; // 33
	int UNNAMED_011 = 0x00000001; // 1
	int UNNAMED_012 = 0x00000002; // 2
	int UNNAMED_013 = 0x00000003; // 3
	int UNNAMED_014 = 0x00000004; // 4
	int UNNAMED_015 = 0x00000005; // 5
	int UNNAMED_016 = 0x00000006; // 6
	int UNNAMED_017 = 0x00000007; // 7
	int UNNAMED_018 = 0x00000008; // 8
	/**
	 * UNNAMED_019 to UNNAMED_025 hold 12, 10, 15, 11, 9, 13 and 14, so name order and value order
	 * part here, and a name's number tells nothing of its value.
	 */
	int UNNAMED_019 = 0x0000000c; // 12
	int UNNAMED_020 = 0x0000000a; // 10
	int UNNAMED_021 = 0x0000000f; // 15
	int UNNAMED_022 = 0x0000000b; // 11
	int UNNAMED_023 = 0x00000009; // 9
	int UNNAMED_024 = 0x0000000d; // 13
	int UNNAMED_025 = 0x0000000e; // 14
	int UNNAMED_026 = 0x00000010; // 16
	int UNNAMED_027 = 0x00000011; // 17
	int UNNAMED_028 = 0x00000012; // 18
	int UNNAMED_029 = 0x00000013; // 19
	int UNNAMED_030 = 0x00000014; // 20
	int UNNAMED_031 = 0x00000015; // 21
	int UNNAMED_032 = 0x00000016; // 22
	int UNNAMED_033 = 0x00000017; // 23
	int UNNAMED_034 = 0x00000018; // 24
	int UNNAMED_035 = 0x00000019; // 25
	int UNNAMED_036 = 0x0000001a; // 26
	int UNNAMED_037 = 0x0000001b; // 27
	int UNNAMED_038 = 0x0000001c; // 28
	int UNNAMED_039 = 0x0000001d; // 29
	int UNNAMED_040 = 0x0000001e; // 30
	int UNNAMED_041 = 0x00000020; // 32
}
