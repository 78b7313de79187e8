package android.support.percent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Stand-in for the support library's PercentRelativeLayout: a plain RelativeLayout for layouts. */
public class PercentRelativeLayout extends RelativeLayout {
    /**
     * Percent attributes are ignored here, unlike the support library, which sizes children by
     * them.
     */
    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
