package app.upload;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.count.network.CountRepository;

import cn.seldenix.open.count.model.IRect;
import cn.seldenix.open.count.model.PtCoverPaintStep;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchViewModel extends ViewModel {
    public final CountRepository repository = new CountRepository();
    public final ArrayList<PtCoverPaintStep> savedSteps = new ArrayList<>();
    public final MutableLiveData<IRect> resultLiveData = new MutableLiveData<>();
    public IRect bounds;
    /**
     * Starts as an empty string, so getFileLink returns non-null until something assigns null.
     */
    public String fileLink = "";

    public SearchViewModel() {
        this.bounds = new IRect(0, 0, 0, 0);
    }

    public final String getFileLink() {
        return this.fileLink;
    }

    /**
     * Uploads the photo and asks for its main body (UploadAndPostTask) off the main thread; the
     * result arrives in resultLiveData.
     */
    public final void postForRect(Activity activity, int mode, String path) {
        UploadAndPostTask task = new UploadAndPostTask(this, path, activity, mode);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> task.run(continuation));
    }
}
