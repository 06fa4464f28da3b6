/*
 * Declares one constant, PLATFORMS_001, with the value 0.
 */
package jg.constants;

public interface GobPlatforms {
    int PLATFORMS_001 = 0;
}
