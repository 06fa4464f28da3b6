/*
 * Names the 24 values 0 to 23, each once, as interface int constants. TITLE takes 17, in the
 * middle of the range, and declaration order differs from value order, with UNNAMED_055 at 9 and
 * UNNAMED_054 at 10 coming last.
 */
package jg.constants;

public interface GobStartscreen {
	int TITLE = 0x00000011; // 17
	int UNNAMED_002 = 0x00000000; // 0
	int UNNAMED_003 = 0x00000004; // 4
	int UNNAMED_004 = 0x00000005; // 5
	int UNNAMED_005 = 0x00000006; // 6
	int UNNAMED_006 = 0x00000001; // 1
	int UNNAMED_007 = 0x00000002; // 2
	int UNNAMED_008 = 0x00000003; // 3
	int UNNAMED_009 = 0x00000007; // 7
	int UNNAMED_010 = 0x00000008; // 8
	int UNNAMED_012 = 0x0000000c; // 12
	int UNNAMED_013 = 0x0000000d; // 13
	int UNNAMED_014 = 0x0000000b; // 11
	int UNNAMED_016 = 0x0000000f; // 15
	/**
	 * UNNAMED_017 takes 18, one past TITLE.
	 */
	int UNNAMED_017 = 0x00000012; // 18
	int UNNAMED_018 = 0x0000000e; // 14
	int UNNAMED_019 = 0x00000013; // 19
	int UNNAMED_021 = 0x00000010; // 16
	int UNNAMED_022 = 0x00000014; // 20
	int UNNAMED_023 = 0x00000015; // 21
	int UNNAMED_024 = 0x00000016; // 22
	int UNNAMED_025 = 0x00000017; // 23
	int UNNAMED_054 = 0x0000000a; // 10
	int UNNAMED_055 = 0x00000009; // 9
}
