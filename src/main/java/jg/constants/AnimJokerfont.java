package jg.constants;

/**
 * Описание анимаций шрифта Jokerfont
 * */
public interface AnimJokerfont {
	// Анимаций нет
}
