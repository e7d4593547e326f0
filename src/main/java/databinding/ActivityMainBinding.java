package databinding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_main, looked up by MainActivity.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout root;
    public final ProgressBar pi;
    public final RecyclerView rvApps;
    public final Toolbar toolbar;

    public ActivityMainBinding(ConstraintLayout rootView, ConstraintLayout root, ProgressBar pi, RecyclerView rvApps, Toolbar toolbar) {
        this.rootView = rootView;
        this.root = root;
        this.pi = pi;
        this.rvApps = rvApps;
        this.toolbar = toolbar;
    }
}
