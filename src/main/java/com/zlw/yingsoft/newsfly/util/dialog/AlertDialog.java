/*
 * Base class for custom dialogs: a subclass supplies the layout id through setLsyoutView and extra
 * wiring through setInitView, and the public setters fill and style that layout's views by id or
 * by View, mostly returning this for chaining. builder must run first, because it inflates the
 * root, creates the Dialog, binds ButterKnife and calls setInitView; nearly every other method
 * uses dialog, viewById or unbinder from that step. Views are found once through getView and
 * cached in a SparseArray. Most click and hide paths dismiss the dialog, set the field to null and
 * unbind, so showing again needs a fresh builder call.
 */
package com.zlw.yingsoft.newsfly.util.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zlw.yingsoft.newsfly.R;
import com.zlw.yingsoft.newsfly.activity.BaseActivity2;

public abstract class AlertDialog {

    /**
     * Cache of views from the inflated root, keyed by view id and filled lazily by getView.
     */
    private SparseArray<View> views;
    /**
     * Null until builder runs and again after most dismiss paths.
     */
    public Dialog dialog;
    /**
     * Fetched lazily by setDialogStyles and setDialogAnim and then kept; it is not cleared when
     * dialog is set to null.
     */
    private Window dialogWindow = null;
    /**
     * Root view inflated by builder; getView searches it.
     */
    private View viewById;
    private Context mContext;
    private Unbinder unbinder;

    /**
     * Called at the end of builder, after the dialog exists and ButterKnife has bound, so bound
     * fields are ready to use here.
     */
    public abstract void setInitView();

    /**
     * Layout resource id that builder inflates.
     */
    public abstract int setLsyoutView();

    public SparseArray<View> getViews() {
        return views;
    }

    // ========== 初始化Dialog ==========

    public AlertDialog(Context context) {
        this.mContext = context;
        views = new SparseArray<>();
    }

    public AlertDialog builder() {
        // Style 0 uses the AlertDialogStyles theme.
        return builder(0);
    }

    /**
     * Order matters: the root must be inflated before setDialogStyle sets it as content, the
     * dialog must exist before setCanceledOnTouchOutside, and binding precedes setInitView. On a
     * first build, a style outside 0 to 2 skips setDialogStyle and leaves dialog null, so
     * setCanceledOnTouchOutside throws a NullPointerException.
     */
    public AlertDialog builder(int style) {

        viewById = LayoutInflater.from(mContext).inflate(setLsyoutView(), null);

        switch (style) {
            case 0:
                setDialogStyle(style);
                break;
            case 1:
                setDialogStyle(style);
                break;
            case 2:
                setDialogStyle(style);
                break;
        }
        // 设置是否可以点击外部取消
        setCanceledOnTouchOutside(true);

        // Binds this object's ButterKnife annotations, including subclass fields, against the
        // inflated root; unbind releases them on teardown.
        unbinder = ButterKnife.bind(this, viewById);

        // 初始化更多操作
        setInitView();
        return this;
    }

    /**
     * 0 selects AlertDialogStyles, 1 the full-screen AlertDialogStyleFullscreen, and 2
     * AlertDialogStyle; any other value creates nothing and setContentView then runs on whatever
     * dialog holds.
     */
    public AlertDialog setDialogStyle(int style) {
        switch (style) {
            case 0:
                // 设置自定义Style
                dialog = new Dialog(mContext, R.style.AlertDialogStyles);
                break;
            case 1:
                // 充满全屏
                dialog = new Dialog(mContext, R.style.AlertDialogStyleFullscreen);
                break;
            case 2:
                dialog = new Dialog(mContext, R.style.AlertDialogStyle);
                break;
        }
        // Uses the root inflated by builder, so builder must have run first.
        dialog.setContentView(viewById);
        return this;
    }

    // 设置dialog在窗口中的位置
    public AlertDialog setDialogStyles(int gravity) {
        // gravity 位置
        if (dialogWindow == null) {
            // 获取dialog窗口对象
            dialogWindow = dialog.getWindow();
        }
        // Gravity flags such as Gravity.BOTTOM pick the edge; zeroing x and y below removes any
        // offset from that edge.
        dialogWindow.setGravity(gravity);
        // 设置window属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        return this;
    }

