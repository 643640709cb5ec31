/*
 * Contract for views that can be asked to show or close a dialog.
 */
package com.zlw.yingsoft.newsfly.ccctu;

public interface BaseView {

    void showDialog();

    void closeDialog();

}
