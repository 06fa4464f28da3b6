/*
 * Names 0 to 3 in declaration order, U1 first, then _1ST, _2ND and _3RD.
 */
package jg.constants;

public interface GobStoryanim1 {
	int U1 = 0x00000000; // 0
	int _1ST = 0x00000001; // 1
	int _2ND = 0x00000002; // 2
	int _3RD = 0x00000003; // 3
}
