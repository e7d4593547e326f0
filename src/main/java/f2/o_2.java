package f2;

import android.view.View;
import android.widget.TextView;

/**
 * The dropdown delegate: its text view e and its end icon view d.
 */
public final class o_2 {
    public TextView e;
    public View d;

    public o_2(TextView textView, View endIconView) {
        this.e = textView;
        this.d = endIconView;
    }
}
