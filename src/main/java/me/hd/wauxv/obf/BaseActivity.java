package me.hd.wauxv.obf;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import java.util.function.Function;

/** Activity that inflates its layout binding on create and shows its root. */
public abstract class BaseActivity extends AppCompatActivity {
    private final Function<LayoutInflater, FragmentBinding> layout;
    protected FragmentBinding binding;

    /**
     * The layout function runs on every onCreate, so a recreated activity gets a new binding.
     */
    protected BaseActivity(Function<LayoutInflater, FragmentBinding> layout) {
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding stays null until this runs, so subclasses may read it only after super.onCreate
        // returns.
        this.binding = this.layout.apply(getLayoutInflater());
        setContentView(this.binding.root);
    }
}
