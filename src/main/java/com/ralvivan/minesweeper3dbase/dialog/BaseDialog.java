/*
 * Base dialog that applies the shared dialog theme, hides the title bar and sets whether the back
 * key can cancel it.
 */
package com.ralvivan.minesweeper3dbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.ralvivan.minesweeper3dbase.StyleIds;

public class BaseDialog extends Dialog {


    public BaseDialog(Context context, boolean cancelable) {
        super(context, StyleIds.DialogTheme);
        // The window feature has to be requested before content is set; this holds because
        // subclasses call setContentView only after this constructor returns.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(cancelable);
    }

}
