package ui.accessibility;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import f2.o_2;

import androidx.core.view.ViewCompat;

/**
 * Equality and hash follow the wrapped listener, so two wrappers built around the same listener
 * compare equal when added or removed.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final d_2 listener;

    public TouchExplorationListener(d_2 listener) {
        this.listener = listener;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        o_2 delegate = (o_2) ((l0.b_2) this.listener).a;
        TextView textView = delegate.e;
        // Returns early while the field e is null.
        if (textView == null) {
            return;
        }
        // Only views without an input type get their accessibility importance toggled
        if (textView.getInputType() == 0) {
            // The value is 1 while touch exploration is off and 2 while it is on. It is set on the
            // end icon view d.
            int i = 1;
            if (z) {
                i = 2;
            }
            ViewCompat.setImportantForAccessibility(delegate.d, i);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        TouchExplorationListener touchExplorationListener = (TouchExplorationListener) obj;
        return this.listener.equals(touchExplorationListener.listener);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.listener.hashCode();
    }
}
