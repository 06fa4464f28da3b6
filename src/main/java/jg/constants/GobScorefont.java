/*
 * Numbers CHAR_48 to CHAR_57 as 0 to 9, each the suffix minus 48, and gives CHAR_120 the next
 * value, 10.
 */
package jg.constants;

public interface GobScorefont {
	int CHAR_120 = 0x0000000a; // 10
	int CHAR_48 = 0x00000000; // 0
	int CHAR_49 = 0x00000001; // 1
	int CHAR_50 = 0x00000002; // 2
	int CHAR_51 = 0x00000003; // 3
	int CHAR_52 = 0x00000004; // 4
	int CHAR_53 = 0x00000005; // 5
	int CHAR_54 = 0x00000006; // 6
	int CHAR_55 = 0x00000007; // 7
	int CHAR_56 = 0x00000008; // 8
	int CHAR_57 = 0x00000009; // 9
}
