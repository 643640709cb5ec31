/*
 * Binds the parent adapter's type parameter to String; adds no behavior.
 */
package com.zlw.yingsoft.newsfly.ui;

import android.content.Context;

public class CarDocNormalSpinnerAdapter extends CarDocAbstractSpinerAdapter<String> {

    public CarDocNormalSpinnerAdapter(Context context) {
        super(context);
    }


}