    // ========== 动画 ==========
    public AlertDialog setDialogAnim() {
        // Style 0 selects the default AlertDialogStyleAnim, and false leaves the position alone.
        setDialogAnim(0, false);
        return this;
    }

    public AlertDialog setDialogAnim(int style) {
        setDialogAnim(style, false);
        return this;
    }

    /**
     * Style 0 means the default animation; any other value is used directly as a style resource
     * id. With location true the window is pinned to the bottom-left corner with zero offsets;
     * otherwise the current attributes are written back unchanged.
     */
    public AlertDialog setDialogAnim(int style, boolean location) {
        if (dialogWindow == null) {
            dialogWindow = dialog.getWindow();
        }
        // 设置弹出动画
        if (style == 0){
            dialogWindow.setWindowAnimations(R.style.AlertDialogStyleAnim);
        }else {
            dialogWindow.setWindowAnimations(style);
        }

        if (location) {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0; // 新位置X坐标
            lp.y = 0; // 新位置Y坐标
            dialogWindow.setAttributes(lp);
        } else {
            // 更新窗口参数
            dialogWindow.setAttributes(dialogWindow.getAttributes());
        }
        return this;
    }

    // ========== Dialog视图设置 ==========

    // 设置点击外部是否可以消失
    public AlertDialog setCanceledOnTouchOutside(boolean outside) {
        dialog.setCanceledOnTouchOutside(outside);
        return this;
    }

    // 设置是否可以取消
    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    // ========== 设置View属性 ==========

    // 取值可用Resource.getString
    public AlertDialog setText(int id, String text) {
        // A size of 0 keeps the view's current text size.
        return setText(id, text, 0);
    }

    /**
     * Dispatches on the runtime type; Button and EditText both extend TextView, so the three
     * branches act the same, and a non-text id throws ClassCastException in the last branch. An
     * empty string becomes the literal UnknownTitle, while null is passed on unchanged. Size
     * applies only when above 0, in setTextSize's default scaled-pixel unit.
     */
    public AlertDialog setText(int id, String text, int Textsize) {
        if (getView(id) instanceof android.widget.Button) {
            Button view = getView(id);

            if ("".equals(text)) {
                view.setText("UnknownTitle");
            } else {
                view.setText(text);
            }
            if (Textsize > 0) {
                view.setTextSize(Textsize);
            }
        } else if (getView(id) instanceof EditText) {
            EditText v = getView(id);
            if ("".equals(text)) {
                v.setText("UnknownTitle");
            } else {
                v.setText(text);
            }
            if (Textsize > 0) {
                v.setTextSize(Textsize);
            }
        } else {
            TextView v = getView(id);

            if ("".equals(text)) {
                v.setText("UnknownTitle");
            } else {
                v.setText(text);
            }
            if (Textsize > 0) {
                v.setTextSize(Textsize);
            }
        }
        return this;
    }

    public AlertDialog setText(int id, String text, View.OnClickListener listener) {
        return setText(id, text, 0, listener);
    }

