package jg.constants;

/** Animation constants for Scorefont. */
public interface AnimScorefont {
}
