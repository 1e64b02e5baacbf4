package app.article2;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import app.consultation.Attachment;
import com.solletor.tabibipatients.R;
import K3.BaseViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Binds one attachment cell of the create screen: the add cell shows the add art, a picked file its
 * picture and the cross that removes it.
 */
public final class AttachmentBinder extends Lambda implements Function2 {
    public static final AttachmentBinder INSTANCE = new AttachmentBinder();

    private AttachmentBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object holder, Object item) {
        ImageView image = ((BaseViewHolder) holder).get(R.id.create_article_attachment_image);
        Attachment attachment = (Attachment) item;
        ((BaseViewHolder) holder).get(R.id.infoClose).setVisibility(attachment.isLocal ? android.view.View.GONE : android.view.View.VISIBLE);
        if (attachment.isLocal) {
            image.setImageResource(R.drawable.create_article_add_art);
        } else {
            image.setImageBitmap(BitmapFactory.decodeFile(attachment.path));
        }
        return Unit.INSTANCE;
    }
}
