/*
 * Four int constants holding 0 to 3 in declaration order.
 */
package jg.constants;

public interface GobEmber {
    int EMBER_001 = 0;

    int EMBER_002 = 1;

    int EMBER_003 = 2;

    int EMBER_004 = 3;
}
