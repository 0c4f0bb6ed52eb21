package com.dravevel.android.emergency.index.entity;

/**
 * 资源统计：某类资源的数量
 */
public class ResourceCountEntity {

    private String type;
    private int total;

    public String getType() {
        return type;
    }

    public int getTotal() {
        return total;
    }
}
