package me.hd.wauxv.obf;

import android.view.View;
import android.widget.Toast;

import me.hd.wauxv.R;

/** Action of a test row whose feature is not there yet: tells the user so; index is kept as given. */
public final class TestClickAction implements View.OnClickListener {

    public TestClickAction(int index) {
    }

    @Override
    public void onClick(View view) {
        // The text is a resource, so it follows the device language.
        Toast.makeText(view.getContext(), R.string.in_development, Toast.LENGTH_SHORT).show();
    }
}
