/*
 * Shows a single-field text editor. It prefills the "data" and "hint" extras, skipping them when
 * null or the literal text "null". An optional "limit" adds a length filter, and "limittype" 0
 * adds the filter returned by TextUtil.setProhibitedInputNum. The submit item returns the text
 * under "reward" with result code 34 and finishes; the soft keyboard is hidden on submit,
 * swipe-back and back press.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityPKReawrdDescript extends BaseActivity {

    @ViewInject(id = R.id.ed_content)
    EditText ed_content;

    /**
     * Collects the filters so that both can be applied together, since each setFilters call
     * replaces the whole filter array.
     */
    private List<InputFilter> inputFilterList = new ArrayList<>();

    @Override
    public void setContent() {
        setContentView(R.layout.activity_pk_reawrd);
    }

    @Override
    public void initView() {
        setTitle(getContent(R.string.edit));
        String data = getIntent().getStringExtra("data");
        String hint = getIntent().getStringExtra("hint");
        // -1 marks an absent extra for both "limittype" and "limit".
        int limittype = getIntent().getIntExtra("limittype", -1);
        int limit = getIntent().getIntExtra("limit", -1);
        if (hint != null && !"null".equals(hint)) {
            ed_content.setHint(hint);
        }
        if (data != null && !"null".equals(data)) {
            ed_content.setText(data);
            // Places the cursor after the prefilled text.
            ed_content.setSelection(data.length());
        }
        // Example: limit 20 with limittype 0 gives the list [LengthFilter(20), TextUtil filter],
        // and the branch below applies both.
        if (limit != -1) {
            inputFilterList.add(new InputFilter.LengthFilter(limit));
            if (inputFilterList.size() == 1) {
                ed_content.setFilters(new InputFilter[]{inputFilterList.get(0)});
            }
        }
        if (limittype == 0) {
            inputFilterList.add(TextUtil.setProhibitedInputNum());
            // A size of 1 here means no length filter was added, so only the TextUtil filter is
            // set.
            if (inputFilterList.size() == 1) {
                ed_content.setFilters(new InputFilter[]{inputFilterList.get(0)});
            } else if (inputFilterList.size() == 2) {
                ed_content.setFilters(new InputFilter[]{inputFilterList.get(0), inputFilterList.get(1)});
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id onOptionsItemSelected checks.
        MenuItem create = menu.add(Menu.NONE, 1, 1, getContent(R.string.submit));
        create.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            Intent intent1 = new Intent();
            intent1.putExtra("reward", ed_content.getText().toString());
            // Uses result code 34 rather than RESULT_OK, so the caller must check for 34 to read
            // "reward".
            setResult(34, intent1);
            finish();
            UtileUse.hideSoftKeyboard(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {

    }

    /*使滑动返回和手机自带返回键都可隐藏软键盘*/
    @Override
    public void executeActivityBack() {
        UtileUse.hideSoftKeyboard(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UtileUse.hideSoftKeyboard(this);
    }
}
