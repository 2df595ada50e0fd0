package me.hd.wauxv.obf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Opens the module's Telegram group; id is kept as the caller gives it. */
public final class GroupClickAction implements View.OnClickListener {
    private final Activity activity;

    public GroupClickAction(int id, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The system chooses the app; when no app handles the intent, startActivity throws
        // ActivityNotFoundException.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_group")));
    }
}
