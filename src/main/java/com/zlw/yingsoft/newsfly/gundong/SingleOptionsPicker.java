package com.zlw.yingsoft.newsfly.gundong;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import java.util.List;

/**
 * A one-column option picker: shows the options in a dialog and writes the one tapped into the
 * given text view.
 */
public class SingleOptionsPicker {

    /**
     * Opens the picker over list. The option the text view already shows is marked; when it shows
     * none of them, the option at index selected is marked instead.
     */
    public static void openOptionsPicker(Activity activity, final List<String> list, int selected, final TextView textView) {
        // The current text is matched exactly, so text that differs only in spacing or case counts
        // as no match.
        int checked = list.indexOf(textView.getText().toString());
        // The fallback is used only when it is within range; a selected of -1 leaves no option
        // marked.
        if (checked < 0 && selected < list.size()) {
            checked = selected;
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(list.toArray(new String[list.size()]), checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes list, the same order as the array shown.
                        textView.setText(list.get(which));
                        // The dialog closes on the first tap, with no confirm step.
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
