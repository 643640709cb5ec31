/*
 * Reuses the generic popup-list adapter and overrides only the row text, taking it from the item's
 * author name; a null item in the list would throw on that call.
 */
package com.zlw.yingsoft.newsfly.shigong.upload;

import android.content.Context;

import com.zlw.yingsoft.newsfly.entity.UserBeiKaoHeEntity;
import com.zlw.yingsoft.newsfly.ui.TypeAbstractSpinerAdapter;

/**
 * Rows of the person-to-assess popup, each showing the person's name.
 */
public class UserKaoHeAbstractSpinerAdapter extends TypeAbstractSpinerAdapter<UserBeiKaoHeEntity> {

    public UserKaoHeAbstractSpinerAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(UserBeiKaoHeEntity item) {
        return item.getAuthorName();
    }
}
