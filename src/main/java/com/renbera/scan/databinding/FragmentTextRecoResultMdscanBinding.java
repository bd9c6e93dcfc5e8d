/*
 * Maps the text-recognition result layout to final fields, one for each required view, under a
 * LinearLayout root. inflate builds the tree from fragment_text_reco_result_mdscan and passes the
 * root to bind, and bind can also take a root the caller inflated. bind finds six views by id: the
 * card, the picture, the result column, the scroll view, the copy text and the result text. It
 * fails on the first one not found.
 */
package com.renbera.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbera.scan.R;

public final class FragmentTextRecoResultMdscanBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final CardView cdview;
    @NonNull
    public final ImageView ivPicture;
    @NonNull
    public final LinearLayout llRecoResult;
    @NonNull
    public final NestedScrollView nsRecoResult;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvResult;

    private FragmentTextRecoResultMdscanBinding(@NonNull final LinearLayout rootView,
                                                @NonNull final CardView cdview,
                                                @NonNull final ImageView ivPicture,
                                                @NonNull final LinearLayout llRecoResult,
                                                @NonNull final NestedScrollView nsRecoResult,
                                                @NonNull final TextView tvCopy,
                                                @NonNull final TextView tvResult) {
        this.rootView = rootView;
        this.cdview = cdview;
        this.ivPicture = ivPicture;
        this.llRecoResult = llRecoResult;
        this.nsRecoResult = nsRecoResult;
        this.tvCopy = tvCopy;
        this.tvResult = tvResult;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTextRecoResultMdscanBinding inflate(@NonNull final LayoutInflater inflater) {
        // Shortcut for inflating with no parent, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTextRecoResultMdscanBinding inflate(@NonNull final LayoutInflater inflater,
                                                              @Nullable final ViewGroup parent,
                                                              final boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root, not parent,
        // while parent still shapes the layout parameters. Attaching is done afterwards only on
        // request, and a null parent then fails.
        final View root = inflater.inflate(R.layout.fragment_text_reco_result_mdscan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTextRecoResultMdscanBinding bind(@NonNull final View rootView) {
        // Lookups run in the order the fields are declared, and id holds the one in progress so
        // that a failure can report it.
        int id = R.id.cdview;
        final CardView cdview = ViewBindings.findChildViewById(rootView, id);
        if (cdview != null) {
            id = R.id.ivPicture;
            final ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
            if (ivPicture != null) {
                id = R.id.llRecoResult;
                final LinearLayout llRecoResult = ViewBindings.findChildViewById(rootView, id);
                if (llRecoResult != null) {
                    id = R.id.nsRecoResult;
                    final NestedScrollView nsRecoResult = ViewBindings.findChildViewById(rootView, id);
                    if (nsRecoResult != null) {
                        // tvCopy and tvResult share the TextView type, so only their ids tell them
                        // apart.
                        id = R.id.tvCopy;
                        final TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
                        if (tvCopy != null) {
                            id = R.id.tvResult;
                            final TextView tvResult = ViewBindings.findChildViewById(rootView, id);
                            if (tvResult != null) {
                                // Needs all six views present and the root to be a LinearLayout,
                                // or the cast throws ClassCastException.
                                return new FragmentTextRecoResultMdscanBinding((LinearLayout) rootView, cdview,
                                        ivPicture, llRecoResult, nsRecoResult, tvCopy, tvResult);
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking cdview fails the first check, so id still holds cdview and no
        // other view is looked up before the exception.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
