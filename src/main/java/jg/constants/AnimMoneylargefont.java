package jg.constants;

/** Animation constants for Moneylargefont. */
public interface AnimMoneylargefont {
}
