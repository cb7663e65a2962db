/*
 * Numeric EditText that clamps typed values to a range and passes the latest parsed number to a
 * listener after every text change. setRegion sets the decimal input type and the bounds, and
 * setTextWatcher installs the watcher. Both must be called before clamping and reporting work.
 */
package com.midebex.cjdg.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.midebex.cjdg.jourey.InterfaceAfterTextChange;

@SuppressLint("AppCompatCustomView")
public class RegionNumberEditText extends EditText {
    private float max;
    private int min;
    /**
     * Last value handed to the listener. It keeps its previous value when the text cannot be
     * parsed, such as empty text or a lone '.'.
     */
    float last_num1;


    private Context context;

    public RegionNumberEditText(Context context) {
        super(context);
        this.context = context;
    }

    public RegionNumberEditText(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        this.context = context;
    }

    public RegionNumberEditText(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
        this.context = context;
    }

    private InterfaceAfterTextChange lisener;

    public void setLisener(InterfaceAfterTextChange lisener) {
        this.lisener = lisener;
    }

    public void setRegion(float max, int min) {
        this.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        this.max = max;
        this.min = min;
    }

    public void setTextWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A bound of -1 turns clamping and value tracking off, but afterTextChanged still
                // reports last_num1.
                if (start >= 0 && min != -1 && max != -1) {
                    try {
                        float n = Float.parseFloat(s.toString());
                        last_num1 = n;
                        if (n > max) {
                            String str = String.valueOf(max);
                            last_num1 = max;
                            // setText re-enters this watcher with the text of max, which parses as
                            // equal to max, so the nesting stops after one round. For example, max
                            // 99.5 and input 120 leave "99.5" in the field and report 99.5.
                            setText(str);

                        } else if (n < min) {
                            String str = String.valueOf(min);
                            last_num1 = min;

                        }



                    } catch (NumberFormatException e) {

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable et) {
                if (lisener != null) {
                    lisener.afterTextChange(last_num1);
                }
            }
        });
    }
}
