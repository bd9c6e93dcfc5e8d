package app.upload;

import androidx.lifecycle.ViewModel;

import cn.seldenix.open.count.activity.PtMainBodyActivity;
import cn.seldenix.open.count.model.PtCoverPaintStep;

import java.util.ArrayList;

public final class HistoryViewModel extends ViewModel {
    public final ArrayList<PtCoverPaintStep> history;
    public final ArrayList<PtCoverPaintStep> queue;

    public HistoryViewModel() {
        super();
        history = new ArrayList<>();
        // history is a new list filled with the main-body screen's steps. Adding or removing
        // entries leaves that list unchanged.
        history.addAll(PtMainBodyActivity.Companion.getSteps());
        queue = new ArrayList<>();
    }
}
