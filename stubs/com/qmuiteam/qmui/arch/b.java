// Stand-in for QMUI arch's activity base (com.qmuiteam:arch is not served by any registry): back
// presses go through handleBackPressed(), whose default is the normal back.
package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

public abstract class b extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        handleBackPressed();
    }

    protected void handleBackPressed() {
        super.onBackPressed();
    }
}
