/*
 * Only one wheel is built, so setSelectOptions ignores option2 and option3 and both listeners
 * always get 0 for them, whereas the library can show up to three linked wheels fed by a
 * three-list setPicker.
 */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (not served by the registry): a bottom
 * dialog with one wheel of the options' texts; "确定" hands the chosen position to the listener,
 * and each turn of the wheel goes to the change listener.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final PickerDialog dialog;
    private final NumberPicker wheel;
    private final View root;

    public OptionsPickerView(final OptionsPickerBuilder builder) {
        this.builder = builder;
        root = PickerDialog.defaultLayout(builder.context);
        LinearLayout row = root.findViewWithTag("wheels");
        wheel = new NumberPicker(builder.context);
        wheel.setWrapSelectorWheel(false);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (builder.changeListener != null) {
                    builder.changeListener.onOptionsSelectChanged(newVal, 0, 0);
                }
            }
        });
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.findViewWithTag("cancel").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dialog.dismiss();
            }
        });
        root.findViewWithTag("submit").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dialog.dismiss();
                if (builder.listener != null && wheel.getMaxValue() >= 0 && wheel.getDisplayedValues() != null) {
                    builder.listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
                }
            }
        });
        dialog = new PickerDialog(builder.context, root, builder.outSideCancelable);
    }

    public void setPicker(List<T> options) {
        String[] texts = new String[options == null ? 0 : options.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(options.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, texts.length - 1));
        wheel.setDisplayedValues(texts.length == 0 ? null : texts);
        wheel.setValue(0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        if (option1 >= wheel.getMinValue() && option1 <= wheel.getMaxValue()) {
            wheel.setValue(option1);
        }
    }

    public void show() {
        dialog.dialog.show();
    }
}
