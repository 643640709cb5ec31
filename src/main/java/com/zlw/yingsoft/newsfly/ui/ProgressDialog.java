/*
 * Loading dialog with an animated image and an optional message, built through the static
 * createDialog and showDialog factories. Each factory makes a new instance, sets the
 * progress_dialog layout, centers the window and stores the instance in a static field. setTitile,
 * setMessage and onWindowFocusChanged all act on that stored instance rather than on the object
 * they are called on. The dialog is returned without being shown.
 */
package com.zlw.yingsoft.newsfly.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.util.ValidateUtil;

public class ProgressDialog extends Dialog {
    private static ProgressDialog dialog;

    public ProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public ProgressDialog(Context context) {
        super(context);
    }


    public static ProgressDialog createDialog(Context context) {
        dialog = new ProgressDialog(context, R.style.progress_dialog_layout);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;//居中显示
        return dialog;
    }

    public static ProgressDialog createDialog(Context context, String message) {
        dialog = new ProgressDialog(context, R.style.progress_dialog_layout);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;//居中显示
        // When ValidateUtil.isNull accepts the message, the layout's own text stays. setMessage
        // has to run after setContentView because it finds its text view in that content.
        if(!ValidateUtil.isNull(message))
            dialog.setMessage(message);
        return dialog;
    }

    public static ProgressDialog createDialog(Context context,int style,String title,String message) {
        dialog = new ProgressDialog(context, style);
        dialog.setContentView(R.layout.progress_dialog);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;//居中显示
        if(!ValidateUtil.isNull(title))
            dialog.setTitile(title);
        if(!ValidateUtil.isNull(message))
            dialog.setMessage(message);
        return dialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        if (dialog == null) {
            return;
        }

        ImageView imageView = (ImageView) dialog.findViewById(R.id.loadingImageView);
        // The image's background must be an AnimationDrawable or this cast throws; the animation
        // is started on every focus change, whether focus is gained or lost.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }

    public ProgressDialog setTitile(String strTitle) {
        dialog.setTitle(strTitle);
        return dialog;
    }

    public ProgressDialog setMessage(String strMessage) {
        TextView tvMsg = (TextView) dialog.findViewById(R.id.id_tv_loadingmsg);
        // Without an id_tv_loadingmsg view in the layout, the message is dropped.
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
        return dialog;
    }
    /**
     * 显示对话框
     * @param context   调用上下文
     * @param message   显示的信息
     * @return
     */
    public static ProgressDialog showDialog(Context context,String message)
    {
        return createDialog(context, message);
    }
    public static ProgressDialog showDialog(Context context)
    {
        // Uses the fixed message 加载中; like the other factories it does not show the dialog.
        return createDialog(context, "加载中");
    }

}
