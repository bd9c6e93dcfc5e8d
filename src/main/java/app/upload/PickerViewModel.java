/*
 * Keeps a picker screen's recognition state: a repository for requests, an observable list of
 * found boxes, and three rectangle lists that callers set. recognize wraps the view model and its
 * arguments in a RecognizeTask and launches it in the view model's scope, so clearing the view
 * model cancels the work. liveItems starts as an empty list; points, handledPoints and
 * removedPoints stay null until set.
 */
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
    public final CountRepository repository = new CountRepository();
    public final MutableLiveData<ArrayList<RectF>> liveItems = new MutableLiveData<>(new ArrayList<>());
    public LoadingDialog loadingDialog;
    public ArrayList<RectF> points;
    public ArrayList<RectF> handledPoints;
    public ArrayList<RectF> removedPoints;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes by either side are
     * shared.
     */
    public final void setPoints(ArrayList<RectF> points) {
        this.points = points;
    }

    public final void setHandledPoints(ArrayList<RectF> handledPoints) {
        this.handledPoints = handledPoints;
    }

    public final void setRemovedPoints(ArrayList<RectF> removedPoints) {
        this.removedPoints = removedPoints;
    }

    /**
     * Runs the recognition (RecognizeTask) on the main thread; the boxes found arrive in
     * liveItems.
     */
    public final void recognize(Activity activity, String filePath, String fileLink, int modeType, IRect box) {
        // fileLink comes before filePath here, the reverse of recognize's parameter order.
        RecognizeTask task = new RecognizeTask(this, activity, fileLink, modeType, box, filePath);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> task.run(continuation));
    }
}
