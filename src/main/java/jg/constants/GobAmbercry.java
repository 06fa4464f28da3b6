/*
 * Holds six int constants valued 0 to 5 in declaration order; the name numbers don't match the
 * values.
 */
package jg.constants;

public interface GobAmbercry {

	int UNNAMED_001 = 0;
	int UNNAMED_002 = 1;
	int UNNAMED_003 = 2;
	int UNNAMED_004 = 3;
	int UNNAMED_005 = 4;
	int UNNAMED_006 = 5;
	
}
