package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.info.AppInfo;
import ir.minolor.Activities.AppDetailsActivity;
import ir.minolor.R;

/**
 * Shows each app's icon and label; tapping one opens its details. MainActivity swaps apps when
 * it filters.
 */
public final class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {
    public final Context context;
    public ArrayList<AppInfo> apps;

    public AppAdapter(Context context, ArrayList<AppInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppInfo appInfo = apps.get(position);
        holder.icon.setImageDrawable(appInfo.icon);
        holder.label.setText(appInfo.label);
        holder.itemView.setOnClickListener(view -> context.startActivity(new Intent(context, AppDetailsActivity.class)
                .putExtra(AppDetailsActivity.EXTRA_PACKAGE_NAME, appInfo.packageName)));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.appIcon);
            this.label = itemView.findViewById(R.id.appLabel);
        }
    }
}
