package app.article2;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import app.consultation.Attachment;
import com.solletor.tabibipatients.R;
import K3.BaseViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Binds one attachment cell of the create screens (article, consultation attachments and examinations): the add cell shows the add art, a picked file its
 * picture.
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
        // A picked file shows its remove button (clicks go to the screen's item click); the add cell hides it.
        View remove = ((BaseViewHolder) holder).get(R.id.infoClose);
        if (attachment.isLocal) {
            image.setImageResource(R.drawable.create_article_add_art);
            remove.setVisibility(View.GONE);
        } else {
            image.setImageBitmap(BitmapFactory.decodeFile(attachment.path));
            remove.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
