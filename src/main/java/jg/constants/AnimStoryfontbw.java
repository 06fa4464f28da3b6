/*
 * Declares no constants, so implementing it adds no names to a class.
 */
package jg.constants;

public interface AnimStoryfontbw {
}
