package me.hd.wauxv.obf;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import me.hd.wauxv.R;
import me.hd.wauxv.ui.view.WaRecyclerView;

/** Binding of ConfigActivity's layout. */
public final class ActivityConfigBinding extends FragmentBinding {
    public final MaterialToolbar toolbar;
    public final WaRecyclerView recyclerView;

    /**
     * Each view is looked up once by id; a layout without that id leaves the field null.
     */
    private ActivityConfigBinding(View root) {
        super(root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static ActivityConfigBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached; the activity attaches the root through
        // setContentView.
        return new ActivityConfigBinding(inflater.inflate(R.layout.activity_config, null, false));
    }
}
