/*
 * Holds four attribute ids: three platform attributes and one app-defined id.
 */
package com.elvavan.drawing;

public final class ThemeAttrs {
    public static final int[] attrIds = {android.R.attr.fadingEdgeLength, android.R.attr.divider,
            android.R.attr.requiresFadingEdge, 2130903295};
}
