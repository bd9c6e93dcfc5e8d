/*
 * Holds typed references to the views of the object-recognition result layout, whose root is a
 * LinearLayout. inflate builds the tree from fragment_stuff_reco_result_mdscan and feeds its root
 * to bind, and bind can equally take a root inflated elsewhere. bind looks up six views by id: the
 * card, the picture, the result column, the scroll view, the similarity list and the share text.
 * It keeps them in final fields together with the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbera.scan.R;

public final class FragmentStuffRecoResultMdscanBinding implements ViewBinding {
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
    public final RecyclerView rvSimilar;
    @NonNull
    public final TextView tvShare;

    private FragmentStuffRecoResultMdscanBinding(@NonNull final LinearLayout rootView, @NonNull final CardView cdview,
                                                 @NonNull final ImageView ivPicture,
                                                 @NonNull final LinearLayout llRecoResult,
                                                 @NonNull final NestedScrollView nsRecoResult,
                                                 @NonNull final RecyclerView rvSimilar,
                                                 @NonNull final TextView tvShare) {
        this.rootView = rootView;
        this.cdview = cdview;
        this.ivPicture = ivPicture;
        this.llRecoResult = llRecoResult;
        this.nsRecoResult = nsRecoResult;
        this.rvSimilar = rvSimilar;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentStuffRecoResultMdscanBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentStuffRecoResultMdscanBinding inflate(@NonNull final LayoutInflater inflater,
                                                               @Nullable final ViewGroup parent,
                                                               final boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, which is what bind
        // expects. The optional addView below then attaches it, and it fails when parent is null.
        final View root = inflater.inflate(R.layout.fragment_stuff_reco_result_mdscan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStuffRecoResultMdscanBinding bind(@NonNull final View rootView) {
        // id tracks the lookup in progress so that the error at the end can name the first view
        // not found.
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
                        // rvSimilar is searched only after the card, picture, result column and
                        // scroll view are all present.
                        id = R.id.rvSimilar;
                        final RecyclerView rvSimilar = ViewBindings.findChildViewById(rootView, id);
                        if (rvSimilar != null) {
                            id = R.id.tvShare;
                            final TextView tvShare = ViewBindings.findChildViewById(rootView, id);
                            if (tvShare != null) {
                                // The cast requires the layout root to be a LinearLayout; any
                                // other type throws ClassCastException.
                                return new FragmentStuffRecoResultMdscanBinding((LinearLayout) rootView, cdview,
                                        ivPicture, llRecoResult, nsRecoResult, rvSimilar, tvShare);
                            }
                        }
                    }
                }
            }
        }
        // Example: if only tvShare is missing, five lookups succeed and id is left at tvShare.
        // getResourceName turns it into a package:id/tvShare string for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
