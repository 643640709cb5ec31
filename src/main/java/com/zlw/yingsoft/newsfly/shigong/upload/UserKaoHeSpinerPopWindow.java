package com.zlw.yingsoft.newsfly.shigong.upload;

import android.content.Context;

import com.zlw.yingsoft.newsfly.entity.UserBeiKaoHeEntity;
import com.zlw.yingsoft.newsfly.ui.TypeSpinerPopWindow;

/**
 * Popup of the people that can be assessed; reports the chosen position.
 */
public class UserKaoHeSpinerPopWindow extends TypeSpinerPopWindow<UserBeiKaoHeEntity> {

    /**
     * This uses the name-showing adapter. Clicks report only the position, as in the base popup.
     */
    public UserKaoHeSpinerPopWindow(Context context) {
        super(context, new UserKaoHeAbstractSpinerAdapter(context));
    }
}
