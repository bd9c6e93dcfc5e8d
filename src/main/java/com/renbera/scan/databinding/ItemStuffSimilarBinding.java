/*
 * Binds one similarity row layout, a progress bar and two texts inside a ConstraintLayout root.
 * inflate creates the row from item_stuff_similar and passes it to bind, which can also take an
 * existing row view.
 */
package com.renbera.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbera.scan.R;

public final class ItemStuffSimilarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ProgressBar pb;
    @NonNull
    public final TextView tvSimilar;
    @NonNull
    public final TextView tvStuffName;

    private ItemStuffSimilarBinding(@NonNull final ConstraintLayout rootView, @NonNull final ProgressBar pb,
                                    @NonNull final TextView tvSimilar, @NonNull final TextView tvStuffName) {
        this.rootView = rootView;
        this.pb = pb;
        this.tvSimilar = tvSimilar;
        this.tvStuffName = tvStuffName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStuffSimilarBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent false, a parent only supplies layout parameters and the row stays
     * unattached. true adds the row to parent, which then must not be null.
     */
    @NonNull
    public static ItemStuffSimilarBinding inflate(@NonNull final LayoutInflater inflater,
                                                  @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.item_stuff_similar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStuffSimilarBinding bind(@NonNull final View rootView) {
        // id follows each lookup in turn (pb, tvSimilar, tvStuffName), so after a failed check it
        // holds the missing view's id.
        int id = R.id.pb;
        final ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
        if (pb != null) {
            id = R.id.tvSimilar;
            final TextView tvSimilar = ViewBindings.findChildViewById(rootView, id);
            if (tvSimilar != null) {
                id = R.id.tvStuffName;
                final TextView tvStuffName = ViewBindings.findChildViewById(rootView, id);
                if (tvStuffName != null) {
                    // The cast requires the row's root to be a ConstraintLayout.
                    return new ItemStuffSimilarBinding((ConstraintLayout) rootView, pb, tvSimilar, tvStuffName);
                }
            }
        }
        // Example: a row with pb and tvSimilar but no tvStuffName reaches here with id set to
        // tvStuffName, and that name ends the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
