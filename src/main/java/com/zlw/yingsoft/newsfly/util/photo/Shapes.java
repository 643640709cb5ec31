/*
 * Holds one recorded drawing element with its stroke width, color and a type code in circle. Each
 * constructor fills one group of fields (endpoints, a text position with its string, or a free
 * Path) and leaves the rest at 0 or null, so a reader must choose fields by circle.
 */
package com.zlw.yingsoft.newsfly.util.photo;

import android.graphics.Path;

/**
 * 基本图形
 *
 */

public class Shapes {

    public float startX;       //起始点的坐标 x，以下相同
    public float startY;
    public float endX;
    public float endY;
    public int width;     //画笔宽度
    public int color;     //画笔颜色
    public int circle;//画的类型
    public String text; //画的文本

    /**
     * Text anchor, set only by the text constructor.
     */
    public int x;
    public int y;
    public Path path;

    //起点与终点
    public Shapes(float startX, float startY,
                  float endX, float endY,
                  int width, int color,
                  int circle) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.width = width;
        this.color = color;
        this.circle = circle;
    }

    //文本
    public Shapes(int width, int color, int circle, int x, int y, String text) {
        this.width = width;
        this.color = color;
        this.circle = circle;
        this.x = x;
        this.y = y;
        this.text = text;
    }

    //自由画
    public Shapes(int width, int color, int circle, Path path) {
        this.width = width;
        this.color = color;
        this.circle = circle;
        this.path = path;
    }
}
