package me.hd.wauxv.obf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import me.hd.wauxv.ui.fragment.nav.ModuleNavFragment;

/**
 * launch needs a container whose context is a FragmentActivity and that has an id; each call
 * replaces what the container held.
 */
public final class ContentLauncher {

    private ContentLauncher() {
    }

    /** Puts the module's navigation screen into the container, through its activity. */
    public static void launch(View container) {
        ((FragmentActivity) container.getContext()).getSupportFragmentManager().beginTransaction()
                .replace(container.getId(), new ModuleNavFragment())
                .commit();
    }
}
