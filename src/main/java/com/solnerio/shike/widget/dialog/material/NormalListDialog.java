/*
 * The constructor copies each item's text into a string list for a stock single-choice
 * ArrayAdapter, checks the preselected row and wires taps to the listener field. That field is
 * read at tap time, so setOnOperItemClickL works whether it is called before or after the dialog
 * shows. The dialog never dismisses itself.
 */
package com.solnerio.shike.widget.dialog.material;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Single-choice list of DialogMenuItem rows; the row whose mResId is 1 starts checked. A tap is
 * reported by position to the listener, which decides whether to dismiss.
 */
public class NormalListDialog extends Dialog {
    private OnNormalListDialogItemClickListener listener;

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> items) {
        super(context);
        ListView listView = new ListView(context);
        ArrayList<String> names = new ArrayList<>();
        for (DialogMenuItem item : items) {
            names.add(item.mOperName);
        }
        // The choice mode is set before the checking loop because ListView ignores setItemChecked
        // while the choice mode is none.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(context,
                android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < items.size(); i++) {
            // In single-choice mode, checking a row unchecks the previous one, so if several items
            // carry 1 the last of them ends up checked.
            if (items.get(i).mResId == 1) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        setContentView(listView);
    }

    public void setOnOperItemClickL(OnNormalListDialogItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnNormalListDialogItemClickListener {
        void onItemClick(int position);
    }
}
