/*
 * Extends TypeSpinerPopWindow with a String adapter so that a click can reach a listener together
 * with the EditText the popup was built for. A listener of the plain kind still gets only the
 * position, through the parent.
 */
package com.zlw.yingsoft.newsfly.shigong.upload;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zlw.yingsoft.newsfly.ui.TypeSpinerPopWindow;

/**
 * Popup of text choices for one EditText; the listener is told the position and that EditText.
 */
public class SpinerPopWindow extends TypeSpinerPopWindow<String> {
    private EditText editview;

    public SpinerPopWindow(Context context, EditText edit) {
        super(context, new AbstractSpinerAdapter<String>(context));
        editview = edit;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The check works because the EditText listener interface extends the plain one. Its own
        // one-argument default does nothing, so it is bypassed here.
        if (mItemSelectListener instanceof AbstractSpinerAdapter.IOnItemSelectListener) {
            dismiss();
            ((AbstractSpinerAdapter.IOnItemSelectListener) mItemSelectListener).onItemClick(pos, editview);
        } else {
            super.onItemClick(parent, view, pos, id);
        }
    }
}
