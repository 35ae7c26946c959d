/*
 * Serves as a tree node for the BaseNode adapter type: it keeps a branch name and a list of child
 * nodes, and the library reads the children through getChildNode.
 */
package com.lannevan.tfwkpatients.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class FirstNode extends BaseNode {

    private String branchName;
    private List<BaseNode> childNode;

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    /**
     * Overrides the BaseNode hook and returns whatever setChildNode last stored, or null if it was
     * never called.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return childNode;
    }
}
