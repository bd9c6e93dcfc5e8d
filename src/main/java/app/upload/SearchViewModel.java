package app.upload;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.count.network.CountRepository;

import cn.seldenix.open.count.model.IRect;

import java.util.ArrayList;

public final class SearchViewModel extends ViewModel {
    public final CountRepository searchStore = new CountRepository();
    public final ArrayList results = new ArrayList();
    public final MutableLiveData resultLiveData = new MutableLiveData();
    public IRect bounds;
    /**
     * Starts as an empty string, so getSearchText returns non-null until something assigns null.
     */
    public String searchText = "";

    public SearchViewModel() {
        this.bounds = new IRect(0, 0, 0, 0, 15, null);
    }

    public final String getSearchText() {
        return this.searchText;
    }
}
