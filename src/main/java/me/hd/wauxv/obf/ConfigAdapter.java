package me.hd.wauxv.obf;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.hd.wauxv.R;

/** Shows headers as one text and other rows as title plus summary; clickable rows run their action. */
public final class ConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<BaseItem> items;

    public ConfigAdapter(List<BaseItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
        return this.items.get(position) instanceof HeaderItem ? R.layout.item_header : R.layout.item_text;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty subclass; rows look their views up again on each
        // bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseItem item = this.items.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.title)).setText(item.title);
        TextView summary = view.findViewById(R.id.summary);
        // The header layout has no summary view, so header rows skip this step.
        if (summary != null) {
            summary.setText(item.summary);
            summary.setVisibility(item.summary == null ? View.GONE : View.VISIBLE);
        }
        // The listener and the clickable flag are set on every bind because a recycled view may
        // still hold the previous row's action.
        View.OnClickListener action = item instanceof ClickableItem ? ((ClickableItem) item).action : null;
        view.setOnClickListener(action);
        view.setClickable(action != null);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
