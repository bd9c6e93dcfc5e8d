/*
 * Turns the decibel screen's layout into one object of typed view references. inflate builds the
 * tree from activity_decibel_layout and hands its root to bind, and bind can also take a root
 * inflated elsewhere. bind finds the compass view, the control row, the reading text and the
 * start/stop button by id. It keeps them together with the ConstraintLayout root, which getRoot
 * returns for putting on screen.
 */
package com.renbera.function_4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renbera.function_4.CustomCompassServant;
import com.renbera.function_4.R;

public final class ActivityDecibelLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CustomCompassServant compassServant;
    @NonNull
    public final LinearLayout controlLayout;
    @NonNull
    public final TextView decibelText;
    @NonNull
    public final Button startStopButton;

    private ActivityDecibelLayoutBinding(@NonNull final ConstraintLayout rootView,
                                         @NonNull final CustomCompassServant compassServant,
                                         @NonNull final LinearLayout controlLayout,
                                         @NonNull final TextView decibelText,
                                         @NonNull final Button startStopButton) {
        this.rootView = rootView;
        this.compassServant = compassServant;
        this.controlLayout = controlLayout;
        this.decibelText = decibelText;
        this.startStopButton = startStopButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDecibelLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no parent, the layout root's own layout_ attributes have no container to produce
        // layout parameters from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDecibelLayoutBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Here parent only supplies layout parameters, and attaching happens below, so bind gets
        // the inflated root either way; attachToParent true with a null parent fails at addView.
        final View root = inflater.inflate(R.layout.activity_decibel_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDecibelLayoutBinding bind(@NonNull final View rootView) {
        // id is overwritten before each lookup, so after any failed check it names the view that
        // was not found, and the lookups stop at the first miss.
        int id = R.id.compass_servant;
        final CustomCompassServant compassServant = ViewBindings.findChildViewById(rootView, id);
        if (compassServant != null) {
            id = R.id.control_layout;
            final LinearLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlLayout != null) {
                id = R.id.decibel_text;
                final TextView decibelText = ViewBindings.findChildViewById(rootView, id);
                if (decibelText != null) {
                    id = R.id.start_stop_button;
                    final Button startStopButton = ViewBindings.findChildViewById(rootView, id);
                    if (startStopButton != null) {
                        // Throws ClassCastException if the root is not a ConstraintLayout.
                        return new ActivityDecibelLayoutBinding((ConstraintLayout) rootView, compassServant,
                                controlLayout, decibelText, startStopButton);
                    }
                }
            }
        }
        // Example: if compass_servant is found and control_layout is absent, id holds
        // control_layout and the message ends with its full package:id/entry name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
