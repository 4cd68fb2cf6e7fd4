/*
 * Keeps the chosen theme number in the "themeConfig" preferences under "curTheme" and maps a
 * number to a mipmap background named "zhuti" plus that number.
 */
package com.elvavan.drawing.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvavan.drawing.App;

public class ThemeUtils {
    public static int getThemeIconId(int theme) {
        // For example, theme 3 looks up zhuti3. getIdentifier returns 0 if no such mipmap exists.
        return App.getAppContext().getResources().getIdentifier("zhuti" + theme, "mipmap", App.getAppContext().getPackageName());
    }

    public static int getCurrentTheme() {
        // Gives 1 when nothing has been stored yet.
        return App.getAppContext().getSharedPreferences("themeConfig", Context.MODE_PRIVATE)
                .getInt("curTheme", 1);
    }

    public static void setCurrentTheme(int theme) {
        SharedPreferences sharedPreferences = App.getAppContext()
                .getSharedPreferences("themeConfig", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("curTheme", theme);
        // commit writes to disk before it returns, unlike apply.
        editor.commit();
    }
}
