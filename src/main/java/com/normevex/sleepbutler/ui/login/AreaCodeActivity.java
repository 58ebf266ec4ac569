/*
 * Lets the user pick a dialing area code from the area_code string array, with a side index that
 * scrolls the list. onInitView builds the index entries (character, list position) and a map from
 * position to entry for the list adapter, then wires both RecyclerViews. onNavigationTouch turns a
 * touch height into an index slot, shows the large character overlay and scrolls the list. A
 * tapped row is returned to the caller by setAreaCode as the "area_code" result before the
 * activity closes.
 */
package com.normevex.sleepbutler.ui.login;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevex.sleepbutler.R;
import com.normevex.sleepbutler.app.AppContract;
import com.normevex.sleepbutler.base.BaseActivity;
import com.normevex.sleepbutler.databinding.ActivityAreaCodeBinding;
import com.normevex.sleepbutler.model.login.AreaCodeAdapter;
import com.normevex.sleepbutler.model.login.AreaCodeNavigation;
import com.normevex.sleepbutler.model.login.AreaCodeNavigationAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AreaCodeActivity extends BaseActivity<ActivityAreaCodeBinding, AppContract.Presenter> {
    private AreaCodeNavigationAdapter mNavigationAdapter;
    /**
     * -1 means no slot is touched; it is set back to -1 on ACTION_UP so the next press always
     * scrolls.
     */
    private int mLastTouchedPosition = -1;

    @Override
    protected void onInitView() {
        String language;
        // From API 24 the first configured locale decides; older releases fall back to the JVM
        // default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            language = getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            language = Locale.getDefault().getLanguage();
        }
        String[] data = getResources().getStringArray(R.array.area_code);
        List<AreaCodeNavigation> navigations = new ArrayList<>();

        // 能否使用char index的前提条件为字符串数组按首字母顺序排序
        // 中文的排序是按拼音排的, 所以中文不能用简单的方法，这里采用正则表达式从录入好的关键字中获取
        if (language.matches("zh(-[A-Z]+)?")) {
            // The '*' entry maps to position 0, so touching it jumps to the top of the list.
            navigations.add(new AreaCodeNavigation('*', 0));
            Pattern pattern = Pattern.compile("\\(.*?\\)");
            String keys = "(A,11)(B,30)(C,51)(D,52)(E,56)(F,58)(G,63)(H,72)(J,77)(K,85)(L,92)(M,103)(N,122)(P,132)(R,133)(S,135)(T,155)(W,163)(X,170)(Y,176)(Z,187)";
            Matcher matcher = pattern.matcher(keys);
            while (matcher.find()) {
                String k = matcher.group();
                // Each match such as "(A,11)" loses its parentheses to give "A,11", which splits
                // into the character 'A' and list position 11.
                String[] item = k.substring(1, k.length() - 1).split(",");
                navigations.add(new AreaCodeNavigation(item[0].charAt(0), Integer.parseInt(item[1])));
            }
        } else {
            // temp starts at 0, so the first row always opens an entry; rows starting A, A, B give
            // ('A',0) and ('B',2).
            char temp = 0;
            for (int i = 0 ; i < data.length ; i++) {
                char element = data[i].charAt(0);
                if (element != temp) {
                    navigations.add(new AreaCodeNavigation(element, i));
                    temp = element;
                }
            }
        }

        // Keyed by list position, so AreaCodeAdapter can look up the index entry that starts at a
        // given row; a repeated position keeps the later entry.
        HashMap<Integer, AreaCodeNavigation> positions = new HashMap<>();
        for (AreaCodeNavigation navigation : navigations) {
            positions.put(navigation.getPosition(), navigation);
        }

        mNavigationAdapter = new AreaCodeNavigationAdapter(navigations);
        mView.navigation.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mView.navigation.setOnTouchListener(this::onNavigationTouch);
        mView.navigation.setAdapter(mNavigationAdapter);

        AreaCodeAdapter adapter = new AreaCodeAdapter(Arrays.asList(data), positions);
        adapter.setOnItemClickListener(this::setAreaCode);
        mView.list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mView.list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mView.list.setAdapter(adapter);
        mView.list.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 24 dp converted to pixels; at density 3 this is 72 px of space below the last row.
            private final int bottom = (int)(24 * getResources().getDisplayMetrics().density);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only the last adapter position gets the extra bottom space; every other row
                // keeps the base offsets.
                if (position == state.getItemCount() - 1) {
                    outRect.set(0, 0, 0, bottom);
                } else {
                    super.getItemOffsets(outRect, view, parent, state);
                }
            }
        });
    }

    public void back(View v) {
        finish();
    }

    public boolean onNavigationTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                RecyclerView list = (RecyclerView) v;
                int count = list.getChildCount();
                // Integer pixel height per slot: a 520 px tall index with 26 children gives 20 px
                // per slot, so y = 45 falls in slot 2.
                int touchedPosition = (int)(y / (list.getHeight() / count));
                // Out-of-range slots are ignored, and a MOVE inside the slot already handled does
                // not scroll again.
                if ((touchedPosition >= 0) && (touchedPosition < count) && (mLastTouchedPosition != touchedPosition)) {
                    mLastTouchedPosition = touchedPosition;
                    AreaCodeNavigation navigation = mNavigationAdapter.getItem(touchedPosition);
                    mView.character.setText(String.valueOf(navigation.getCharacter()));
                    mView.character.setVisibility(View.VISIBLE);
                    LinearLayoutManager aclm = (LinearLayoutManager) mView.list.getLayoutManager();
                    // Offset 0 puts the first row for that character at the top of the list.
                    aclm.scrollToPositionWithOffset(navigation.getPosition(), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                mLastTouchedPosition = -1;
                mView.character.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the RecyclerView still handles it.
        return false;
    }

    /**
     * data is the full text of the tapped row; PhoneLoginActivity takes the part from '+' onward.
     */
    private void setAreaCode(View v, String data, int position) {
        Intent intent = new Intent();
        intent.putExtra("area_code", data);
        setResult(RESULT_OK, intent);
        finish();
    }
}
