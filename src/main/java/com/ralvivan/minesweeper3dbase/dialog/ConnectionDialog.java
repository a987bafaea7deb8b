/*
 * Cancelable dialog that shows the connection layout, whose ok button closes it through
 * ConnectionDialogCancelListener.
 */
package com.ralvivan.minesweeper3dbase.dialog;

import android.content.Context;
import android.widget.Button;

import com.ralvivan.minesweeper3dbase.IdResources;
import com.ralvivan.minesweeper3dbase.LayoutResources;

public class ConnectionDialog extends BaseDialog {
    public ConnectionDialog(Context context) {
        super(context, true);

        setContentView(LayoutResources.dialog_connection);
        // The layout must contain a view with this id, or findViewById returns null and the next
        // line throws.
        Button exit = findViewById(IdResources.ok);

        exit.setOnClickListener(new ConnectionDialogCancelListener(this));
    }
}
