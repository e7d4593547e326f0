package ui.dropdown;

import android.view.View;
import android.widget.TextView;

/**
 * The dropdown delegate: its text view and its end icon view.
 */
public final class DropdownDelegate {
    public TextView textView;
    public View endIconView;

    public DropdownDelegate(TextView textView, View endIconView) {
        this.textView = textView;
        this.endIconView = endIconView;
    }
}
