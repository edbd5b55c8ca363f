/*
 * A relative layout that always measures as a square whose side comes from the width constraint.
 */
package galdetor.software.photo.frame.GuitarPhotoEditor.TAR_util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class TAR_SquareRelativeLayout extends RelativeLayout {
    public TAR_SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so an exact width of 400 px gives a
        // height of 400 px and the parent's height constraint is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
