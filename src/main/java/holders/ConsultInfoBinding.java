package holders;

import android.widget.ImageView;
import android.widget.TextView;

import com.solletor.tabibipatients.ui.widget.AppButton;

/** Views of the consultation info sheet (layout 2131558612) that ConsultInfoDialog keeps. */
public final class ConsultInfoBinding {
    public ImageView close;
    public AppButton pay;
    public TextView status;
    public TextView timer;
}
