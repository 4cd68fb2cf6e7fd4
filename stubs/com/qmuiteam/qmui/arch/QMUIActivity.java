// Stand-in for QMUI arch's activity base, QMUIActivity (com.qmuiteam:arch is not served by any
// registry): back presses go through doOnBackPressed(), whose default is the normal back.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public abstract class QMUIActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
