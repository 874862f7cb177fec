package dc.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the TimeSelector module (the developer's own library, not served by the registry):
 * a dialog with a date picker (and, in YMDHM mode, a time picker) limited to the start..end range.
 * The chosen moment is handed back as "yyyy-MM-dd HH:mm" in either mode (00:00 in YMD mode).
 */
public class TimeSelector {
    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        YMD, YMDHM
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;
    private MODE mode = MODE.YMDHM;

    public TimeSelector(Context context, ResultHandler handler, String startDate, String endDate) {
        this.context = context;
        this.handler = handler;
        this.start = parse(startDate);
        this.end = parse(endDate);
    }

    private static Date parse(String s) {
        try {
            return s == null ? null : new SimpleDateFormat(FORMAT, Locale.US).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    public void show() {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        final DatePicker date = new DatePicker(context);
        if (start != null) {
            date.setMinDate(start.getTime());
        }
        if (end != null) {
            date.setMaxDate(end.getTime());
        }
        box.addView(date);
        final TimePicker time = mode == MODE.YMDHM ? new TimePicker(context) : null;
        if (time != null) {
            time.setIs24HourView(true);
            box.addView(time);
        }
        new AlertDialog.Builder(context)
                .setView(box)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar c = Calendar.getInstance();
                        c.clear();
                        c.set(date.getYear(), date.getMonth(), date.getDayOfMonth(),
                                time == null ? 0 : time.getCurrentHour(), time == null ? 0 : time.getCurrentMinute());
                        handler.handle(new SimpleDateFormat(FORMAT, Locale.US).format(c.getTime()));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
