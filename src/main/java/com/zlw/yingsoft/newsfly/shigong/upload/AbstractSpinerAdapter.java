package com.zlw.yingsoft.newsfly.shigong.upload;

import android.content.Context;
import android.widget.EditText;

import com.zlw.yingsoft.newsfly.ui.TypeAbstractSpinerAdapter;

/**
 * Rows of a text choice popup that belongs to one EditText (see SpinerPopWindow).
 */
public class AbstractSpinerAdapter<T> extends TypeAbstractSpinerAdapter<T> {

    /**
     * Told the chosen position and the EditText the popup was opened for; it is also a
     * TypeAbstractSpinerAdapter listener, so the popup takes it as one.
     */
    public interface IOnItemSelectListener extends TypeAbstractSpinerAdapter.IOnItemSelectListener {
        public void onItemClick(int pos, EditText edit);

        /**
         * The default is empty, so implementers write only the two-argument form. SpinerPopWindow
         * calls that form when it sees this type.
         */
        @Override
        public default void onItemClick(int pos) {
        }
    }

    public AbstractSpinerAdapter(Context context) {
        super(context);
    }
}
