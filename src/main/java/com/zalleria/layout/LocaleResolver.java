package com.zalleria.layout;

import com.zalleria.strings.EnglishStrings;
import com.zalleria.strings.JapaneseStrings;
import com.zalleria.strings.KoreanStrings;
import com.zalleria.strings.LocalizedStrings;

import java.util.Locale;

/**
 * Picks the texts for a locale: Japanese or Korean by the locale's language, English for every
 * other language.
 */
public final class LocaleResolver {

    public static LocalizedStrings resolve(Locale locale) {
        String language = locale.getLanguage();
        if (language.equals(Locale.JAPANESE.getLanguage())) {
            return new JapaneseStrings();
        }
        if (language.equals(Locale.KOREAN.getLanguage())) {
            return new KoreanStrings();
        }
        return new EnglishStrings();
    }

    /**
     * The same choice as resolve.
     */
    public static LocalizedStrings forLocale(Locale locale) {
        return resolve(locale);
    }
}
