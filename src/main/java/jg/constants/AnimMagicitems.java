package jg.constants;

/**
 * Описание анимации MagicItems
 * */
public interface AnimMagicitems {
	// Анимаций нет
}