    // 取值可用Resource.getString
    public AlertDialog setText(int id, String text, int Textsize, final View.OnClickListener listener) {
        // Same text rules as the three-argument setText. The wrapped listener runs before the
        // dialog is dismissed. The Button branch does not null dialog, the TextView branch does,
        // and the EditText branch attaches no listener.
        if (getView(id) instanceof android.widget.Button) {
            android.widget.Button view = getView(id);

            if ("".equals(text)) {
                view.setText("UnknownTitle");
            } else {
                view.setText(text);
            }
            if (Textsize > 0) {
                view.setTextSize(Textsize);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    dialog.dismiss();
                    unbind();
                }
            });
        } else if (getView(id) instanceof EditText) {
            EditText v = getView(id);
            if ("".equals(text)) {
                v.setText("UnknownTitle");
            } else {
                v.setText(text);
            }
            if (Textsize > 0) {
                v.setTextSize(Textsize);
            }
        } else {
            TextView v = getView(id);

            if ("".equals(text)) {
                v.setText("UnknownTitle");
            } else {
                v.setText(text);
            }
            if (Textsize > 0) {
                v.setTextSize(Textsize);
            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                    dialog.dismiss();
                    dialog = null;
                    unbind();
                }
            });
        }
        return this;
    }

    public AlertDialog setImageResource(int id, int resId) {
        // The cast happens at this assignment, so an id that is not an ImageView throws
        // ClassCastException here.
        ImageView view = getView(id);
        view.setImageResource(resId);

        return this;
    }


    public AlertDialog setImageBitmap(int id, Bitmap bitmap) {
        ImageView view = getView(id);
        view.setImageBitmap(bitmap);

        return this;
    }


    public AlertDialog setImageGlideUrl(int id, String url) {
        return setImageUrl(id, url, null, 0);
    }

    public AlertDialog setImageGlideUrl(int id, String url, int defaultRes) {
        return setImageUrl(id, url, "", defaultRes);
    }

    public AlertDialog setImageGlideUrl(int id, String url, String urlError) {
        return setImageUrl(id, url, urlError, 0);
    }


    public AlertDialog setImageUrl(int id, String url, String urlError, int defaultRes) {
        ImageView view = getView(id);
        return this;
    }


    /**
     * resId is a hex color without the leading #; for example "FF0000" becomes #FF0000.
     * Color.parseColor accepts RRGGBB or AARRGGBB and throws IllegalArgumentException otherwise.
     */
    public void setTextColor(int id, String resId) {
        if (getView(id) instanceof android.widget.Button) {
            android.widget.Button v = getView(id);
            v.setTextColor(Color.parseColor("#" + resId));
        } else {
            TextView v = getView(id);
            v.setTextColor(Color.parseColor("#" + resId));
        }
    }

    public void setTextColor(View v, String resId) {
        if (v instanceof android.widget.Button) {
            android.widget.Button viewById = (android.widget.Button) v;
            viewById.setTextColor(Color.parseColor("#" + resId));
        } else {
            TextView viewById = (TextView) v;
            viewById.setTextColor(Color.parseColor("#" + resId));
        }
    }

    // 取值可用Resource.getColor||getResources
    public void setTextColor(int id, int Resources) {
        // Resources is a color or color-state-list resource id resolved through the context, so
        // per-state colors such as pressed or disabled apply.
        if (getView(id) instanceof android.widget.Button) {
            android.widget.Button viewById = getView(id);
            ColorStateList colorStateList = mContext.getResources().getColorStateList(Resources);
            if (colorStateList != null) {
                viewById.setTextColor(colorStateList);
            }
        } else {
            TextView viewById = getView(id);
            ColorStateList colorStateList = mContext.getResources().getColorStateList(Resources);
            if (colorStateList != null) {
                viewById.setTextColor(colorStateList);
            }
        }
    }

    public void setTextColor(View v, int Resources) {
        if (v instanceof android.widget.Button) {
            android.widget.Button viewById = (android.widget.Button) v;
            ColorStateList colorStateList = mContext.getResources().getColorStateList(Resources);
            if (colorStateList != null) {
                viewById.setTextColor(colorStateList);
            }
        } else {
            TextView viewById = (TextView) v;
            ColorStateList colorStateList = mContext.getResources().getColorStateList(Resources);
            if (colorStateList != null) {
                viewById.setTextColor(colorStateList);
            }
        }
    }

    // 取值可用Resource.string
    public void setHint(View v, String text) {
        // Keeps the current text size and uses R.color.textColorHint for the hint.
        setHint(v, text, 0);
    }

    public void setHint(View v, String text, int Textsize) {
        setHint(v, text, Textsize, R.color.textColorHint);
    }

    /**
     * v must be an EditText or the cast throws; size is applied only when above 0.
     */
    public void setHint(View v, String text, int Textsize, int ResId) {
        EditText view = (EditText) v;
        view.setHint(text);
        if (Textsize > 0) {
            view.setTextSize(Textsize);
        }
        view.setHintTextColor(mContext.getResources().getColor(ResId));
    }

    /**
     * Unlike the resource-color overload, this applies Textsize even when it is 0, and ResId is
     * parsed as hex after prefixing #.
     */
    public void setHint(View v, String text, int Textsize, String ResId) {
        EditText view = (EditText) v;
        view.setHint(text);
        view.setTextSize(Textsize);
        view.setHintTextColor(Color.parseColor("#" + ResId));
    }


    // 取值可用Resource.string
    public void setHint(int id, String text) {
        setHint(id, text, 0);
    }

    public void setHint(int id, String text, int Textsize) {
        setHint(id, text, Textsize, R.color.textColorHint);
    }

    public void setHint(int id, String text, int Textsize, int ResId) {
        EditText viewById = getView(id);
        viewById.setHint(text);
        if (Textsize > 0) {
            viewById.setTextSize(Textsize);
        }
        viewById.setHintTextColor(mContext.getResources().getColor(ResId));
    }

    /**
     * Same as the View overload: Textsize is applied unconditionally and ResId is parsed as a hex
     * color.
     */
    public void setHint(int id, String text, int Textsize, String ResId) {
        EditText viewById = getView(id);
        viewById.setHint(text);
        viewById.setTextSize(Textsize);
        viewById.setHintTextColor(Color.parseColor("#" + ResId));
    }

    public void setBackground(int id, int drawableId) {
        View v = getView(id);
        v.setBackground(mContext.getResources().getDrawable(drawableId));
    }

    public void setBackground(View v, int drawableId) {
        v.setBackground(mContext.getResources().getDrawable(drawableId));
    }

    public void setBackgroundColor(int id, int colorId) {
        View view = getView(id);
        view.setBackgroundColor(mContext.getResources().getColor(colorId));
    }

    public void setBackgroundColor(View v, int colorId) {
        v.setBackgroundColor(mContext.getResources().getColor(colorId));
    }

    public void setBackgroundColor(int id, String color) {
        View view = getView(id);
        view.setBackgroundColor(Color.parseColor("#" + color));
    }

    public void setBackgroundColor(View v, String color) {
        v.setBackgroundColor(Color.parseColor("#" + color));
    }

    /**
     * alpha runs from 0 (transparent) to 255 (opaque) and acts on the background drawable; a view
     * with no background throws NullPointerException.
     */
    public void setAlpha(int id, int alpha) {
        View view = getView(id);
        view.getBackground().setAlpha(alpha);
    }

    public void setAlpha(View v, int alpha) {
        v.getBackground().setAlpha(alpha);
    }

    public void openActivity(int id, Class<?> class_) {
        // Starts the activity with no extras.
        openActivity(id, class_, null);
    }

    /**
     * On click the dialog is torn down first (dismiss, null, unbind), then pClass starts with
     * optional extras and a slide-from-right transition. mContext must be an Activity for the
     * overridePendingTransition cast.
     */
    public void openActivity(int id, final Class<?> pClass, final Bundle pBundle) {
        View viewById = getView(id);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog = null;
                unbind();

                Intent intent = new Intent(mContext, pClass);
                if (pBundle != null) {
                    intent.putExtras(pBundle);
                }
                mContext.startActivity(intent);
                if (mContext != null) {
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_slide_right_out);
                }
            }
        });
    }

    public void openActivity(View v, Class<?> class_) {
        openActivity(v, class_, null);
    }


    /**
     * Unlike the id-based overload, this starts the activity before dismissing the dialog and
     * passes activity_slide_right_in as both the enter and exit animation.
     */
    public void openActivity(View v, final Class<?> pClass, final Bundle pBundle) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(mContext, pClass);
                if (pBundle != null) {
                    intent.putExtras(pBundle);
                }
                mContext.startActivity(intent);
                if ((Activity) mContext != null) {
                    ((Activity) mContext).overridePendingTransition(R.anim.activity_slide_right_in, R.anim.activity_slide_right_in);
                }
                dialog.dismiss();
                dialog = null;
                unbind();
            }
        });
    }


    // ========== 点击事件部分 ==========
    public AlertDialog setDialogDismiss(int id) {
        // The click only tears the dialog down: dismiss, null, unbind.
        View view = getView(id);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog = null;
                unbind();
            }
        });
        return this;
    }

    /**
     * Immediate teardown; a second call throws NullPointerException because dialog is already
     * null.
     */
    public AlertDialog setDialogDismiss() {
        dialog.dismiss();
        dialog = null;
        unbind();
        return this;
    }

    public AlertDialog setDialogDismiss(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog = null;
                unbind();
            }
        });
        return this;
    }

    /**
     * The dialog closes only after listener returns; if listener throws, dismissal and unbinding
     * are skipped and the dialog stays open.
     */
    public AlertDialog setOnClick(int id, final View.OnClickListener listener) {
        View view = getView(id);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
                dialog = null;
                unbind();
            }
        });
        return this;
    }

    public AlertDialog setOnClick(View viewById, final View.OnClickListener listener) {

        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
                dialog = null;
                unbind();
            }
        });
        return this;
    }


    /**
     * bili is a fraction of the screen size from BaseActivity2; this overload passes bili2 = 0
     * with layout 0, so the width is 1080 × 0.8 = 864 px on a 1080-wide screen but the height
     * becomes 0.
     */
    public void viewGroupLayoutParamsDialog(View v, double bili) {
        viewGroupLayoutParamsDialog(v, bili, 0);
    }

    public void viewGroupLayoutParamsDialog(View v, double bili, int layout) {
        // bili2 is 0 here, so with layout 0 or 4 the height becomes 0.
        viewGroupLayoutParamsDialog(v, bili, 0, layout);
    }

    public void viewGroupLayoutParamsDialog(View v, double bili, double bili2) {
        viewGroupLayoutParamsDialog(v, bili, bili2, 0);
    }

    /**
     * layout decides how bili and bili2 apply. 0: width W·bili, height H·bili2. ±1: width W·bili,
     * height wrap (-1) or match (1). ±2: height H·bili, width wrap (-2) or match (2). ±3: both
     * wrap or both match. -4: both from the screen width. 4: both from the screen height. Other
     * values leave the params unchanged. The literals -2 and -1 are WRAP_CONTENT and MATCH_PARENT.
     */
    public void viewGroupLayoutParamsDialog(View v, double bili, double bili2, int layout) {
        //动态设置视图的大小
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();

        if (layout == 0) {
            // 以屏幕宽的百分之bili比例,来设置显示宽度
            layoutParams.width = (int) (BaseActivity2.width * bili);
            // 以屏幕高的百分之bili2比例,来设置显示高度
            layoutParams.height = (int) (BaseActivity2.height * bili2);
        } else if (layout == -1) {
            layoutParams.width = (int) (BaseActivity2.width * bili);
            layoutParams.height = -2;
        } else if (layout == 1) {
            layoutParams.width = (int) (BaseActivity2.width * bili);
            layoutParams.height = -1;
        } else if (layout == -2) {
            layoutParams.width = -2;
            layoutParams.height = (int) (BaseActivity2.height * bili);
        } else if (layout == 2) {
            layoutParams.width = -1;
            layoutParams.height = (int) (BaseActivity2.height * bili);
        } else if (layout == -3) {
            layoutParams.width = -2;
            layoutParams.height = -2;
        } else if (layout == 3) {
            layoutParams.width = -1;
            layoutParams.height = -1;

        } else if (layout == -4) {
            // Both sides come from the screen width, so bili = bili2 = 0.5 on a 1080-wide screen
            // gives a 540 × 540 square.
            layoutParams.width = (int) (BaseActivity2.width * bili);
            layoutParams.height = (int) (BaseActivity2.width * bili2);

        } else if (layout == 4) {
            layoutParams.width = (int) (BaseActivity2.height * bili);
            layoutParams.height = (int) (BaseActivity2.height * bili2);

        }

        v.setLayoutParams(layoutParams);
    }

    /**
     * The cast is unchecked: the caller's variable type fixes T, and a wrong type fails with
     * ClassCastException at the call site. A missing id stores null in the cache, so the search
     * repeats on each call and null is returned.
     */
    public <T extends View> T getView(int id) {

        T view = (T) views.get(id);
        if (view == null) {
            view = viewById.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void showDialog() {
        // mContext is set only in the constructor, so this check does not cover dialog; after any
        // teardown dialog is null and show throws.
        if (mContext != null) {
            dialog.show();
        }
    }

    public void hideDialog() {
        // Same teardown as the dismiss helpers; calling it twice throws NullPointerException on
        // the nulled dialog.
        if (mContext != null) {
            dialog.dismiss();
            dialog = null;
            unbind();
        }
    }

    private void unbind() {
        // Releases the bindings made in builder; builder binds them again.
        unbinder.unbind();
    }
}
