/*
 * Cancelable dialog that shows the help layout; its ok button closes it through
 * HelpDialogCancelListener.
 */
package com.ralvivan.minesweeper3dbase.dialog;

import android.content.Context;
import android.widget.Button;

import com.ralvivan.minesweeper3dbase.IdResources;
import com.ralvivan.minesweeper3dbase.LayoutResources;

public class HelpDialog extends BaseDialog {

    public HelpDialog(Context context) {
        super(context, true);

        setContentView(LayoutResources.dialog_help);
        // The layout must contain an ok view, or exit is null and setting the listener throws.
        Button exit = findViewById(IdResources.ok);
        exit.setOnClickListener(new HelpDialogCancelListener(this));
    }
}
