/*
 * Declares no constants; implementing it adds no members.
 */
package jg.constants;

public interface AnimBgcave4 {
	
}
