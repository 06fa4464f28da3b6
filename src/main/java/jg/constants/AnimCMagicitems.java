/*
 * Declares no constants, so implementing it brings in no names.
 */
package jg.constants;

public interface AnimCMagicitems {

}
