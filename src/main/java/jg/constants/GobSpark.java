/*
 * Names the 12 values 0 to 11, each once; UNNAMED_103 and UNNAMED_105 to UNNAMED_107 take 8 to 11,
 * ahead of the names that take 2 to 7.
 */
package jg.constants;

public interface GobSpark {
	int UNNAMED_080 = 0x00000000; // 0
	int UNNAMED_102 = 0x00000001; // 1
	int UNNAMED_103 = 0x00000008; // 8
	int UNNAMED_105 = 0x00000009; // 9
	int UNNAMED_106 = 0x0000000a; // 10
	int UNNAMED_107 = 0x0000000b; // 11
	int UNNAMED_108 = 0x00000002; // 2
	int UNNAMED_109 = 0x00000003; // 3
	int UNNAMED_110 = 0x00000004; // 4
	int UNNAMED_111 = 0x00000005; // 5
	int UNNAMED_112 = 0x00000006; // 6
	int UNNAMED_113 = 0x00000007; // 7
}
