package app.weather.main.data.binding.layout.item;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.candroidire.projects.ctsknow.R;

import app.databinding.PlainBinding;

/** The binding of layout cpcoleaese (a row of the day list), as the data-binding compiler would write it. */
public class DailyItemBinding extends PlainBinding {
    public final TextView weekView;
    public final TextView dateView;
    public final TextView tempView;
    public final TextView todayView;

    public DailyItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        weekView = root.findViewById(R.id.weekView);
        dateView = root.findViewById(R.id.dateView);
        tempView = root.findViewById(R.id.tempView);
        todayView = root.findViewById(R.id.todayView);
        root.setTag(null);
        // so that DataBindingUtil.bind finds this binding when the row is bound again
        setRootTag(root);
        invalidateAll();
    }
}
