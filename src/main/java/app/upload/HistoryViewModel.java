package app.upload;

import androidx.lifecycle.ViewModel;

import app.base.DefaultItems;

import cn.seldenix.open.count.activity.PtMainBodyActivity;

import java.util.ArrayList;

public final class HistoryViewModel extends ViewModel {
    public final ArrayList history;
    public final ArrayList queue;

    public HistoryViewModel() {
        super();
        ArrayList items = new ArrayList<>();
        ArrayList itemList = PtMainBodyActivity.itemList;
        // history is a new list filled with the default items. Adding or removing entries leaves
        // the list from getItems unchanged.
        items.addAll(DefaultItems.getItems());
        history = items;
        queue = new ArrayList<>();
    }
}
