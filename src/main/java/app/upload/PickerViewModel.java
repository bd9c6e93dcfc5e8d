package app.upload;

import android.app.Activity;
import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.base.LoadingDialog;
import app.count.network.CountRepository;

import cn.seldenix.open.count.model.IRect;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PickerViewModel extends ViewModel {
    public final CountRepository selectionStore = new CountRepository();
    /**
     * liveItems starts out holding an empty list, so observers never see null before the first
     * update.
     */
    public final MutableLiveData<ArrayList<RectF>> liveItems = new MutableLiveData<>(new ArrayList<>());
    public LoadingDialog listener;
    public ArrayList<RectF> images;
    public ArrayList<RectF> videos;
    public ArrayList<RectF> folders;

    /**
     * These setters keep the caller's list reference as it is, with no copy.
     */
    public final void setImages(ArrayList<RectF> images) {
        this.images = images;
    }

    public final void setVideos(ArrayList<RectF> videos) {
        this.videos = videos;
    }

    public final void setFolders(ArrayList<RectF> folders) {
        this.folders = folders;
    }

    /**
     * Runs the recognition (RecognizeTask) on the main thread; the boxes found arrive in
     * liveItems.
     */
    public final void recognize(Activity activity, String filePath, String fileLink, int modeType, IRect box) {
        RecognizeTask task = new RecognizeTask(this, activity, fileLink, modeType, box, filePath);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> task.run(continuation));
    }
}
