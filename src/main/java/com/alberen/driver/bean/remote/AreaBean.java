/*
 * Area entry for a lettered, sectioned list: it stores a label, an int value and a pinyin string,
 * and getSection turns pinyin into the key the entry is grouped under. As a SectionEntity it
 * always reports itself as an ordinary item of type 0, never a header. It is Serializable, and
 * pinyin is public, so pinyin can be set directly as well as through setPinyin.
 */
package com.alberen.driver.bean.remote;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;
import java.util.regex.Pattern;

public class AreaBean implements SectionEntity, Serializable {
    private String label;
    private int value;
    public String pinyin;

    public String getLabel() {
        return label;
    }

    public String getPinyin() {
        return pinyin;
    }

    public int getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Chooses the key from pinyin: null or empty gives "#"; a first ASCII letter gives that letter
     * upper-cased, so "beijing" gives "B"; a first character of 定 or 热 gives the whole pinyin
     * unchanged, so "热门" stays "热门"; anything else, such as "1区", gives "#".
     */
    public String getSection() {
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        String substring = pinyin.substring(0, 1);
        // The pattern tests only the one-character substring against ASCII letters, so a first
        // character such as "é" falls through to "#".
        if (Pattern.compile("[a-zA-Z]").matcher(substring).matches()) {
            return substring.toUpperCase();
        } else if (TextUtils.equals(substring, "定") || TextUtils.equals(substring, "热")) {
            return pinyin;
        } else {
            return "#";
        }
    }
}
