package jg.constants;

/** Animation constants for Moneyfont. */
public interface AnimMoneyfont {
}
