/*
 * Wraps the recognize screen's layout in typed references to its views. inflate builds the tree
 * from activity_recognize_layout and passes its root to bind, which can also be called on an
 * existing root. bind finds six views by id: the inner ConstraintLayout, the content FrameLayout,
 * the back and picture images, and the recognize and title texts. It stores them with the
 * ConstraintLayout root, and getRoot gives the view to put on screen.
 */
package com.renbera.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbera.scan.R;

public final class ActivityRecognizeLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final TextView tvRecognize;
    @NonNull
    public final TextView tvTitle;

    private ActivityRecognizeLayoutBinding(@NonNull final ConstraintLayout rootView,
                                           @NonNull final ConstraintLayout constraintLayout2,
                                           @NonNull final FrameLayout flContent,
                                           @NonNull final ImageView ivBack,
                                           @NonNull final ImageView ivPicture,
                                           @NonNull final TextView tvRecognize,
                                           @NonNull final TextView tvTitle) {
        this.rootView = rootView;
        this.constraintLayout2 = constraintLayout2;
        this.flContent = flContent;
        this.ivBack = ivBack;
        this.ivPicture = ivPicture;
        this.tvRecognize = tvRecognize;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecognizeLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecognizeLayoutBinding inflate(@NonNull final LayoutInflater inflater,
                                                         @Nullable final ViewGroup parent,
                                                         final boolean attachToParent) {
        // The third argument stays false so that inflate returns the layout root rather than
        // parent. Attaching is then done by hand when asked, and that needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_recognize_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecognizeLayoutBinding bind(@NonNull final View rootView) {
        // Each lookup writes its id into id first, so the value left there after a failed null
        // check is the id that was missing.
        int id = R.id.constraintLayout2;
        final ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout2 != null) {
            id = R.id.flContent;
            final FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent != null) {
                id = R.id.ivBack;
                final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
                if (ivBack != null) {
                    id = R.id.ivPicture;
                    final ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
                    if (ivPicture != null) {
                        id = R.id.tvRecognize;
                        final TextView tvRecognize = ViewBindings.findChildViewById(rootView, id);
                        if (tvRecognize != null) {
                            id = R.id.tvTitle;
                            final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                // Reached only when all six lookups succeed; the cast needs the
                                // root to be a ConstraintLayout, or it throws ClassCastException.
                                return new ActivityRecognizeLayoutBinding((ConstraintLayout) rootView, constraintLayout2,
                                        flContent, ivBack, ivPicture, tvRecognize, tvTitle);
                            }
                        }
                    }
                }
            }
        }
        // Example: if ivBack is found and ivPicture is not, id ends at ivPicture and the exception
        // names that resource; the views after it are never searched.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
