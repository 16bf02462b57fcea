package app.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * The pinyin key the region picker sorts, groups and heads its rows by (pinyin4j): the first letter of
 * the text's pinyin, lower case ("北京市" gives "b", "天津市" gives "t"; a character with several
 * readings takes its first one). Text that starts with a Latin letter gives that letter; anything
 * else, and empty text, gives "#".
 */
public class PinyinUtils {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static String getPinyin(String text) {
        if (text == null || text.trim().isEmpty()) return "#";
        char c = text.trim().charAt(0);
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) return String.valueOf(Character.toLowerCase(c));
        String[] readings = null;
        try {
            readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
        } catch (BadHanyuPinyinOutputFormatCombination impossible) {
            // the format above is a valid combination
        }
        return readings == null || readings.length == 0 || readings[0].isEmpty() ? "#" : readings[0].substring(0, 1);
    }
}
