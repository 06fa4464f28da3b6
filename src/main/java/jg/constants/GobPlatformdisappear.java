/*
 * Declares one constant, PLATFORMDISAPPEAR_010, with the value 0.
 */
package jg.constants;

public interface GobPlatformdisappear {
    int PLATFORMDISAPPEAR_010 = 0;
}
