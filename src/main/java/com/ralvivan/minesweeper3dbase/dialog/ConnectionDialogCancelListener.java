/*
 * Click handler that holds its ConnectionDialog; a click cancels the dialog, which runs any cancel
 * listener and dismisses it.
 */
package com.ralvivan.minesweeper3dbase.dialog;

import android.view.View;

class ConnectionDialogCancelListener implements View.OnClickListener {

    final ConnectionDialog dialog;

    ConnectionDialogCancelListener(ConnectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
