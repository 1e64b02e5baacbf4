package app.consultation.assign;

import android.widget.RadioButton;
import android.widget.TextView;

import K3.BaseViewHolder;
import app.consultation.model.DoctorUi;
import app.selection.SelectableItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Binds a doctor row of the picker (layout 2131558452): the doctor's name, the radio button
 * checked as the row is, the whole row as the click target.
 */
public final class DoctorRowBinder extends Lambda implements Function2 {
    public DoctorRowBinder() {
        super(2);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        BaseViewHolder holder = (BaseViewHolder) p0;
        SelectableItem item = (SelectableItem) holder.getItem();
        if (item != null) {
            ((TextView) holder.get(2131362365)).setText(((DoctorUi) item.item).nameAr);
            ((RadioButton) holder.get(2131362351)).setChecked(item.checked);
            holder.setOnItemClick(holder.itemView);
        }
        return Unit.INSTANCE;
    }
}
