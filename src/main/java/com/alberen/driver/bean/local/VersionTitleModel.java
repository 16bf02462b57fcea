/*
 * Expandable parent node in a node-tree list, holding a title string and the VersionContentModel
 * entries shown under it. The tree reads children through getChildNode, which builds a new list
 * from contentList on every call, and reads the footer through getFooterNode, which supplies none.
 * Expanded or collapsed state comes from BaseExpandNode, not from any field here.
 */
package com.alberen.driver.bean.local;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.entity.node.NodeFooterImp;

import java.util.ArrayList;
import java.util.List;

public class VersionTitleModel extends BaseExpandNode implements NodeFooterImp  {

    private String titleStr;
    private List<VersionContentModel> contentList;

    /**
     * A List<VersionContentModel> is not a List<BaseNode> in Java generics, so the entries are
     * copied into a fresh ArrayList. Changes to that copy do not reach contentList, and copying a
     * null contentList throws NullPointerException, so setContentList must be given a list first.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return new ArrayList<>(getContentList());
    }

    public List<VersionContentModel> getContentList() {
        return contentList;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setContentList(List<VersionContentModel> contentList) {
        this.contentList = contentList;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    @Override
    public BaseNode getFooterNode() {
        return null;
    }
}
