/*
 * Holds six int constants valued 0 to 5 in declaration order; the name numbers don't match the
 * values.
 */
package jg.constants;

public interface GobBarrel {

	int UNNAMED_011 = 0;
	int UNNAMED_068 = 1;
	int UNNAMED_071 = 2;
	int UNNAMED_073 = 3;
	int UNNAMED_090 = 4;
	int UNNAMED_102 = 5;
	
}
