package me.hd.wauxv.obf;

import android.view.LayoutInflater;
import android.widget.TextView;

import java.util.function.Function;

import me.hd.wauxv.R;

/** Layout handles of the fragments. */
public final class FragmentLayouts {
    public static final Function<LayoutInflater, FragmentBinding> MODULE_NAV = NavBinding::inflate;

    private FragmentLayouts() {
    }

    /** A page that shows only the name of its tab. */
    public static Function<LayoutInflater, FragmentBinding> page(int nameId) {
        // Inflates on each call, so every page gets its own view.
        return inflater -> {
            // The page layout's root must be a TextView, otherwise this throws ClassCastException.
            TextView name = (TextView) inflater.inflate(R.layout.fragment_page, null, false);
            // nameId is a string resource id, not the text itself.
            name.setText(nameId);
            return new FragmentBinding(name);
        };
    }
}
