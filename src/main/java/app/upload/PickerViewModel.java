package app.upload;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.base.LoadingDialog;
import app.count.network.CountRepository;

import java.util.ArrayList;

public final class PickerViewModel extends ViewModel {
    public final CountRepository selectionStore = new CountRepository();
    /**
     * liveItems starts out holding an empty list, so observers never see null before the first
     * update.
     */
    public final MutableLiveData liveItems = new MutableLiveData<>(new ArrayList());
    public LoadingDialog listener;
    public ArrayList images;
    public ArrayList videos;
    public ArrayList folders;

    /**
     * These setters keep the caller's list reference as it is, with no copy.
     */
    public final void setImages(ArrayList images) {
        this.images = images;
    }

    public final void setVideos(ArrayList videos) {
        this.videos = videos;
    }

    public final void setFolders(ArrayList folders) {
        this.folders = folders;
    }
}
