/*
 * Declares one constant, PLATFORMACID_001, with the value 0.
 */
package jg.constants;

public interface GobPlatformacid {
    int PLATFORMACID_001 = 0;
}
