/*
 * Names the six values 0 to 5, each once, with UNNAMED_028 at 5 and UNNAMED_029 at 4.
 */
package jg.constants;

public interface GobStartmenu {
	int UNNAMED_020 = 0x00000001; // 1
	int UNNAMED_026 = 0x00000002; // 2
	int UNNAMED_027 = 0x00000003; // 3
	int UNNAMED_028 = 0x00000005; // 5
	int UNNAMED_029 = 0x00000004; // 4
	int UNNAMED_039 = 0x00000000; // 0
}
