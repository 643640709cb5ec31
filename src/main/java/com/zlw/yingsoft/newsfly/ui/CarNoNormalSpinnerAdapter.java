/*
 * Binds the parent adapter's type parameter to String and adds no behavior.
 */
package com.zlw.yingsoft.newsfly.ui;

import android.content.Context;

public class CarNoNormalSpinnerAdapter extends CarNoAbstractSpinerAdapter<String> {

    public CarNoNormalSpinnerAdapter(Context context) {
        super(context);
    }

}
