/*
 * Leaf entry in a node-tree list that holds a version string and a time string, both set by the
 * constructor and replaceable later through setters.
 */
package com.alberen.driver.bean.local;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class VersionContentModel extends BaseNode {
    private String version;
    private String time;
    public VersionContentModel(String version,String time){
        this.version=version;
        this.time=time;
    }

    public String getTime() {
        return time;
    }

    public String getVersion() {
        return version;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returning null tells the node tree this entry has no children, so it sits as a leaf in the
     * tree.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
