/*
 * Click handler for HelpDialog; a click cancels the dialog, which runs any cancel listener and
 * dismisses it.
 */
package com.ralvivan.minesweeper3dbase.dialog;

import android.view.View;

class HelpDialogCancelListener implements View.OnClickListener {

    final HelpDialog dialog;

    HelpDialogCancelListener(HelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
