package ui.accessibility;

import android.text.InputType;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import ui.dropdown.DropdownDelegate;
import ui.dropdown.DropdownTouchExplorationCallback;

/**
 * Equality and hash follow the wrapped listener, so two wrappers built around the same listener
 * compare equal when added or removed.
 */
public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final TouchExplorationCallback listener;

    public TouchExplorationListener(TouchExplorationCallback listener) {
        this.listener = listener;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean enabled) {
        DropdownDelegate delegate = ((DropdownTouchExplorationCallback) this.listener).delegate;
        TextView textView = delegate.textView;
        // Returns early while the text view is null.
        if (textView == null) {
            return;
        }
        // Only views without an input type get their accessibility importance toggled
        if (textView.getInputType() == InputType.TYPE_NULL) {
            // The end icon is important for accessibility while touch exploration is off, and not
            // while it is on.
            int importance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            if (enabled) {
                importance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            }
            ViewCompat.setImportantForAccessibility(delegate.endIconView, importance);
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
