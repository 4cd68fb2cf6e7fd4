/*
 * Supplies a custom "dislike" dialog for the ad SDK, built from the dlg_dislike_custom layout. The
 * constructor flattens the nested FilterWord tree into one list, and an inner BaseAdapter shows
 * that list in the TTDislikeListView. Tapping a row closes the dialog, then hands the chosen word
 * to the listener if one was set. The id arrays returned to the base class must match the views in
 * the layout.
 */
package com.elvavan.drawing.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.elvavan.drawing.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {

    final List<FilterWord> filterWords;

    private OnFilterSelectListener listener;

    public DislikeDialog(Context context, List<FilterWord> filterWords) {
        super(context);
        // Flattened once at construction, so the adapter only ever sees leaf words.
        this.filterWords = flatten(filterWords);
    }

    /**
     * Works recursively: a word with second options is replaced by its flattened options, and a
     * plain word is kept. For example, [A, B{B1, B2}, C] becomes [A, B1, B2, C], and B itself is
     * dropped. A null list gives an empty result.
     */
    private List<FilterWord> flatten(List<FilterWord> filterWords) {
        List<FilterWord> result = new ArrayList<>();

        if (filterWords != null) {
            for (FilterWord word : filterWords)
                if (word.hasSecondOptions()) {
                    result.addAll(flatten(word.getOptions()));
                } else {
                    result.add(word);
                }
        }

        return result;
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TTDislikeListView listView = findViewById(R.id.lv_dislike_custom);
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog closes on every tap, even when no listener is set, and it closes
                // before the listener runs.
                dismiss();

                if (listener != null) {
                    FilterWord word = null;

                    // If the item lookup throws, word stays null and the listener is still called,
                    // with null.
                    try {
                        word = (FilterWord) parent.getAdapter().getItem(position);
                    } catch (Throwable ignored) {
                    }

                    listener.onFilterSelected(word);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dlg_dislike_custom;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return null;
    }

    @Override
    public int[] getPersonalizationPromptIds() {
        // These ids are looked up in dlg_dislike_custom by the base class, so they must exist in
        // that layout.
        return new int[]{R.id.tv_personalize_prompt};
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        // Must name the same list view that onCreate finds and fills.
        return new int[]{R.id.lv_dislike_custom};
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(FilterWord word);
    }

    class FilterWordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return filterWords == null ? 0 : filterWords.size();
        }

        @Override
        public Object getItem(int position) {
            return filterWords == null ? null : filterWords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final FilterWord filter = (FilterWord) getItem(position);
            // Each row is built as a new centered, black TextView with 40 pixels of padding on
            // every side, showing the word's name.
            TextView view = new TextView(getContext());
            view.setPadding(40, 40, 40, 40);
            view.setTextColor(Color.BLACK);
            view.setGravity(Gravity.CENTER);
            view.setText(filter.getName());
            return view;
        }
    }

}
