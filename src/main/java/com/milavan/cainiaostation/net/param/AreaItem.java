/*
 * One node in a province, city and district tree: a type, a key, Chinese and English names, the
 * parent's key and pinyin, plus child areas added one at a time; toString gives the name, so a
 * list that shows an item's text shows its name.
 */
package com.milavan.cainiaostation.net.param;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 省/市/区 一级地区: its key (area id), parent key, names and the areas under it. The pickers
 * show an item by its name.
 */
public class AreaItem implements Serializable {

    private AreaType type;
    private String key;
    private String name;
    private String enName;
    private String parentKey;
    private String pinyin;
    /**
     * Created lazily by addChild, so getChildren returns null, not an empty list, for an area with
     * no children.
     */
    private List<AreaItem> children;

    public AreaItem() {
    }

    /**
     * Sets every field but children; pinyin has no setter, so this constructor is the only way to
     * give it a value.
     */
    public AreaItem(AreaType type, String key, String name, String enName, String parentKey, String pinyin) {
        this.type = type;
        this.key = key;
        this.name = name;
        this.enName = enName;
        this.parentKey = parentKey;
        this.pinyin = pinyin;
    }

    public void addChild(AreaItem child) {
        if (children == null) {
            children = new ArrayList<AreaItem>();
        }
        children.add(child);
    }

    public List<AreaItem> getChildren() {
        return children;
    }

    public AreaType getType() {
        return type;
    }

    public void setType(AreaType type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getParentKey() {
        return parentKey;
    }

    public void setParentKey(String parentKey) {
        this.parentKey = parentKey;
    }

    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String toString() {
        return name;
    }
}
