/*
 * Names the four values 0 to 3, ascending in declaration order.
 */
package jg.constants;

public interface GobSpike {
	int UNNAMED_007 = 0x00000000; // 0
	int UNNAMED_014 = 0x00000001; // 1
	int UNNAMED_023 = 0x00000002; // 2
	int UNNAMED_024 = 0x00000003; // 3
}
